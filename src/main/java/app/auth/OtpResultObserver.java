/*
 * Handles values emitted to an androidx Observer for a forgot-password OTP fragment, with caseId
 * choosing which payload is expected. Case 0 takes an ApiError from the SingleUseValue and hands
 * it to the parent activity's handleError. Any other caseId takes an OtpVerifyCodeResult and
 * reports a LOGIN verification with its access token to the fragment's callback. In both branches
 * a null from take() ends the call with no action.
 */
package app.auth;

import androidx.lifecycle.Observer;

import api.ApiError;

import app.view.base.BaseFragment;

import callback.OtpFragmentCallback;

import com.weldavik.app.model.enums.VerificationType;
import com.weldavik.app.view.otp.OTPForgotPasswordFragment;
import com.weldavik.app.view.otp.base.BaseOTPFragment;
import com.weldavik.app.view.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.observer.SingleUseValue;

import app.otp.model.OtpVerifyCodeResult;

// One observer class for two sources; caseId selects the handling.
public final class OtpResultObserver implements Observer {
    /**
     * 0 selects the error branch; every other value, including negatives, selects the
     * verify-result branch.
     */
    public final int caseId;
    public final OTPForgotPasswordFragment fragment;

    public OtpResultObserver(OTPForgotPasswordFragment oTPForgotPasswordFragment, int i) {
        this.caseId = i;
        this.fragment = oTPForgotPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        // Every emitted object must be a SingleUseValue, or this cast throws ClassCastException
        // before either branch runs.
        SingleUseValue singleUseValue = (SingleUseValue) obj;
        switch (caseId) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                ApiError apiError = (ApiError) singleUseValue.take();
                if (apiError != null) {
                    baseFragment.getParentActivity().handleError(apiError, true);
                    return;
                }
                return;
            default:
                BaseOTPFragment baseOTPFragment = this.fragment;
                OtpVerifyCodeResult otpVerifyCodeResult = (OtpVerifyCodeResult) singleUseValue.take();
                if (otpVerifyCodeResult != null) {
                    // The callback must be set before a result arrives. If it is null, the Kotlin
                    // helper throws UninitializedPropertyAccessException naming
                    // "fragmentCallback".
                    OtpFragmentCallback otpFragmentCallback = baseOTPFragment.fragmentCallback;
                    if (otpFragmentCallback != null) {
                        VerificationType verificationType = VerificationType.LOGIN;
                        String accessToken = otpVerifyCodeResult.getAccessToken();
                        // This throws if the result has no access token, so the callback never
                        // receives null. The callback is then cast to RegisterActivity, so any
                        // other OtpFragmentCallback implementation fails with ClassCastException.
                        Intrinsics.checkNotNull(accessToken);
                        ((RegisterActivity) otpFragmentCallback).onVerificationSuccess(verificationType, accessToken);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                return;
        }
    }
}
