/*
 * One-argument callback for a RedemptionQrCodeDialog, with caseId choosing what the incoming value
 * is and how it updates the dialog. Cases 0 and 3 to 6 expect a SingleUseValue, call take() on it
 * and act only when that returns non-null. Case 1 takes a Reward and case 2 an Integer, each used
 * directly. Together the cases toggle the progress bar, fill in the title, image and message,
 * start RedeemGiftTask, draw the QR code, start the countdown, and post a used or unused
 * back-stack result. Each case returns Unit.
 */
package app.rewards.redemption;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelKt;

import com.weldavik.app.R;
import com.weldavik.app.databinding.DialogCouponBinding;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.rewards.redemption.view.RedemptionQrCodeDialog;

import alerts.AppAlert;
import androidx.viewbinding.ViewBinding;
import codes.BitmapEncoder;
import collections.Checks;
import kotlin.jvm.internal.Lambda;
import config.ConfigHolder;
import app.di2.AppConstants;
import functions.ValueCallback;
import app.ui2.ViewHelper;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import app.dialog.DialogHelpersKt;
import app.lifecycle.observer.SingleUseValue;
import app.core.QrBitmapEncoder;
import app.flow.collect.TextBuilderUtils;
import app.reward.ui.RewardCountdownTimer;
import app.rewards.viewmodel.RedeemGiftTask;
import app.rewards.viewmodel.RedemptionDetailViewModel;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

public final class RedemptionDialogCallback extends Lambda implements ValueCallback {

    public final int caseId;
    public final RedemptionQrCodeDialog dialog;

    public RedemptionDialogCallback(RedemptionQrCodeDialog dialog, int caseId) {
        super(1);
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                // take() is called once per delivery. A null result leaves the progress bar as it
                // was.
                Boolean showLoading = (Boolean) singleUseValue.take();
                if (showLoading != null) {
                    boolean booleanValue = showLoading;
                    ProgressBar progressBar = RedemptionQrCodeDialog.requireBinding(this.dialog).progressBar;
                    if (booleanValue) {
                        ViewVisibilityKt.show(progressBar);
                    } else {
                        ViewVisibilityKt.hide(progressBar);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Reward reward = (Reward) obj;
                DialogCouponBinding rewardBinding = RedemptionQrCodeDialog.requireBinding(this.dialog);
                // The title is the reward name after parsing by AppAlert.parseTo.
                rewardBinding.titleView.setText(AppAlert.parseTo(reward.getName()));
                ViewBinding viewBinding = this.dialog.binding;
                Checks.checkNotNull(viewBinding);
                ImageView imageView = ((DialogCouponBinding) viewBinding).imageView;
                Checks.checkNotNullExpressionValue(imageView, "imageView");
                ViewHelper.loadImage(imageView, reward.getImage(), null, null, null, 30);
                RedemptionDetailViewModel viewModel = this.dialog.getViewModel();
                viewModel.getClass();
                // Each Reward delivered launches a new RedeemGiftTask in the detail view model's
                // scope, so showing a reward also starts that task.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RedeemGiftTask(viewModel, null), 3);
                return Unit.INSTANCE;
            case 2:
                DialogCouponBinding messageBinding = RedemptionQrCodeDialog.requireBinding(this.dialog);
                RedemptionQrCodeDialog messageDialog = this.dialog;
                Object[] formatArgs = new Object[1];
                // String.valueOf turns a null Integer into "null". For example, 5 becomes "5" as
                // the argument of text_coupon_qrcode_text.
                formatArgs[0] = String.valueOf((Integer) obj);
                messageBinding.messageView.setText(messageDialog.requireContext().getString(R.string.text_coupon_qrcode_text, formatArgs));
                return Unit.INSTANCE;
            case 3:
                String qrContent = (String) ((SingleUseValue) obj).take();
                if (qrContent != null) {
                    RedemptionQrCodeDialog qrDialog = this.dialog;
                    ((QrBitmapEncoder) ((BitmapEncoder) qrDialog.qrData.getValue())).optimize = false;
                    ImageView qrImageView = qrDialog.getQrImageView();
                    qrImageView.setImageBitmap(((QrBitmapEncoder) ((BitmapEncoder) qrDialog.qrData.getValue())).toBitmap(qrContent));
                }
                return Unit.INSTANCE;
            case 4:
                Long seconds = (Long) ((SingleUseValue) obj).take();
                if (seconds != null) {
                    // The timer needs milliseconds, so seconds are multiplied by 1000; for
                    // example, 90 seconds gives 90000 ms.
                    long millis = seconds.longValue() * 1000;
                    RedemptionQrCodeDialog timerDialog = this.dialog;
                    CountDownTimer start = new RewardCountdownTimer(timerDialog, millis).start();
                    Checks.checkNotNullExpressionValue(start, "start(...)");
                    // The started timer is stored on the dialog, replacing the dialog's previous
                    // reference.
                    timerDialog.countDownTimer = start;
                }
                return Unit.INSTANCE;
            case 5:
                Unit usedResult = (Unit) ((SingleUseValue) obj).take();
                if (usedResult != null) {
                    RedemptionQrCodeDialog usedDialog = this.dialog;
                    // The result key is the configured promptDialogAction followed by
                    // ".use.coupon". Case 5 posts TRUE and the default case posts FALSE under the
                    // same key, so the receiver tells used from unused by the boolean alone.
                    DialogHelpersKt.setBackStackResult(DialogHelpersKt.findFragmentNavController(usedDialog), TextBuilderUtils.concat(((AppConstants) ((ConfigHolder) usedDialog.helper.getValue())).promptDialogAction, ".use.coupon"), Boolean.TRUE);
                }
                return Unit.INSTANCE;
            // Any caseId outside 0..5 ends up here.
            default:
                Unit unusedResult = (Unit) ((SingleUseValue) obj).take();
                if (unusedResult != null) {
                    RedemptionQrCodeDialog unusedDialog = this.dialog;
                    DialogHelpersKt.setBackStackResult(DialogHelpersKt.findFragmentNavController(unusedDialog), TextBuilderUtils.concat(((AppConstants) ((ConfigHolder) unusedDialog.helper.getValue())).promptDialogAction, ".use.coupon"), Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
