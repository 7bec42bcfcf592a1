package com.weldavik.app.view.login

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentLoginBinding
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.view.login.viewModel.LoginViewModel
import com.weldavik.app.widget.base.observable.clicks
import extensions.actionClicks
import extensions.navigationClicks
import login.LoginCallback
import login.LoginSocialCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName

open class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    var callback: LoginCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_LOGIN

    override val screenName: String = "LoginFragment"

    protected val loginViewModel by viewModel<LoginViewModel> { parametersOf(requireActivity()) }

    private val bioAuthButton: View get() = binding.root.findViewById(R.id.bio_auth_button)

    override fun onViewsReady() {
        // Back closes the whole activity; the app bar's action opens registration.
        binding.titleBar.appBar?.navigationClicks()?.subscribe { finishActivity() }
        binding.titleBar.appBar?.actionClicks()?.subscribe { findNavController().navigate(R.id.action_login_to_register) }
        binding.helpButton.clicks().subscribe { findNavController().navigate(R.id.action_login_to_forgotpassword_mobile) }
        binding.registerButton.clicks().subscribe { findNavController().navigate(R.id.action_login_to_register) }
        // Every edit is pushed into the view model, so it holds the current field values when next
        // or a social login is clicked. The country code is the first field, then the number.
        binding.emailField.binding.inputField.textChanges().subscribe { loginViewModel.countryCode.value = it.toString() }
        binding.phoneField.binding.inputField.textChanges().subscribe { loginViewModel.mobileNumber.value = it.toString() }
        binding.passwordField.binding.inputField.textChanges().subscribe { loginViewModel.password.value = it.toString() }
        binding.submitButton.clicks().subscribe { loginViewModel.login() }
        bioAuthButton.clicks().subscribe { loginViewModel.loginByBiometric() }
        binding.socialButton.clicks().subscribe { loginViewModel.loginByFacebook() }
        binding.footerButton.clicks().subscribe { loginViewModel.loginByWeChat() }
    }

    override fun onAfterViewsReady() {
        loginViewModel.enableNext.observe(viewLifecycleOwner) { binding.submitButton.isEnabled = it == true }
        // Offered only where this device holds the member's biometric data.
        loginViewModel.isBioAuthAvailable.observe(viewLifecycleOwner) { bioAuthButton.visibility = if (it == true) View.VISIBLE else View.GONE }
        loginViewModel.mobileNumberError.observe(viewLifecycleOwner) { event ->
            event.peekContent().let { binding.phoneField.hasError = it.isNotEmpty(); binding.phoneField.errorMessage = it }
        }
        loginViewModel.passwordError.observe(viewLifecycleOwner) { event ->
            event.peekContent().let { binding.passwordField.hasError = it.isNotEmpty(); binding.passwordField.errorMessage = it }
        }
        loginViewModel.accountDisabledError.observe(viewLifecycleOwner) { binding.errorBox.text = it.peekContent() }
        loginViewModel.isLoading.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { parentActivity.setLoading(it) } }
        // The token is kept and the profile loaded by the app view model; the host closes the
        // flow once the profile is in.
        loginViewModel.loginSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                result.user?.let { parentActivity.viewModel.run { login(result.accessToken.orEmpty(), it); getUser(true) } }
            }
        }
        // A social identity that no member has yet is linked to a mobile account.
        loginViewModel.facebookLoginFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.error?.key == ErrorKey.FACEBOOK_ACCOUNT_NOT_FOUND.value }
                ?.let { (context as? LoginSocialCallback)?.handleSocialLogin(it.message, SocialMedia.FACEBOOK) }
        }
        loginViewModel.weChatLoginFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.error?.key == ErrorKey.WECHAT_ACCOUNT_NOT_FOUND.value }
                ?.let { (context as? LoginSocialCallback)?.handleSocialLogin(it.message, SocialMedia.WECHAT) }
        }
        loginViewModel.isWeChatAppInstalled.observe(viewLifecycleOwner) { binding.errorBox.text = getString(R.string.login_wechat_not_installed) }
    }

    /**
     * The host activity must implement LoginCallback, or attaching throws a
     * ClassCastException.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as LoginCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * Clears the view model's fields, so earlier input does not carry into a new login.
     */
    override fun loadData() {
        loginViewModel.clearReferences()
    }
}
