/*
 * LiveData observer that updates ReceiptApprovalStatusFragment by kind. Kind 0 reads a
 * SingleUseValue and sets the fragment's visibility, kind 1 opens search when the value is 1, and
 * any other kind writes the selected Date into the action button's text.
 */
package tb;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.dialog.DateFormats;
import app.lifecycle.observer.SingleUseValue;
import app.view.base.BaseFragment;

import com.weldavik.app.databinding.FragmentReceiptApprovalStatusBinding;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ApprovalStatusObserver implements Observer {
    public final int kind;
    public final ReceiptApprovalStatusFragment fragment;

    public ApprovalStatusObserver(final ReceiptApprovalStatusFragment receiptApprovalStatusFragment, final int kind) {
        this.kind = kind;
        this.fragment = receiptApprovalStatusFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final SingleUseValue singleUseValue = (SingleUseValue)o;
                final BaseFragment baseFragment = this.fragment;
                // Throws when the stored fragment is null.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                final Boolean visible = (Boolean)singleUseValue.take();
                // When take yields null, visibility is left as it is.
                if (visible == null) {
                    break;
                }
                baseFragment.setVisible(visible);
                break;
            }
            case 1: {
                final Integer value = (Integer)o;
                final ReceiptApprovalStatusFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the value 1 opens search; null or any other number does nothing, and this
                // path never closes search.
                if (value != null && value == 1) {
                    fragment.setSearchActive(true);
                }
                break;
            }
            default: {
                final Date date = (Date)o;
                final ReceiptApprovalStatusFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                final ViewBinding binding = fragment2.binding;
                // Throws NullPointerException when the fragment's binding is null.
                Intrinsics.checkNotNull(binding);
                final FragmentReceiptApprovalStatusBinding fragmentReceiptApprovalStatusBinding = (FragmentReceiptApprovalStatusBinding)binding;
                String label;
                // A null date or one at millisecond 0 both show the string resource 2132017624,
                // the same label used for the picker's value "0" item in
                // ApprovalSelectionConsumer; other dates are formatted by
                // DateFormats.formatDateByPreference.
                if (date != null && date.getTime() != 0L) {
                    final long millis = date.getTime();
                    final Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(millis);
                    final Date time = instance.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    final Context context = fragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    label = DateFormats.formatDateByPreference(time, context, true);
                }
                else {
                    label = fragment2.resolveString(2132017624);
                }
                fragmentReceiptApprovalStatusBinding.actionButton.setText(label);
                break;
            }
        }
    }
}
