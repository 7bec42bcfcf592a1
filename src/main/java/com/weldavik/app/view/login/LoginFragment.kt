package com.weldavik.app.view.login

import android.content.Context
import androidx.navigation.fragment.findNavController
import app.auth.nav.LoginFragmentCallback
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentLoginBinding
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.EditText
import app.viewmodel.FormViewModel
import navresult.resultObservable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import app.auth.ui2.BioAuthViewModel

open class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    var callback: LoginFragmentCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_LOGIN

    override val screenName: String = "LoginFragment"

    private val formViewModel by activityViewModel<FormViewModel>()

    private val loginViewModel by viewModel<BioAuthViewModel> { parametersOf(requireActivity()) }

    /**
     * Back closes the whole activity instead of popping a previous screen. Returning true marks
     * the press as handled.
     */
    final override fun onBackPressed(): Boolean {
        finishActivity()
        return true
    }

    override fun onViewsReady() {
        binding.appBarLayout.appBar?.let { appBar ->
            AppBar.leftButtonClicks(appBar).subscribe { finishActivity() }
        }
        binding.appBarLayout.appBar?.let { appBar ->
            AppBar.rightButtonClicks(appBar).subscribe { callback?.openSignupFragment() }
        }

        binding.forgotPasswordButton.clicks().subscribe { callback?.openForgotPasswordFragment() }
        // Every edit is pushed into the view model, so it holds the current field values when next
        // or biometric login is clicked.
        EditText.textChanges(binding.countryCodeEditText).subscribe { loginViewModel.countryCode.value = it }
        EditText.textChanges(binding.mobileEditText).subscribe { loginViewModel.mobile.value = it }
        EditText.textChanges(binding.passwordEditText).subscribe { loginViewModel.password.value = it }
        binding.bioAuthButton.clicks().subscribe { loginViewModel.biometricLogin() }
        binding.nextButton.clicks().subscribe { loginViewModel.login() }
        binding.facebookButton.clicks().subscribe { loginViewModel.openFacebookLogin(isLogin = true) }
        binding.wechatButton.clicks().subscribe { loginViewModel.openWeChatLogin(isLogin = true) }
    }

    final override fun onAfterViewsReady() {
        // Result keys are prefixed with the application id. A sender must use exactly
        // "<applicationId>.biometric.fail" (and the matching forms below) or no observer fires.
        findNavController().resultObservable("${baseActivity.config.applicationId}.biometric.fail", this, false)
            .observe { loginViewModel.onBiometricFailed() }
        findNavController().resultObservable("${baseActivity.config.applicationId}.facebook.not.found", this, false)
            .observe { loginViewModel.openFacebookSignup() }
        findNavController().resultObservable("${baseActivity.config.applicationId}.wechat.not.found", this, false)
            .observe { loginViewModel.openWeChatSignup() }
        findNavController().resultObservable("${baseActivity.config.applicationId}.wechat.not.install", this, false)
            .observe { callback?.showWeChatNotInstalled() }
        // Password, biometric, biometric-auth and WeChat success all end in the same
        // onLoginSuccess call.
        loginViewModel.loginSuccess.observe(this) { callback?.onLoginSuccess() }
        loginViewModel.loginError.observe(this) { callback?.showToast(it) }
        loginViewModel.biometricLoginSuccess.observe(this) { callback?.onLoginSuccess() }
        loginViewModel.message.observe(this) { callback?.showToast(it) }
        loginViewModel.errorMessage.observe(this) { callback?.showToast(it) }
        loginViewModel.loading.observe(this) { callback?.showLoader(it) }
        loginViewModel.guestLogin.observe(this) { callback?.onGuestLogin() }
        loginViewModel.weChatLoginSuccess.observe(this) { callback?.onLoginSuccess() }
        loginViewModel.weChatLoginError.observe(this) { callback?.showToast(it) }
        // This observer and the two at the end use viewLifecycleOwner, so they are removed when
        // the view is destroyed. The others use the fragment itself and live until it is
        // destroyed.
        loginViewModel.phoneVerificationRequired.observe(viewLifecycleOwner) {
            callback?.openPhoneVerification()
        }
        loginViewModel.biometricAuthSuccess.observe(this) { callback?.onLoginSuccess() }
        loginViewModel.biometricAuthError.observe(this) { callback?.showToast(it) }
        loginViewModel.biometricPrompt.observe(this) { callback?.showBiometricPrompt() }
        loginViewModel.wrongPasscode.observe(this) { callback?.showWrongPasscode() }
        // A reset event from the activity's sessionViewModel restarts the app from this screen.
        baseActivity.sessionViewModel.resetAppEvent.observe(viewLifecycleOwner) {
            callback?.restartApp()
        }
        mainViewModel.loginPrefill.observe(viewLifecycleOwner) {
            binding.mobileEditText.setText(it)
        }
    }

    /**
     * The host activity must implement LoginFragmentCallback, or attaching throws a
     * ClassCastException.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as LoginFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * Clears the activity-shared form state, which ForgotPasswordFragment reads for its prefill,
     * and this view model's fields, so earlier input does not carry into a new login.
     */
    override fun loadData() {
        formViewModel.clearTextFields()
        loginViewModel.clearFields()
    }
}
