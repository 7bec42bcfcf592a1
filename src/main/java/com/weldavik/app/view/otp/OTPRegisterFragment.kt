package com.weldavik.app.view.otp

import androidx.navigation.fragment.navArgs
import app.ui.components.NavigationIconMode
import com.weldavik.app.view.otp.base.BaseOTPFragment
import app.auth.OTPRegisterFragmentArgs
import app.screen.TrackingName

class OTPRegisterFragment : BaseOTPFragment() {

    private val args by navArgs<OTPRegisterFragmentArgs>()

    override val screenType = TrackingName.VIEW_REGISTER_OTP

    private val tag = "OTPRegisterFragment"

    /**
     * Closes the whole screen instead of popping one destination, which matches the CLOSE icon set
     * below.
     */
    override fun isQueueScreen(): Boolean {
        closeScreen()
        return true
    }

    override fun onViewsReady() {
        super.onViewsReady()

        binding.rootLayout.appBar?.setLeftButtonType(NavigationIconMode.CLOSE)
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

        otpViewModel.backEvent.observe(this) { isQueueScreen() }
    }

    override fun getScreenName(): String {
        return tag
    }

    /**
     * Phone fields come from the navigation args. Email and password are copied from the shared
     * form view model.
     */
    override fun loadData() {
        authViewModel.phoneCode.value = args.phoneCode
        authViewModel.phoneNumber.value = args.phoneNumber

        otpViewModel.hash.value = args.hash
        otpViewModel.phoneNumber.value = args.phoneNumber
        otpViewModel.phoneCode.value = args.phoneCode

        otpViewModel.email.value = authViewModel.email.value
        otpViewModel.password.value = authViewModel.password.value

        // Clears the pin field and creates the timer that onDestroy cancels.
        startResendTimer()
    }
}
