/*
 * Collects a member's reset-password input in public LiveData fields, checks the two password
 * fields against each other and a password validator, and sends the reset request. On success it
 * stores the returned access token and, if a Facebook or WeChat id is present, links that id to
 * the profile before reporting success. Results, errors and loading state go out as Event
 * wrappers. Every field passed to the reset request must be set before resetPassword is called.
 */
package com.weldavik.app.view.login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.LiveDataFunction2
import com.tormera.app_utils.extension.combineLatest
import com.tormera.app_utils.general.validator.IValidator
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.login.LoginResult
import com.weldavik.app.model.profile.UpdateProfileParams
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.repository.profile.IProfileRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class ResetPasswordViewModel(
    private val authRepository: IAuthRepository,
    private val profileRepository: IProfileRepository,
    private val localeManager: ILocaleManager,
    private val appManager: IAppManager,
    private val userManager: IUserManager,
) : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin by its qualifier, so the first lookup happens when the form
     * combiner first validates a password.
     */
    private val passwordValidator: IValidator<String> by inject(named("validator.password"))

    /**
     * memberNumber through verifyToken, apart from facebookId and weChatId, are read with !! in
     * resetPassword, so a null value there throws NullPointerException.
     */
    val memberNumber = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val mobileNumber = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val verifyToken = MutableLiveData<String>()
    /**
     * A non-empty facebookId or weChatId sends a successful reset through profile linking; null or
     * empty skips it.
     */
    val facebookId = MutableLiveData<String>()
    val weChatId = MutableLiveData<String>()

    val enableNext = MutableLiveData<Boolean>()
    /**
     * Carries the validator's verdict, so true means the password passed validation.
     */
    val passwordError = MutableLiveData<Event<Boolean>>()
    /**
     * Holds an empty string when the two passwords match, otherwise the localized mismatch
     * message.
     */
    val confirmPasswordError = MutableLiveData<Event<String>>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    val resetPasswordSuccess = MutableLiveData<Event<LoginResult>>()
    val resetPasswordFail = MutableLiveData<Event<ApiError?>>()

    /**
     * Attached with observeForever below, so the combined form result reaches enableNext without a
     * lifecycle owner.
     */
    private var formObserver: Observer<Boolean> = Observer { enableNext.value = it }

    // Validates both password fields on every change and enables the next step only when both are valid
    private var formObservable: LiveData<Boolean> = combineLatest(password, confirmPassword, object : LiveDataFunction2<String, String, Boolean> {
        override fun apply(passwordValue: String?, confirmValue: String?): Boolean {
            // A null password is passed to the validator as the text "null", since toString is
            // called on the nullable value.
            var validPassword = passwordValidator.validate(passwordValue.toString())
            // "abc" and "abc" match, while two nulls or two empty strings do not, so an empty form
            // never enables the next step.
            var isPasswordMatch = (passwordValue != null) && (passwordValue.isNotEmpty()) && (passwordValue == confirmValue)
            // Both error events are posted each time apply runs, so the view is updated whichever
            // field changed.
            passwordError.value = Event(validPassword)
            confirmPasswordError.value = Event(if (isPasswordMatch) "" else localeManager.string(R.string.input_confirm_password_validation))
            return validPassword && isPasswordMatch
        }
    }).apply {
        observeForever(formObserver)
    }

    /**
     * Launched as a separate coroutine after resetPassword's coroutine returns; success is always
     * reported, whether or not the profile update succeeds.
     */
    private fun migrateFacebook(data: LoginResult) {
        viewModelScope.launch {
            // Without the user and both names the profile is left unlinked and the reset still succeeds.
            val firstName = data.user?.firstName
            val lastName = data.user?.lastName
            if (firstName == null || lastName == null) {
                isLoading.postValue(Event(false))
                resetPasswordSuccess.postValue(Event(data))
                return@launch
            }
            // The Facebook id is the third positional argument of UpdateProfileParams.
            var apiResponse = profileRepository.updateProfile(
                UpdateProfileParams(
                    firstName,
                    lastName,
                    facebookId.value,
                )
            )
            isLoading.postValue(Event(false))
            if (apiResponse.status == ApiStatus.SUCCESS) {
                // Only a successful update changes the cached user's id; a failed one leaves it as
                // it was.
                userManager.user?.facebookId = facebookId.value
            }
            resetPasswordSuccess.postValue(Event(data))
        }
    }

    /**
     * Same flow as migrateFacebook, but passes the id by name as weChatId and updates the cached
     * user's wechatId.
     */
    private fun migrateWeChat(data: LoginResult) {
        viewModelScope.launch {
            val firstName = data.user?.firstName
            val lastName = data.user?.lastName
            if (firstName == null || lastName == null) {
                isLoading.postValue(Event(false))
                resetPasswordSuccess.postValue(Event(data))
                return@launch
            }
            var apiResponse = profileRepository.updateProfile(
                UpdateProfileParams(
                    firstName,
                    lastName,
                    weChatId = weChatId.value,
                )
            )
            isLoading.postValue(Event(false))
            if (apiResponse.status == ApiStatus.SUCCESS) {
                userManager.user?.wechatId = weChatId.value
            }
            resetPasswordSuccess.postValue(Event(data))
        }
    }

    /**
     * Posts loading first, then suspends on the reset call; each outcome posts loading false
     * before its result event.
     */
    fun resetPassword() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            var apiResponse = authRepository.resetPassword(
                memberNumber.value!!,
                verifyToken.value!!,
                countryCode.value!!,
                mobileNumber.value!!,
                password.value!!,
                confirmPassword.value!!,
            )
            when (apiResponse.status) {
                ApiStatus.SUCCESS -> {
                    var data = apiResponse.data
                    if (data != null) {
                        // A missing token is stored as an empty string.
                        appManager.accessToken = data.accessToken ?: ""
                        // When both ids are set, only Facebook is linked, because this branch
                        // returns before the WeChat check.
                        if(facebookId.value?.isNotEmpty() == true) {
                            migrateFacebook(data)
                            return@launch
                        }
                        if(weChatId.value?.isNotEmpty() == true) {
                            migrateWeChat(data)
                            return@launch
                        }
                        isLoading.postValue(Event(false))
                        resetPasswordSuccess.postValue(Event(data))
                    } else {
                        isLoading.postValue(Event(false))
                        resetPasswordFail.postValue(Event(apiResponse.error))
                    }
                }
                ApiStatus.ERROR -> {
                    // A refusal ends the loading and carries the server's message.
                    isLoading.postValue(Event(false))
                    resetPasswordFail.postValue(Event(apiResponse.error))
                }
                else -> {}
            }
        }
    }

}
