/*
 * Reacts to Observer updates for the points registration fragment, with kind choosing one of four
 * handlers: visibility, pager position, an upload-success dialog and error reporting. Cases 0 and
 * 2 and the default unwrap a SingleUseValue with take() and act only when it yields non-null. Case
 * 1 receives a plain Integer instead. The observed value's type must match the kind, or the cast
 * throws ClassCastException.
 */
package app.receipt.points;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import api.ApiError;

import com.weldavik.app.databinding.FragmentPointsRegistrationBinding;
import com.weldavik.app.view.receipt.PointsRegistrationFragment;

import app.di2.AppConstants;

import app.dialog.DialogHelpersKt;

import app.lifecycle.observer.SingleUseValue;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import navigation.FragmentNavigationKt;

import app.flow.collect.TextBuilderUtils;

public final class PointsRegistrationObserver implements Observer {
    public final int kind;
    public final PointsRegistrationFragment fragment;

    public PointsRegistrationObserver(PointsRegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PointsRegistrationFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Boolean isVisible = (Boolean) ((SingleUseValue) obj).take();
                if (isVisible != null) {
                    this$0.setVisible(isVisible);
                    return;
                }
                return;
            case 1:
                PointsRegistrationFragment this$02 = this.fragment;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A null page index falls back to 0, the first page, and the pager scrolls there
                // with animation.
                int position = num != null ? num.intValue() : 0;
                ViewBinding viewBinding = this$02.binding;
                // binding must still be set when the value arrives; if it is null, checkNotNull
                // throws instead of moving the pager.
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentPointsRegistrationBinding) viewBinding).pager.setCurrentItem(position, true);
                return;
            case 2:
                PointsRegistrationFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                SingleUseValue receipsteGlideSucceedEvent = (SingleUseValue) obj;
                if (((Unit) receipsteGlideSucceedEvent.take()) != null) {
                    // The dialog key is the configured promptDialogAction followed by
                    // .upload.success, so a prefix P gives P.upload.success. The four strings and
                    // the drawable come from resource ids, and the final false is passed straight
                    // to showPromptDialog.
                    DialogHelpersKt.showPromptDialog(FragmentNavigationKt.findNavController(this$03), TextBuilderUtils.concat(((AppConstants) this$03.getParentActivity().getAppConfig()).promptDialogAction, ".upload.success"), this$03.formatString(2132017295), this$03.formatString(2132017294), this$03.formatString(2132017377), this$03.formatString(2132017439), 2131230864, false);
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here and hands the error to the parent
                // activity's handleError with true.
                PointsRegistrationFragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ApiError errorEvent = (ApiError) ((SingleUseValue) obj).take();
                if (errorEvent != null) {
                    this$04.getParentActivity().handleError(errorEvent, true);
                    return;
                }
                return;
        }
    }
}
