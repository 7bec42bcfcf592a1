/*
 * Hosts the login and registration screens and implements every callback their fragments call,
 * turning each call into a navigation step and, where needed, a write to the shared
 * RegisterViewModel. setupViews picks the first screen from the route argument. Mobile or social
 * verification then leads to the OTP screen, and verification leads on to the success or
 * reset-password screen. Values handed between screens (mobile number, social id in nameText or
 * emailText, the socialRegister flag) live in registerViewModel. Finishing posts a refresh event
 * for the home screen.
 */
package com.weldavik.app.view.register

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navArgs
import com.weldavik.app.view.otp.OTPRegisterFragmentDirections.ActionForgotPasswordToResetPassword
import com.weldavik.app.view.otp.OTPRegisterFragmentDirections.ActionRegisterSuccess
import com.facebook.CallbackManager
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityRegisterBinding
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.base.navigateWithTransition
import com.weldavik.app.view.register.viewModel.RegisterFormViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import login.LoginCallback
import login.LoginMobileCallback
import login.LoginSocialCallback
import com.weldavik.app.NavigationLoginDirections.ActionLoginToMigrateFacebook
import com.weldavik.app.NavigationLoginDirections.ActionLoginToMigrateWechat
import com.weldavik.app.NavigationRegisterDirections.ActionRegisterToMigrateFacebook
import com.weldavik.app.NavigationRegisterDirections.ActionRegisterToMigrateWechat
import com.weldavik.app.view.register.RegisterFragmentDirections.ActionToOtpRegister
import registration.PortalCallback
import registration.RegisterFormCallback
import registration.RegisterMobileCallback
import social.SocialLoginCallback
import social.SocialRegisterCallback
import status.RequestStatus
import verification.VerificationCallback
import viewmodel.RegisterViewModel

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), PortalCallback, SocialLoginCallback,
    RegisterFormCallback, VerificationCallback, RegisterMobileCallback, LoginMobileCallback, LoginCallback,
    LoginSocialCallback, SocialRegisterCallback {
    private val args by navArgs<RegisterActivityArgs>()
    /**
     * Scoped to this activity through ViewModelProvider(this), so a fragment that asks
     * ViewModelProvider(requireActivity()) for RegisterViewModel gets this same instance and sees
     * the values written here.
     */
    val registerViewModel: RegisterViewModel by lazy { ViewModelProvider(this)[RegisterViewModel::class.java] }
    // The register form's view model, the instance that its fragment shares with this activity: it holds the new member's name.
    private val formViewModel by viewModel<RegisterFormViewModel> { parametersOf(this) }
    /**
     * Facebook SDK callback manager, created once on first use; onActivityResult hands every
     * result to it so a Facebook login started from this activity can deliver its outcome.
     */
    private val activityResultHelper: CallbackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CallbackManager.Factory.create()
    }

    override fun setupViews() {
        // Any route other than LOGIN or REGISTER navigates nowhere and leaves the graph on its
        // start destination.
        when (args.route) {
            PortalRoute.LOGIN -> navigateWithTransition(ActionOnlyNavDirections(R.id.action_to_login))
            PortalRoute.REGISTER -> navigateWithTransition(ActionOnlyNavDirections(R.id.action_to_register))
            else -> Unit
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Whenever getUserSuccess emits, the flow closes and the home screen is told to refresh.
        viewModel.getUserSuccess.observe(this) {
            finishWithRefresh()
        }
        // A member whose mandatory profile questions are unanswered is asked them after log-in.
        viewModel.askProfileQuestionsTrigger.observe(this) { event ->
            event.getContentIfNotHandled()?.let { navigateWithTransition(ActionOnlyNavDirections(R.id.action_to_question)) }
        }
    }

    /**
     * The social id is stored where the register flow reads it, Facebook in nameText and WeChat in
     * emailText, and the same id goes to the login graph's migrate screen; a null id becomes an
     * empty argument.
     */
    override fun handleSocialLogin(query: String?, socialMedia: SocialMedia) {
        when (socialMedia) {
            SocialMedia.FACEBOOK -> {
                registerViewModel.nameText.value = query
                navigateWithTransition(ActionLoginToMigrateFacebook(query.orEmpty(), socialMedia))
            }
            SocialMedia.WECHAT -> {
                registerViewModel.emailText.value = query
                navigateWithTransition(ActionLoginToMigrateWechat(query.orEmpty(), socialMedia))
            }
            SocialMedia.APPLE, SocialMedia.GOOGLE -> TODO()
        }
    }

    override fun finishWithRefresh() {
        // The key HomeFragment listens on ("com.weldavik.app.refresh." and its class name), named as
        // a string while HomeFragment is left out of the build.
        finish()
        // finish() only schedules the activity's end, so this post still runs; postOrderly
        // delivers it to observers of the key in posting order.
        LiveEventBus.get<Boolean>("com.weldavik.app.refresh.HomeFragment").postOrderly(false)
    }

    /**
     * Both registration kinds open the success screen with the form's name joined by one space,
     * e.g. "Ana" and "Lee" give "Ana Lee". LOGIN opens reset password only when query is non-null,
     * and other types do nothing.
     */
    override fun showVerification(verificationType: VerificationType, query: String?) {
        when (verificationType) {
            VerificationType.REGISTER_SOCIAL_MEDIA, VerificationType.REGISTER_MOBILE -> {
                navigateWithTransition(
                    ActionRegisterSuccess(with(formViewModel) {
                        // The name as the new member gave it on the form.
                        String.format(
                            "%s %s",
                            firstName.value,
                            lastName.value,
                        )
                    })
                )
            }
            VerificationType.LOGIN -> {
                query?.let { navigateWithTransition(ActionForgotPasswordToResetPassword(query)) }
            }
            else -> Unit
        }
    }

    /**
     * mobileText and detailState are set before navigating, so the OTP screen finds them in the
     * shared view model. Null arguments become empty strings in the REGISTER_MOBILE directions.
     */
    override fun startMobileVerification(
        query: String?, countryCode: String?,
        countryPhone: String?) {
        registerViewModel.mobileText.value = query
        registerViewModel.detailState.value = RequestStatus.PENDING
        navigateWithTransition(
            ActionToOtpRegister(
                query.orEmpty(), countryCode.orEmpty(),
                countryPhone.orEmpty(), VerificationType.REGISTER_MOBILE
            )
        )
    }

    override fun startSocialMediaVerification(
        query: String?, countryCode: String?,
        countryPhone: String?, media: SocialMedia?, socialId: String?) {
        // Setting socialRegister makes RegisterFormFragment.loadData copy the social id later. The
        // id goes into nameText for Facebook and emailText for WeChat, and other media store none.
        // The mobile path below then writes mobileText again and opens the OTP screen.
        registerViewModel.socialRegister.value = true
        registerViewModel.mobileText.value = query
        when (media) {
            SocialMedia.FACEBOOK -> registerViewModel.nameText.value = socialId
            SocialMedia.WECHAT -> registerViewModel.emailText.value = socialId
            else -> Unit
        }
        startMobileVerification(query, countryCode, countryPhone)
    }

    /**
     * Stores the id exactly as handleSocialLogin does, but uses the register graph's directions,
     * so the migrate screens open from the register flow.
     */
    override fun handleSocialMigration(query: String?, socialMedia: SocialMedia) {
        when (socialMedia) {
            SocialMedia.FACEBOOK -> {
                registerViewModel.nameText.value = query
                navigateWithTransition(ActionRegisterToMigrateFacebook(query.orEmpty(), socialMedia))
            }
            SocialMedia.WECHAT -> {
                registerViewModel.emailText.value = query
                navigateWithTransition(ActionRegisterToMigrateWechat(query.orEmpty(), socialMedia))
            }
            SocialMedia.APPLE, SocialMedia.GOOGLE -> TODO()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultHelper.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val DEFAULT_CODE2 = 0
    }
}
