/*
 * Wires the sign-in screens. Validators, the cryptography manager and the repositories are
 * factories, while the Facebook CallbackManager is a single. The auth repository and the biometric
 * service take the host activity as a Koin parameter. Each view model that receives an activity
 * passes it on with parametersOf when resolving them, and the other dependencies are found by
 * type.
 */
package com.weldavik.app.application

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.tormera.api_utils.IApiClient
import com.tormera.app_utils.general.validator.IValidator
import com.weldavik.app.api.base.IWeChatResponseHandler
import com.weldavik.app.api.wechat.WeChatApiInterface
import com.weldavik.app.api.wechat.WeChatResponseHandler
import com.weldavik.app.manager.CryptographyManager
import com.weldavik.app.manager.base.ICryptographyManager
import com.weldavik.app.repository.AuthRepository
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.repository.profile.IProfileRepository
import com.weldavik.app.repository.profile.ProfileRepository
import com.weldavik.app.repository.weChat.IWeChatRepository
import com.weldavik.app.repository.weChat.WeChatRepository
import com.weldavik.app.service.BioAuthService
import com.weldavik.app.service.base.IBioAuthService
import com.weldavik.app.validator.EmailValidator
import com.weldavik.app.validator.MobileValidator
import com.weldavik.app.validator.NameValidator
import com.weldavik.app.validator.PasswordValidator
import com.weldavik.app.validator.base.IMobileValidator
import com.weldavik.app.view.login.viewModel.ForgotPasswordViewModel
import com.weldavik.app.view.login.viewModel.LoginViewModel
import com.weldavik.app.view.login.viewModel.ResetPasswordViewModel
import com.weldavik.app.view.otp.viewModel.OTPViewModel
import com.weldavik.app.view.register.viewModel.RegisterFormViewModel
import com.weldavik.app.view.register.viewModel.RegisterMobileViewModel
import com.weldavik.app.viewModel.SharedWeChatViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Sign-in and registration: the validators, the auth and profile repositories, biometrics and the
 * view models of the log-in, registration, one-time code and password screens. The repository
 * signs in through the host activity (Facebook, WeChat), so the screens pass their activity.
 */
val signInModule = module {
    factory<IMobileValidator> { MobileValidator() }
    // The three string validators share IValidator<String>, which Koin keys only by class, so each
    // must be injected by its qualifier. The mobile validator has its own interface and needs no
    // qualifier.
    factory<IValidator<String>>(named("validator.password")) { PasswordValidator() }
    factory<IValidator<String>>(named("validator.email")) { EmailValidator() }
    factory<IValidator<String>>(named("validator.name")) { NameValidator() }

    factory<ICryptographyManager> { CryptographyManager() }
    // As a single, every injection receives the same CallbackManager.
    single { CallbackManager.Factory.create() }
    // The activity is a required parameter, so resolving IAuthRepository without parametersOf
    // fails in Koin.
    factory<IAuthRepository> { (activity: AppCompatActivity) -> AuthRepository(activity, get(), get(), get(), get()) }
    factory<IProfileRepository> { ProfileRepository(get(), get()) }
    factory<IWeChatResponseHandler> { WeChatResponseHandler() }
    // The WeChat client is requested explicitly by the qualifier declared in appModules. An
    // unqualified request for IApiClient would match the main API client's definition instead.
    factory<IWeChatRepository> { WeChatRepository(get<IApiClient<WeChatApiInterface>>(named("api.wehcat")), get()) }
    // An AppCompatActivity passed as the parameter also fits here, since it extends
    // FragmentActivity.
    factory<IBioAuthService> { (activity: FragmentActivity) -> BioAuthService(activity, get(), get(), get()) }

    // The first two dependencies are each resolved with this screen's activity as their parameter.
    // The remaining three are found by type.
    viewModel { (activity: AppCompatActivity) ->
        LoginViewModel(get { parametersOf(activity) }, get { parametersOf(activity) }, get(), get(), get())
    }
    viewModel { (activity: AppCompatActivity) -> RegisterMobileViewModel(get { parametersOf(activity) }, get(), get(), get()) }
    viewModel { (activity: AppCompatActivity) -> ForgotPasswordViewModel(get { parametersOf(activity) }, get(), get(), get()) }
    viewModel { (activity: AppCompatActivity) -> OTPViewModel(get { parametersOf(activity) }, get(), get()) }
    viewModel { (activity: AppCompatActivity) -> RegisterFormViewModel(get { parametersOf(activity) }, get(), get()) }
    viewModel { SharedWeChatViewModel(get(), get()) }
    viewModel { (activity: AppCompatActivity) -> ResetPasswordViewModel(get { parametersOf(activity) }, get(), get(), get(), get()) }
}
