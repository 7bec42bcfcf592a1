package com.weldavik.app.view.register.base

import android.content.Context
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding4.widget.textChanges
import com.tormera.ui_utils.widget.DSMaterialButton
import com.google.android.material.button.MaterialButton
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.view.register.viewModel.RegisterMobileViewModel
import com.weldavik.app.widget.base.EditText
import com.weldavik.app.widget.base.TitleLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import registration.RegisterMobileCallback
import social.SocialLoginCallback

/**
 * Shared register screen: the mobile number is checked, a free number goes on to its one-time
 * code, and a Facebook or WeChat identity that no member has yet goes on to be linked.
 */
open class BaseRegisterFragment<V : ViewBinding> : BaseFragment<V>() {

    override val screenType = TrackingName.VIEW_REGISTER

    override val screenName = "BaseRegisterFragment"

    val mobileViewModel by viewModel<RegisterMobileViewModel> { parametersOf(requireActivity()) }

    lateinit var fragmentCallback: RegisterMobileCallback

    override fun onViewsReady() {
        // Views are looked up by id, so subclasses may use layouts without the optional buttons
        val titleLayout = binding.root.findViewById<TitleLayout>(R.id.titleLayout)
        // These three views are required: the !! below throws if a layout lacks them, unlike the
        // optional social buttons.
        val countryCodeEditText = binding.root.findViewById<EditText>(R.id.countryCodeEditText)
        val mobileEditText = binding.root.findViewById<EditText>(R.id.mobileEditText)
        val nextButton = binding.root.findViewById<MaterialButton>(R.id.nextButton)

        countryCodeEditText!!.binding.inputField.textChanges().subscribe { mobileViewModel.countryCode.value = it.toString() }
        mobileEditText!!.binding.inputField.textChanges().subscribe { mobileViewModel.mobileNumber.value = it.toString() }

        nextButton!!.clicks().subscribe {
            // Submits the fields' current text at click time.
            mobileViewModel.checkMemberStatus(countryCodeEditText.text, mobileEditText.text)
        }

        binding.root.findViewById<DSMaterialButton>(R.id.facebookButton)?.clicks()
            ?.subscribe { mobileViewModel.loginByFacebook() }

        binding.root.findViewById<DSMaterialButton>(R.id.wechatButton)?.clicks()
            ?.subscribe { mobileViewModel.loginByWeChat() }
        titleLayout?.title = getString(R.string.action_register)
    }

    override fun onAfterViewsReady() {
        val mobileEditText = binding.root.findViewById<EditText>(R.id.mobileEditText)
        mobileViewModel.enableNext.observe(viewLifecycleOwner) { binding.root.findViewById<MaterialButton>(R.id.nextButton)?.isEnabled = it == true }
        mobileViewModel.mobileNumberError.observe(viewLifecycleOwner) { event ->
            event.peekContent().let { mobileEditText?.hasError = it.isNotEmpty(); mobileEditText?.errorMessage = it }
        }
        mobileViewModel.isLoading.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { parentActivity.setLoading(it) } }
        mobileViewModel.memberStatusNonRegistered.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { onMobileFree() } }
        mobileViewModel.memberStatusPending.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { onMobileFree() } }
        mobileViewModel.memberStatusActivated.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { onMobileRegistered() } }
        // A social identity that is a member already logs in; one that is not is linked next.
        mobileViewModel.loginSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                result.user?.let { parentActivity.viewModel.run { login(result.accessToken.orEmpty(), it); getUser(true) } }
            }
        }
        mobileViewModel.facebookLoginFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.error?.key == ErrorKey.FACEBOOK_ACCOUNT_NOT_FOUND.value }
                ?.let { (context as SocialLoginCallback).handleSocialMigration(it.message, SocialMedia.FACEBOOK) }
        }
        mobileViewModel.weChatLoginFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.error?.key == ErrorKey.WECHAT_ACCOUNT_NOT_FOUND.value }
                ?.let { (context as SocialLoginCallback).handleSocialMigration(it.message, SocialMedia.WECHAT) }
        }
    }

    /**
     * A number that no member holds yet: verify it by one-time code.
     */
    open fun onMobileFree() {
        fragmentCallback.startMobileVerification(
            mobileViewModel.memberNumber.value, mobileViewModel.countryCode.value, mobileViewModel.mobileNumber.value
        )
    }

    /**
     * A number that a member holds already: registering it is refused (the view model says so
     * under the number).
     */
    open fun onMobileRegistered() {}

    /**
     * The host must implement RegisterMobileCallback; fragmentCallback is lateinit, so reading it
     * before attach throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            fragmentCallback = context as RegisterMobileCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * The view model is scoped to this screen, so a new register screen starts empty.
     */
    override fun loadData() {
        mobileViewModel.clearReferences()
    }
}
