package com.weldavik.app.view.register

import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProvider
import com.weldavik.app.R
import com.weldavik.app.view.login.LoginFragment
import app.screen.TrackingName
import viewmodel.RegisterViewModel

/**
 * Links a Facebook or WeChat identity to a member's mobile account: the log-in screen with the
 * number filled in, and logging in with the password links the identity.
 */
class RegisterPasswordFragment : LoginFragment() {

    private val args by navArgs<RegisterPasswordFragmentArgs>()

    override val screenType: TrackingName = TrackingName.VIEW_REGISTER_MIGRATE_ENTER_PASSWORD

    override val screenName = "RegisterPasswordFragment"

    override fun onViewsReady() {
        super.onViewsReady()

        binding.rootLayout.titleId = R.string.login_title_already_have_account

        // The login layout is reused: the email field shows the country code and the phone field
        // the mobile number, both dimmed to 30% opacity.
        binding.emailField.text = args.countryCode
        binding.emailField.setViewClickable(false)
        binding.emailField.alpha = 0.3f
        binding.phoneField.text = args.mobile
        binding.phoneField.setViewClickable(false)
        binding.phoneField.alpha = 0.3f
        binding.socialButton.visibility = android.view.View.GONE
        binding.footerButton.visibility = android.view.View.GONE
        binding.registerButton.visibility = android.view.View.GONE
    }

    /**
     * super.loadData() is not called; the number comes from the arguments and the social id from
     * the host's shared state (Facebook in nameText, WeChat in emailText).
     */
    override fun loadData() {
        val shared = ViewModelProvider(requireActivity())[RegisterViewModel::class.java]
        loginViewModel.countryCode.value = args.countryCode
        loginViewModel.mobileNumber.value = args.mobile
        loginViewModel.facebookId.value = shared.nameText.value.orEmpty()
        loginViewModel.weChatId.value = shared.emailText.value.orEmpty()
    }
}
