package com.weldavik.app.view.register

import androidx.navigation.fragment.navArgs
import com.weldavik.app.R
import com.weldavik.app.view.login.LoginFragment
import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import com.tormera.ui_utils.extension.hide
import app.navigation2.RegisterPasswordFragmentArgs
import app.screen.TrackingName
import app.feature.receipts.CryptoSelection
import com.weldavik.app.widget.base.observable.clicks

class RegisterPasswordFragment : LoginFragment() {

    private val passwordViewModel by navArgs<RegisterPasswordFragmentArgs>()

    override val screenType: TrackingName = TrackingName.VIEW_REGISTER_MIGRATE_ENTER_PASSWORD

    override val screenName = "RegisterPasswordFragment"

    override fun onViewsReady() {
        super.onViewsReady()

        binding.rootLayout.getAppBar()?.setLeftButtonType(NavigationIconMode.BACK)
        binding.rootLayout.getAppBar()?.setRightButtonType(MenuAction.NONE)
        binding.rootLayout.setTitleId(R.string.login_title_already_have_account)

        binding.nextButton.text = formatString(R.string.action_register)
        // The login layout is reused: the email field shows the country code and the password
        // field the mobile number, both dimmed to 30% opacity.
        binding.emailField.text = passwordViewModel.countryCode
        binding.emailField.setViewClickable(true)
        binding.emailField.alpha = 0.3f
        binding.passwordField.text = passwordViewModel.mobile
        binding.passwordField.setViewClickable(true)
        binding.passwordField.alpha = 0.3f
        binding.separatorView.hide()
        binding.facebookButton.hide()
        binding.wechatButton.hide()
        binding.nextButton.clicks().subscribe { onSubmitClick() }
    }

    /**
     * super.loadData() is not called; the typed email and phone are copied from the shared form
     * model into the auth view model.
     */
    override fun loadData() {
        viewModel.emailText.value = formViewModel.emailText.value
        viewModel.phoneText.value = formViewModel.phoneText.value
        // postValue applies on a later main-thread pass, so these resets land after the direct
        // assignments above.
        viewModel.isCryptoSelected.postValue(false)
        viewModel.cryptoSelection.postValue(CryptoSelection.NONE)
        formViewModel.countryCodeText.value = passwordViewModel.countryCode
        // nameText carries the mobile number here, matching the reused password field.
        formViewModel.nameText.value = passwordViewModel.mobile
    }
}
