/*
 * RxJava consumer whose kind picks one of three actions on ReceiptApprovalStatusFragment: kind 0
 * sets the shared ReportViewModel's success value to 0, kind 1 copies the search bar's text into
 * the view model's searchQuery and closes search, and any other kind only closes search.
 */
package tb;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import app.viewmodel.ReportViewModel;

import com.weldavik.app.databinding.FragmentReceiptApprovalStatusBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ApprovalActionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final ReceiptApprovalStatusFragment fragment;

    public ApprovalActionConsumer(final ReceiptApprovalStatusFragment receiptApprovalStatusFragment, final int kind) {
        this.kind = kind;
        this.fragment = receiptApprovalStatusFragment;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if this consumer is fed anything but Unit.
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                ((ReportViewModel)this.fragment.sharedViewModel.getValue()).success.setValue(0);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((V8.c_2)o, "it");
                final ReceiptApprovalStatusFragment fragment = this.fragment;
                final MutableLiveData searchQuery = fragment.getViewModel().searchQuery;
                final ViewBinding binding = fragment.binding;
                // Throws NullPointerException when the fragment's binding is null.
                Intrinsics.checkNotNull(binding);
                searchQuery.setValue(String.valueOf(((FragmentReceiptApprovalStatusBinding)binding).searchBar.searchInput.getText()));
                // The query is stored before search closes, so the view model already holds the
                // typed text when setSearchActive runs.
                fragment.setSearchActive(false);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                this.fragment.setSearchActive(false);
                break;
            }
        }
    }
}
