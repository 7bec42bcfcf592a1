package com.weldavik.app.view.register.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.auth.ui.AuthViewModelDefault
import callbacks.RegisterCallback
import com.tormera.ui_utils.widget.DSMaterialButton
import com.google.android.material.button.MaterialButton
import com.weldavik.app.R
import com.weldavik.app.widget.base.EditText
import com.weldavik.app.widget.base.TitleLayout
import app.di2.AppConstants
import extensions.leftClicks
import extensions.rightClicks
import extensions.textChanges
import navigation.setResultListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import utils.navController
import app.viewmodel.FormViewModel
import views.findView

/**
 * Shared register screen: both view models are activity-scoped, and the auth view model is built
 * with the same form model.
 */
open class BaseRegisterFragment<V : ViewBinding> : BaseFragment<V>() {

    override val screenType = TrackingName.VIEW_REGISTER

    override val screenName = "BaseRegisterFragment"

    private val formViewModel by sharedViewModel<FormViewModel>()
    val viewModel by sharedViewModel<AuthViewModelDefault>(parameters = { parametersOf(formViewModel) })

    lateinit var fragmentCallback: RegisterCallback

    /**
     * Each call also runs onBack(); final so subclasses cannot drop that side effect.
     */
    final override fun isQueueScreen(): Boolean {
        onBack()
        return true
    }

    override fun onViewsReady() {
        // Views are looked up by id, so subclasses may use layouts without the optional buttons
        val titleLayout = _binding.findView<TitleLayout>(R.id.titleLayout)
        // These three views are required: the !! below throws if a layout lacks them, unlike the
        // optional social buttons.
        val countryCodeEditText = _binding.findView<EditText>(R.id.countryCodeEditText)
        val mobileEditText = _binding.findView<EditText>(R.id.mobileEditText)
        val nextButton = _binding.findView<MaterialButton>(R.id.nextButton)

        titleLayout.appBar?.leftClicks()?.subscribe { onBack() }
        titleLayout.appBar?.rightClicks()?.subscribe { fragmentCallback.onCloseClick() }

        countryCodeEditText!!.textChanges().subscribe { viewModel.codeInput.value = it.toString() }
        mobileEditText!!.textChanges().subscribe { viewModel.phoneInput.value = it.toString() }

        nextButton!!.clicks().subscribe {
            // Submits the fields' current text at click time, not the values buffered in codeInput
            // and phoneInput.
            viewModel.submit(countryCodeEditText.text, mobileEditText.text)
        }

        _binding.findView<DSMaterialButton>(R.id.facebookButton)?.clicks()
            ?.subscribe { fragmentCallback.onFacebookRegisterClick() }

        _binding.findView<DSMaterialButton>(R.id.wechatButton)?.clicks()
            ?.subscribe { fragmentCallback.onWeChatRegisterClick() }
    }

    override fun onAfterViewsReady() {
        // The result key is the prefixed app name plus ".wechat.not.install", so it must match
        // whatever sets that result.
        navController().setResultListener((application().config() as AppConstants).prefixedAppName + ".wechat.not.install", this, false)
            .subscribe { fragmentCallback.onWeChatNotInstalled(it) }

        viewModel.resetInputErrorEvent.observe(this) { viewModel.resetRegisterInputError() }
        viewModel.backEvent.observe(this) { onBack() }
        viewModel.facebookEvent.observe(this) { fragmentCallback.onFacebookRegisterClick() }
        viewModel.googleEvent.observe(this) { fragmentCallback.onGoogleRegisterClick() }
        viewModel.registerEvent.observe(this) { fragmentCallback.onRegisterClick(it) }
        viewModel.verificationEvent.observe(this) { fragmentCallback.onVerificationSendClick(it) }
        // Both error events lead to the same reset.
        viewModel.inputErrorEvent.observe(this) { viewModel.resetRegisterInputError() }
        viewModel.navigateUpEvent.observe(this) { navController().navigateUp() }
        viewModel.emailRegisterEvent.observe(this) { fragmentCallback.onEmailRegisterClick(it) }
    }

    /**
     * The host must implement RegisterCallback; fragmentCallback is lateinit, so reading it before
     * attach throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            fragmentCallback = context as RegisterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * Because both view models are activity-scoped, this also wipes input entered on other
     * register screens.
     */
    override fun loadData() {
        formViewModel.clearTextFields()
        viewModel.run {
            phoneInput.value = ""
            codeInput.value = ""
            registerType.value = ""
            clearInputs()
        }
    }
}
