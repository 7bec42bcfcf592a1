/*
 * A single CountDownTimer subclass serves four screens, and the type set by each constructor picks
 * one branch in onTick and onFinish. Type 0 fires a Callback on every tick. Type 1 writes a mm:ss
 * countdown into a redemption dialog and dismisses it at the end. Type 2 shows an OTP retry
 * countdown and then the resend button. Type 3 (the default branch) briefly turns a profile button
 * into a close label and then restores its icon. Each branch casts target to the type that its
 * constructor stored, so type and target must always be set together.
 */
package app.reward.ui;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.viewbinding.ViewBinding;

import callbacks.Callback;

import colors.ColorLookup;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.databinding.DialogCouponBinding;
import com.weldavik.app.databinding.FragmentOtpBinding;
import com.weldavik.app.databinding.FragmentProfileBinding;
import com.weldavik.app.view.otp.base.BaseOTPFragment;
import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.rewards.redemption.view.RedemptionQrCodeDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import text.TextHelpers;

import ui.ResourceUtils;
import ui.SpanUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

public final class RewardCountdownTimer extends CountDownTimer {
    /**
     * Behaviour selector fixed by the constructor: 0 is callback, 1 is redemption dialog, 2 is OTP
     * fragment, and 3 falls to the default (profile) branch.
     */
    public final int type;
    /**
     * Object the active branch casts and drives; its runtime type must match type, or the cast
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * Runs for 1,000,000 ms with 100 ms ticks, so the callback fires about ten times a second for
     * roughly 16.7 minutes.
     */
    public RewardCountdownTimer(Callback callback) {
        super(1000000L, 100L);
        this.type = 0;
        this.target = callback;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.type) {
            case 0:
                // A callback timer does nothing when it ends; all of its work happens in onTick.
                break;
            case 1:
                ((RedemptionQrCodeDialog) this.target).dismissAllowingStateLoss();
                return;
            case 2:
                // At the end of the OTP countdown, the resend button comes back and the countdown
                // text is hidden, which reverses what onTick does.
                BaseOTPFragment baseOTPFragment = (BaseOTPFragment) this.target;
                DSMaterialButton dSMaterialButton = BaseOTPFragment.requireBinding(baseOTPFragment).resendButton;
                Intrinsics.checkNotNullExpressionValue(dSMaterialButton, "resendButton");
                ViewVisibilityKt.show(dSMaterialButton);
                DSTextView dSTextView = BaseOTPFragment.requireBinding(baseOTPFragment).countDownTextView;
                Intrinsics.checkNotNullExpressionValue(dSTextView, "countDownTextView");
                ViewVisibilityKt.hide(dSTextView);
                return;
            default:
                // Clears the close label that onTick set and puts the diamond icon back on the
                // referral button.
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ViewBinding viewBinding = profileFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                DSMaterialButton profileButton = ((FragmentProfileBinding) viewBinding).friendReferralBinding.button;
                profileButton.setText("");
                Context requireContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                profileButton.setIcon(ResourceUtils.getDrawable(requireContext, R.drawable.ic_diamond));
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.type) {
            case 0:
                ((Callback) this.target).invoke();
                return;
            case 1:
                Pair[] highlights = new Pair[1];
                RedemptionQrCodeDialog redemptionQrCodeDialog = (RedemptionQrCodeDialog) this.target;
                redemptionQrCodeDialog.getClass();
                Object[] formatArgs = new Object[1];
                // Worked example: 125,400 ms gives totalSeconds 125 and seconds 5; 125,400 /
                // 60,000 gives 2 minutes; the result is "02:05". Minutes wrap at 60, so any hour
                // part is dropped.
                long totalSeconds = millisUntilFinished / 1000;
                long secondsPerMinute = 60;
                int seconds = (int) (totalSeconds % secondsPerMinute);
                int minutes = (int) ((millisUntilFinished / 60000) % secondsPerMinute);
                // Locale.US keeps the digits ASCII; the "00" pattern zero-pads each part to two
                // digits.
                DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.US));
                formatArgs[0] = TextHelpers.concat(decimalFormat.format(Integer.valueOf(minutes)), ":", decimalFormat.format(Integer.valueOf(seconds)));
                // If the dialog's binding is already null, Intrinsics.checkNotNull throws
                // NullPointerException, and the catch below cancels the dialog's own counter
                // instead of crashing.
                try {
                    ViewBinding viewBinding = redemptionQrCodeDialog.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    MaterialTextView materialTextView = ((DialogCouponBinding) viewBinding).detailView;
                    materialTextView.setText(redemptionQrCodeDialog.requireContext().getString(R.string.RedeemablePointsLabel, formatArgs));
                    Context requireContext = redemptionQrCodeDialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // Colours only the mm:ss substring turquoise inside the formatted label.
                    highlights[0] = new Pair(formatArgs[0], ColorLookup.getColor(requireContext, R.color.turquoise));
                    SpanUtils.highlight(materialTextView, highlights);
                    return;
                } catch (NullPointerException e) {
                    CountDownTimer countDownTimer = redemptionQrCodeDialog.counter;
                    // An unset counter field raises the Kotlin uninitialized-property exception
                    // rather than being skipped.
                    if (countDownTimer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("counter");
                        throw null;
                    }
                    countDownTimer.cancel();
                    return;
                }
            case 2:
                BaseOTPFragment baseOTPFragment = (BaseOTPFragment) this.target;
                DSTextView dSTextView = BaseOTPFragment.requireBinding(baseOTPFragment).countDownTextView;
                Intrinsics.checkNotNullExpressionValue(dSTextView, "countDownTextView");
                ViewVisibilityKt.show(dSTextView);
                DSMaterialButton dSMaterialButton = BaseOTPFragment.requireBinding(baseOTPFragment).resendButton;
                Intrinsics.checkNotNullExpressionValue(dSMaterialButton, "resendButton");
                ViewVisibilityKt.hide(dSMaterialButton);
                FragmentOtpBinding requireBinding = BaseOTPFragment.requireBinding(baseOTPFragment);
                // Shows the whole seconds left, truncated; for example, 119,500 ms displays as
                // "119".
                requireBinding.countDownTextView.setText(baseOTPFragment.formatString(R.string.otp_retry, String.valueOf(millisUntilFinished / 1000)));
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ViewBinding profileBinding = profileFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                DSMaterialButton profileButton = ((FragmentProfileBinding) profileBinding).friendReferralBinding.button;
                // For each tick of the 2 s profile timer, the button shows the close text with no
                // icon.
                profileButton.setText(profileFragment.formatString(R.string.close));
                profileButton.setIcon(null);
                return;
        }
    }

    /**
     * Two-second run with one-second ticks, after which onFinish restores the icon.
     */
    public RewardCountdownTimer(ProfileFragment profileFragment) {
        super(2000L, 1000L);
        this.type = 3;
        this.target = profileFragment;
    }

    /**
     * The caller chooses the duration; the label refreshes once a second.
     */
    public RewardCountdownTimer(RedemptionQrCodeDialog redemptionQrCodeDialog, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.type = 1;
        this.target = redemptionQrCodeDialog;
    }

    /**
     * Fixed two-minute OTP retry window with one-second ticks.
     */
    public RewardCountdownTimer(BaseOTPFragment baseOTPFragment) {
        super(120000L, 1000L);
        this.type = 2;
        this.target = baseOTPFragment;
    }

    private final void reset() {
    }
}
