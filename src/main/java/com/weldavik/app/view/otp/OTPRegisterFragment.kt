package com.weldavik.app.view.otp

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.weldavik.app.R
import com.weldavik.app.view.otp.base.BaseOTPFragment
import app.screen.TrackingName

class OTPRegisterFragment : BaseOTPFragment() {

    private val args by navArgs<OTPRegisterFragmentArgs>()

    override val screenType = TrackingName.VIEW_REGISTER_OTP

    private val tag = "OTPRegisterFragment"

    override val screenName: String get() = tag

    /**
     * The number is verified: the profile form comes next.
     */
    override fun onOtpVerified(token: String?) {
        authViewModel.countryCodeText.value = args.countryCode
        authViewModel.mobileNumberText.value = args.mobile
        findNavController().navigate(R.id.action_register_to_form)
    }

    /**
     * Phone fields come from the navigation args.
     */
    override fun loadData() {
        fill(args.memberNumber, args.countryCode, args.mobile, args.type)

        // Clears the pin field and sends the first code.
        startResendTimer()
    }
}
