/*
 * RxJava consumer acting on ReceiptApprovalStatusFragment by kind. Kind 0 shows or hides the
 * placeholder from a Boolean, kind 1 clears and closes the search bar, and any other kind sets the
 * shared ReportViewModel's success value to 0, as ApprovalActionConsumer kind 0 does.
 */
package tb;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.ReportViewModel;

import com.weldavik.app.databinding.FragmentReceiptApprovalStatusBinding;
import com.weldavik.app.widget.PlaceholderView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

public final class ApprovalViewConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final ReceiptApprovalStatusFragment fragment;

    public ApprovalViewConsumer(final ReceiptApprovalStatusFragment receiptApprovalStatusFragment, final int kind) {
        this.kind = kind;
        this.fragment = receiptApprovalStatusFragment;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException on a null Boolean.
                final boolean value = ((Boolean)o).booleanValue();
                final ReceiptApprovalStatusFragment fragment2 = this.fragment;
                final ViewBinding binding5 = fragment2.binding;
                // Throws NullPointerException when the fragment's binding is null.
                Intrinsics.checkNotNull(binding5);
                final FragmentReceiptApprovalStatusBinding fragmentReceiptApprovalStatusBinding = (FragmentReceiptApprovalStatusBinding)binding5;
                // The placeholder shows only when the incoming flag is false, selectedDate.d()
                // gives null and the search query is blank; any one of these failing hides it.
                final boolean showPlaceholder = !value && fragment2.getViewModel().selectedDate.d() == null && StringUtils.isBlank((String)fragment2.getViewModel().searchQuery.getValue());
                final PlaceholderView placeholderView = fragmentReceiptApprovalStatusBinding.placeholderView;
                if (showPlaceholder) {
                    ViewVisibilityKt.show(placeholderView);
                    break;
                }
                ViewVisibilityKt.hide(placeholderView);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final ReceiptApprovalStatusFragment fragment = this.fragment;
                final ViewBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                // Clearing runs in order: hide the cancel button, empty the input, null the stored
                // query, then close search.
                final ImageView cancelButton2 = ((FragmentReceiptApprovalStatusBinding)binding3).searchBar.cancelButton;
                Intrinsics.checkNotNullExpressionValue(cancelButton2, "cancelButton");
                ViewVisibilityKt.hide(cancelButton2);
                final ViewBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((FragmentReceiptApprovalStatusBinding)binding4).searchBar.searchInput.setText("");
                // The query is set to null rather than the empty text just written to the input.
                fragment.getViewModel().searchQuery.setValue(null);
                fragment.setSearchActive(false);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                ((ReportViewModel)this.fragment.sharedViewModel.getValue()).success.setValue(0);
                break;
            }
        }
    }
}
