/*
 * Runs the shared OTP screen from this fragment's navigation args. loadData copies the args into
 * the view models, clears the pin field and requests a code. Once a code is verified, the host
 * callback gets the args' type and the returned token.
 */
package com.weldavik.app.view.otp

import androidx.navigation.fragment.navArgs
import com.weldavik.app.view.otp.base.BaseOTPFragment
import app.screen.TrackingName

class OTPForgotPasswordFragment : BaseOTPFragment() {

    override val screenType = TrackingName.VIEW_FORGOT_PASSWORD_OTP

    private val tag = "OTPForgotPasswordFragment"

    private val args by navArgs<OTPForgotPasswordFragmentArgs>()

    override val screenName: String get() = tag

    /**
     * The host opens the reset screen with the code's ticket.
     */
    override fun onOtpVerified(token: String?) {
        callback.showVerification(args.type, token)
    }

    override fun loadData() {
        fill(args.memberNumber, args.countryCode, args.mobile, args.type)

        startResendTimer()
    }
}
