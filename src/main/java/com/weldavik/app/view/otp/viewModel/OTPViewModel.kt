/*
 * Drives a one-time-code screen, where a code is requested for a member's mobile number and the
 * entered code is then verified through the auth repository. The screen must set the verification
 * type, member number, country code and mobile number first, because both calls force-unwrap them.
 * An optional Facebook or WeChat id can also be set. Each call clears the error events, shows
 * loading around the repository call, and reports the result as one-shot Event LiveData. A verify
 * that succeeds also records the login method on the app manager.
 */
package com.weldavik.app.view.otp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.model.register.OtpVerifyCodeResult
import com.weldavik.app.repository.IAuthRepository

import kotlinx.coroutines.launch

class OTPViewModel(private val authRepository: IAuthRepository, private val localeManager: ILocaleManager, private val appManager: IAppManager) : ViewModel() {
    val code = MutableLiveData<String>()
    val verificationType = MutableLiveData(VerificationType.REGISTER_MOBILE)
    val isLoading = MutableLiveData<Event<Boolean>>()
    val enableNext = MutableLiveData<Boolean>()
    val memberNumber = MutableLiveData<String>()
    val mobileNumber = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val facebookId = MutableLiveData<String>()
    val wechatId = MutableLiveData<String>()

    /**
     * Set on every verify attempt, but copied to the app manager only on success, so a failed
     * attempt leaves the stored method unchanged.
     */
    private var potentialLoginMethod: LoginMethod = LoginMethod.NONE
    val codeError = MutableLiveData<Event<String>>()
    val codeAttemptError = MutableLiveData<Event<Boolean>>()
    val requestOtpSuccess = MutableLiveData<Event<Unit>>()
    val requestOtpFail = MutableLiveData<Event<ApiError?>>()
    val verifyOtpSuccess = MutableLiveData<Event<OtpVerifyCodeResult>>()
    val verifyOtpFail = MutableLiveData<Event<ApiError?>>()

    // Next is enabled only once a six-digit code has been entered
    private var codeObserver: Observer<String> = Observer { s -> enableNext.value = s.length == 6 }
    /**
     * A non-empty Facebook id wins over a WeChat id, and with neither the plain mobile call is
     * used. A null code becomes the text "null" rather than throwing.
     */
    private suspend fun verifyOtpResult(): Resource<OtpVerifyCodeResult> {
        return if (!facebookId.value.isNullOrEmpty()) {
            potentialLoginMethod = LoginMethod.FACEBOOK
            authRepository.verifyOtp(verificationType.value!!, memberNumber.value!!, countryCode.value!!, mobileNumber.value!!, code.value.toString(), facebookId.value, SocialMedia.FACEBOOK)
        }
        else if (!wechatId.value.isNullOrEmpty()) {
            potentialLoginMethod = LoginMethod.WECHAT
            authRepository.verifyOtp(verificationType.value!!, memberNumber.value!!, countryCode.value!!, mobileNumber.value!!, code.value.toString(), wechatId.value, SocialMedia.WECHAT)
        }
        else {
            potentialLoginMethod = LoginMethod.MOBILE
            authRepository.verifyOtp(verificationType.value!!, memberNumber.value!!, countryCode.value!!, mobileNumber.value!!, code.value.toString())
        }
    }

    init {
        // A ViewModel has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        code.observeForever(codeObserver)
    }

    override fun onCleared() {
        // Without this, the observer would keep this ViewModel reachable after it is cleared.
        code.removeObserver(codeObserver)
    }

    fun requestOtp() {
        codeError.postValue(Event(""))
        codeAttemptError.postValue(Event(false))

        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val result = authRepository.requestOtp(verificationType.value!!,memberNumber.value!!, countryCode.value!!, mobileNumber.value!!)
            isLoading.postValue(Event(false))
            when(result.status){
                ApiStatus.ERROR -> { requestOtpFail.postValue(Event(result.error)) }
                ApiStatus.SUCCESS -> {
                    val data = result.data
                    if (data != null) {
                        // For example, with currentAttempt 3 and maxAttempt 3 the request
                        // succeeds, while 4 of 3 posts the attempt error. If isSuccess is false
                        // within the limit, nothing is posted.
                        if (data.isSuccess && data.currentAttempt <= data.maxAttempt) {
                            requestOtpSuccess.postValue(Event(Unit))
                        }
                        else if (data.currentAttempt > data.maxAttempt) {
                            codeAttemptError.postValue(Event(true))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun verifyOtp() {
        codeError.postValue(Event(""))
        codeAttemptError.postValue(Event(false))

        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val result = verifyOtpResult()
            isLoading.postValue(Event(false))
            when(result.status){
                ApiStatus.ERROR -> {
                    // A server message, in the current locale language, goes to codeError for
                    // display at the field. Without one, the whole ApiError goes to verifyOtpFail.
                    val msg = result.error?.error?.message(localeManager.language)
                    if (msg != null) {
                        codeError.postValue(Event(msg))
                    }
                    else {
                        verifyOtpFail.postValue(Event(result.error))
                    }
                }
                ApiStatus.SUCCESS -> {
                    appManager.lastLoggedInMethod = potentialLoginMethod
                    // A success result whose data is null throws here.
                    verifyOtpSuccess.postValue(Event(result.data!!))
                }
                else -> {}
            }
        }
    }
}
