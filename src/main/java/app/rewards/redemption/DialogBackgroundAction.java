/*
 * Bottom-sheet callback shared by two kinds of dialog, with caseId choosing between them. On every
 * state change it gives the sheet's frame layout the rounded dialog background. The context comes
 * from a RedemptionUniqueCodeDialog when caseId is 0 and from a WebViewDialog otherwise.
 */
package app.rewards.redemption;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.weldavik.app.R;
import com.weldavik.app.dialog.WebViewDialog;
import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog;

import collections.Checks;
import app.dialog.base.BaseBottomSheetDialog;
import sheet.SheetCallback;
import utils.DimenUtils;

public final class DialogBackgroundAction extends SheetCallback {

    public final int caseId;

    public final FrameLayout layout;

    /**
     * dialogRef must match caseId: 0 needs a RedemptionUniqueCodeDialog and any other value needs
     * a WebViewDialog, or the cast in onStateChanged throws ClassCastException.
     */
    public final BaseBottomSheetDialog dialogRef;

    public DialogBackgroundAction(FrameLayout frameLayout, BaseBottomSheetDialog dialog, int caseId) {
        super();
        this.caseId = caseId;
        this.layout = frameLayout;
        this.dialogRef = dialog;
    }

    private final void applyTransformIn(View view, float f) {
    }

    private final void applyTransformOut(View view, float f) {
    }

    @Override
    public final void onSlide(View view, float f) {
        int currentCase = this.caseId;
    }

    @Override
    public final void onStateChanged(int i, View view) {
        // The new state value is ignored; the same background is applied again on every
        // transition.
        switch (this.caseId) {
            case 0:
                RedemptionUniqueCodeDialog redemptionUniqueCodeDialog = (RedemptionUniqueCodeDialog) this.dialogRef;
                Context requireContext = redemptionUniqueCodeDialog.requireContext();
                Checks.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                this.layout.setBackground(DimenUtils.getDrawable(requireContext, R.drawable.bg_dialog_rounded_view));
                return;
            default:
                WebViewDialog webViewDialog = (WebViewDialog) this.dialogRef;
                Context webContext = webViewDialog.requireContext();
                Checks.checkNotNullExpressionValue(webContext, "requireContext(...)");
                this.layout.setBackground(DimenUtils.getDrawable(webContext, R.drawable.bg_dialog_rounded_view));
                return;
        }
    }
}
