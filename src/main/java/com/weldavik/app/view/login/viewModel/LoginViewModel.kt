/*
 * Drives the login screen: it validates the country code, mobile number and password as they
 * change, enables the next action, and sends credentials through one of four login routes.
 * Validation runs through an observer that init registers forever; onCleared must remove it.
 * loginByBiometric shows the device prompt first, then sets a token and reuses login(). login()
 * reports loading, member status, success and error events, and remembers which route succeeded as
 * the last login method.
 */
package com.weldavik.app.view.login.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.combineLatest
import com.tormera.app_utils.extension.hasValue
import com.tormera.app_utils.general.validator.IValidator
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.fieldsError
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.enums.MemberStatus
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.enums.error.InputFieldKey
import com.weldavik.app.model.login.LoginResult
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.service.base.IBioAuthService
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.validator.base.IMobileValidator
import com.weldavik.app.view.register.viewModel.RegisterMobileViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class LoginViewModel(
    private val authRepository: IAuthRepository,
    private val bioAuthService: IBioAuthService,
    private val localeManager: ILocaleManager,
    private val appManager: IAppManager,
    weChatService: IWeChatService
) : RegisterMobileViewModel(authRepository, localeManager, appManager, weChatService) {

    // dependencies
    private val mobileValidator: IMobileValidator by inject()
    /**
     * Koin resolves this lazily by its qualifier name, so a missing definition fails on first use
     * rather than at construction.
     */
    private val passwordValidator: IValidator<String> by inject(named("validator.password"))

    // other
    var potentialLoginMethod: LoginMethod = LoginMethod.NONE


    // models related
    val password = MutableLiveData<String>()
    /**
     * When this holds a value, loginResult takes the biometric route ahead of every other route;
     * it is cleared after any failed attempt.
     */
    val biometricToken = MutableLiveData<String>()
    val isBioAuthAvailable = MutableLiveData<Boolean>()
    val lastLoggedInMethod = MutableLiveData<LoginMethod>()
    val passwordError = MutableLiveData<Event<String>>()
    val passwordSecondaryError = MutableLiveData<Event<Boolean>>()
    /**
     * A null message is posted at the start of each login to clear an earlier locked or
     * deactivated notice.
     */
    val accountDisabledError = MutableLiveData<Event<String?>>()
    /**
     * Carries either the API error of a failed login or ApiError(-1) when the biometric prompt
     * fails.
     */
    val loginFail = MutableLiveData<Event<ApiError>>()

    init {
        // Biometrics are offered only when the device can authenticate and stored biometric data
        // exists; otherwise any stored data is wiped, for example when the hardware check now
        // fails.
        val canBioAuth = bioAuthService.canAuthenticate() && appManager.biometricData != null
        if (!canBioAuth) appManager.biometricData = null
        isBioAuthAvailable.value = canBioAuth
        bioAuthService.headline = localeManager.string(R.string.nav_sign_in)
        lastLoggedInMethod.value = appManager.lastLoggedInMethod
        // Forwards the combined form validity into the inherited enableNext flag.
        formObserver = Observer<Boolean> { enable ->
            applyEnableNext(this, enable)
        }
        // validateInputs returns the form validity and also updates the field error events each
        // time it runs.
        formObservable = combineLatest(
            countryCode,
            mobileNumber,
            password
        ) { countryCode, mobileNumber, password ->
            validateInputs(this, countryCode, mobileNumber, password)
        }
        // observeForever has no lifecycle owner, so this registration lasts until onCleared
        // removes it.
        formObservable.observeForever(formObserver)
    }


    companion object {

        /**
         * A null field reaches the validators as the text "null", because toString on a null value
         * gives that string.
         */
        private fun validateInputs(model: LoginViewModel, countryCode: String?, mobileNumber: String?, password: String?): Boolean {
            val isMobileValid = model.mobileValidator.validate(countryCode.toString(), mobileNumber.toString())
            val expectedMobileNumberLength =
                model.mobileValidator.getNumberExampleLength(countryCode.toString(), mobileNumber.toString())
            val isPasswordValid = model.passwordValidator.validate(password.toString())

            // The mobile error appears only once the typed length reaches the example length: with
            // an expected length of 8, an invalid 5-digit number shows no error but an invalid
            // 8-digit one does; a null example length counts as 0.
            model.mobileNumberError.value = Event(
                if (!isMobileValid && (mobileNumber?.length?: 0) >=
                    (expectedMobileNumberLength?: 0)
                ) model.localeManager.string(R.string.input_mobile_validation)
                else ""
            )
            model.passwordError.value = Event(if (!isPasswordValid) model.localeManager.string(R.string.input_password_validation_short) else "")
            model.passwordSecondaryError.value = Event(!isPasswordValid)
            // An empty password keeps the form disabled even if the validator accepts it.
            return (isMobileValid && !password.isNullOrEmpty() && isPasswordValid)
        }

        private fun applyEnableNext(model: LoginViewModel, enable: Boolean?) {
            model.enableNext.value = enable
        }

        /**
         * On success the app id becomes the biometric token, so the login() call that follows
         * takes the biometric route.
         */
        private fun onBiometricResult(model: LoginViewModel, result: Boolean) {
            if (result) {
                model.biometricToken.value = model.appManager.appId
                model.login()
            } else {
                model.loginFail.value = Event(ApiError(-1))
            }
        }
    }


    /**
     * The parent clears its own fields first, then the password is reset to empty.
     */
    override fun clearReferences() {
        super.clearReferences()
        password.value = ""
    }

    /**
     * A frozen account also gets a short message under the password field, through postValue so it
     * works from the login coroutine.
     */
    override fun postMemberStatus(memberStatus: MemberStatus, eventType: EventType) {
        super.postMemberStatus(memberStatus, eventType)
        if (memberStatus == MemberStatus.FREEZE)
            passwordError.postValue(Event(localeManager.string(R.string.lbl_sign_in_account_freezed_short)))
    }


    override fun onCleared() {
        // The forever observer is removed before teardown so the combined source no longer refers
        // to this view model.
        formObservable.removeObserver(formObserver)
        super.onCleared()
    }

    private suspend fun loginResult(): Resource<LoginResult> {
        // All three fields must be non-null for the non-biometric logins, otherwise this throws.
        val cc by lazy { countryCode.value!! }
        val mn by lazy { mobileNumber.value!! }
        val pw by lazy { password.value!! }
        // The order sets precedence: biometric token, then Facebook id, then WeChat id, then plain
        // mobile login. Because cc, mn and pw are lazy, the biometric route never reads those
        // fields.
        return when {
            biometricToken.value.hasValue() -> {
                // The route is recorded before the call so that an activated success can store it
                // as the last login method.
                potentialLoginMethod = LoginMethod.BIOMETRIC
                Log.d("**", "biometric login attempting")
                authRepository.biometricLogin(biometricToken.value!!)
            }
            facebookId.value.hasValue() -> {
                potentialLoginMethod = LoginMethod.FACEBOOK
                Log.d("**", "facebook login attempting")
                // Social routes send the mobile credentials together with the linked social id.
                authRepository.login(cc, mn, pw, facebookId.value!!, SocialMedia.FACEBOOK)
            }
            weChatId.value.hasValue() -> {
                potentialLoginMethod = LoginMethod.WECHAT
                Log.d("**", "wechat login attempting")
                authRepository.login(cc, mn, pw, weChatId.value!!, SocialMedia.WECHAT)
            }
            else -> {
                potentialLoginMethod = LoginMethod.MOBILE
                Log.d("**", "mobile login attempting")
                authRepository.login(cc, mn, pw)
            }
        }
    }


    /**
     * The prompt's boolean result goes to onBiometricResult, which either logs in or reports a
     * failure.
     */
    fun loginByBiometric() {
        bioAuthService.authenticate()
            .subscribe { result -> onBiometricResult(this, result) }
    }

    fun login() {
        // clear observer errors
        accountDisabledError.postValue(Event(null))
        // Field errors are reset before the request, so errors from an earlier attempt do not stay
        // on screen.
        mobileNumberError.postValue(Event(""))
        passwordError.postValue(Event(""))
        passwordSecondaryError.postValue(Event(false))

        viewModelScope.launch {
            // show loading indicator
            isLoading.postValue(Event(true))
            // The request suspends inside viewModelScope, so it is cancelled if the view model is
            // cleared.
            val result = loginResult()
            // hide loading indicator
            isLoading.postValue(Event(false))
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    memberNumber.postValue(result.data?.memberNumber)
                    // A response without data is reported as UNKNOWN status.
                    postMemberStatus(result.data?.memberStatus ?: MemberStatus.UNKNOWN, EventType.MOBILE)

                    // Only an ACTIVATED member counts as logged in; other statuses are passed on
                    // only through postMemberStatus.
                    if (result.data?.memberStatus == MemberStatus.ACTIVATED) {
                        appManager.lastLoggedInMethod = potentialLoginMethod
                        loginSuccess.postValue(Event(result.data!!))

                    }
                }
                ApiStatus.ERROR -> {

                    result.error?.let {

                        // Country code and mobile number errors share the mobile field's error
                        // event.
                        val map = hashMapOf(
                            InputFieldKey.COUNTRY_CODE to mobileNumberError,
                            InputFieldKey.MOBILE_NUMBER to mobileNumberError,
                            InputFieldKey.PASSWORD to passwordError
                        )
                        // When fieldsError returns false, the error key decides where the message
                        // goes instead.
                        if (!it.fieldsError(localeManager.language, map)) {
                            it.error?.key?.let { errorKey ->
                                when (ErrorKey.fromString(errorKey)) {
                                    // Locked and deactivated accounts get the separate disabled
                                    // notice; any other key is shown under the password field.
                                    ErrorKey.ACCOUNT_LOCKED, ErrorKey.ACCOUNT_DEACTIVATED -> {
                                        accountDisabledError.value = Event(it.error?.message(localeManager.language) ?: "")
                                    }
                                    else -> {
                                        passwordError.value = Event(it.error?.message(localeManager.language) ?: "")
                                    }
                                }
                            }
                        }

                        // loginFail is posted for every error that has details, even when the
                        // message was also shown on a field.
                        loginFail.postValue(Event(it))
                    }
                    // Clearing the token keeps the next attempt off the biometric route, and the
                    // recorded route is reset.
                    biometricToken.value = null
                    potentialLoginMethod = LoginMethod.NONE
                }
                else -> {
                }
            }
        }
    }
}
