/*
 * Drives the phone-number step of registration and login, plus Facebook and WeChat sign-in.
 * Country code and mobile number are combined and validated; the result feeds enableNext and
 * mobileNumberError. checkMemberStatus stores the inputs, asks the repository for the member
 * status, and routes that status to one of the per-status event streams, with an error text chosen
 * by verificationType. Social login fills the ids and phone fields from the result and posts the
 * status; an ACTIVATED member also records the login method and posts loginSuccess. The form
 * observer is attached for the life of the ViewModel in init and removed in onCleared.
 */
package com.weldavik.app.view.register.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.LiveDataFunction2
import com.tormera.app_utils.extension.combineLatest
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.fieldsError
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.enums.MemberStatus
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.enums.error.InputFieldKey
import com.weldavik.app.model.login.LoginResult
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.validator.base.IMobileValidator
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class RegisterMobileViewModel(
    private val authRepository: IAuthRepository,
    private val localeManager: ILocaleManager,
    private val appManager: IAppManager,
    private val weChatService: IWeChatService
) : ViewModel(), KoinComponent {

    /**
     * Injected through Koin rather than the constructor; it is first used inside the combine
     * function that init builds.
     */
    private val mobileValidator: IMobileValidator by inject()

    /**
     * Starts as REGISTER_MOBILE. checkMemberStatus reads it with !! and uses it to choose which
     * status message to post, so it must never be set to null.
     */
    val verificationType = MutableLiveData(VerificationType.REGISTER_MOBILE)
    val countryCode = MutableLiveData<String>()
    val mobileNumber = MutableLiveData<String>()
    val memberNumber = MutableLiveData<String>()
    val facebookId = MutableLiveData<String>()
    val weChatId = MutableLiveData<String>()
    val enableNext = MutableLiveData<Boolean>()
    /**
     * An empty string in the Event means "no error", and several paths post one to clear a
     * previous message.
     */
    val mobileNumberError = MutableLiveData<Event<String>>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    val memberStatusActivated = MutableLiveData<Event<EventType>>()
    val memberStatusPending = MutableLiveData<Event<EventType>>()
    val memberStatusNonActivated = MutableLiveData<Event<EventType>>()
    val memberStatusNonRegistered = MutableLiveData<Event<EventType>>()
    val memberStatusFreezed = MutableLiveData<Event<EventType>>()
    val loginSuccess = MutableLiveData<Event<LoginResult>>()
    val weChatLoginFail = MutableLiveData<Event<ApiError?>>()
    val facebookLoginFail = MutableLiveData<Event<ApiError?>>()
    val isWeChatAppInstalled = MutableLiveData<Event<Boolean>>()

    /**
     * Copies each validity result into enableNext. The instance held here when onCleared runs is
     * the one that gets removed.
     */
    var formObserver: Observer<Boolean> = Observer { enableNext.value = it }

    var formObservable: LiveData<Boolean>

    init {
        formObservable = combineLatest(countryCode,
            mobileNumber,
            object : LiveDataFunction2<String, String, Boolean> {
                override fun apply(p1: String?, p2: String?): Boolean {
                    // A missing value reaches the validator as the text "null", because toString
                    // on a null String? gives that.
                    val valid = mobileValidator.validate(p1.toString(), p2.toString())
                    val exampleLength = mobileValidator.getNumberExampleLength(p1.toString(), p2.toString())
                    // The message appears only when the number is invalid and at least as long as
                    // the example number. With an example length of 8, five invalid digits post ""
                    // and eight invalid digits post the message. A null example length counts as
                    // 0, so any invalid input shows the message.
                    mobileNumberError.value = Event(
                        if (!valid && (p2?.length ?: 0) >= (exampleLength ?: 0)) localeManager.string(R.string.input_mobile_validation) else ""
                    )
                    return valid
                }
            }
        )
        // observeForever has no lifecycle owner, so the combination stays active without a view;
        // onCleared is what detaches it.
        formObservable.observeForever(formObserver)
    }

    override fun onCleared() {
        formObservable.removeObserver(formObserver)
    }

    private fun loginBySocialMedia(socialMedia: SocialMedia) {
        viewModelScope.launch {
            // Loading is not cleared on ACTIVATED, because loginSuccess follows and the screen
            // moves on. Every other success status clears it.
            isLoading.postValue(Event(true))
            val result = authRepository.login(socialMedia)
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    memberNumber.postValue(result.data?.memberNumber)
                    countryCode.postValue(result.data?.countryCode ?: "")
                    mobileNumber.postValue(result.data?.mobileNumber ?: "")
                    when (socialMedia) {
                        SocialMedia.FACEBOOK -> {
                            facebookId.postValue(result.data?.user?.facebookId ?: "")
                        }

                        SocialMedia.WECHAT -> {
                            weChatId.postValue(result.data?.user?.wechatId ?: "")
                        }

                        else -> {}
                    }
                    // also runs even when memberStatus is null; null becomes UNKNOWN, which
                    // postMemberStatus ignores.
                    result.data?.memberStatus.also { status ->
                        postMemberStatus(status ?: MemberStatus.UNKNOWN, when (socialMedia) {
                            SocialMedia.FACEBOOK -> EventType.FACEBOOK
                            SocialMedia.WECHAT -> EventType.WECHAT
                            else -> EventType.MOBILE
                        })
                        if (status == MemberStatus.ACTIVATED) {
                            appManager.lastLoggedInMethod = (
                                when (socialMedia) {
                                    SocialMedia.FACEBOOK -> LoginMethod.FACEBOOK
                                    SocialMedia.WECHAT -> LoginMethod.WECHAT
                                    else -> LoginMethod.NONE
                                }
                            )
                            // result.data cannot be null here, since the ACTIVATED status was read
                            // from it.
                            loginSuccess.postValue(Event(result.data!!))
                        } else {
                            isLoading.postValue(Event(false))
                        }
                    }
                }

                // Loading is always cleared on error. A cancel key for the same platform posts no
                // failure event, so a user who backs out sees no error.
                ApiStatus.ERROR -> {
                    isLoading.postValue(Event(false))
                    when (socialMedia) {
                        SocialMedia.FACEBOOK -> {
                            if (result.error?.error?.key != ErrorKey.FACEBOOK_LOGIN_CANCEL.value) {
                                // The id field receives the error message text, not an id.
                                facebookId.value = result.error?.message ?: ""
                                facebookLoginFail.postValue(Event(result.error))
                            }
                        }

                        SocialMedia.WECHAT -> {
                            if (result.error?.error?.key != ErrorKey.WECHAT_LOGIN_CANCEL.value) {
                                weChatId.value = result.error?.message ?: ""
                                weChatLoginFail.postValue(Event(result.error))
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The inputs are stored before the request so observers and the validator see the submitted
     * values.
     */
    fun checkMemberStatus(countryCode: String, mobileNumber: String) {
        viewModelScope.launch {
            this@RegisterMobileViewModel.countryCode.postValue(countryCode)
            this@RegisterMobileViewModel.mobileNumber.postValue(mobileNumber)
            isLoading.postValue(Event(true))
            val result = authRepository.checkMemberStatus(verificationType.value!!, countryCode, mobileNumber)
            isLoading.postValue(Event(false))
            // Clears any earlier message before the status-specific text below is posted.
            mobileNumberError.postValue(Event(""))
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    memberNumber.postValue(result.data?.memberNumber ?: "")
                    result.data?.memberStatus.also { status ->
                        postMemberStatus(status ?: MemberStatus.UNKNOWN, EventType.MOBILE)
                        // Message choice by mode and status. REGISTER_MOBILE with FREEZE posts the
                        // activated label. LOGIN with FREEZE posts the freezed text. LOGIN with
                        // PENDING posts the not-exists text. REGISTER_MOBILE with PENDING posts
                        // nothing. LOGIN with ACTIVATED posts nothing.
                        if (verificationType.value == VerificationType.REGISTER_MOBILE && (status == MemberStatus.ACTIVATED || status == MemberStatus.NON_ACTIVATED || status == MemberStatus.FREEZE)) {
                            mobileNumberError.postValue(
                                Event(
                                    localeManager.string(R.string.lbl_sign_up_account_activated)
                                )
                            )
                        } else if (
                            (verificationType.value == VerificationType.REGISTER_SOCIAL_MEDIA || verificationType.value == VerificationType.LOGIN) &&
                            (status == MemberStatus.FREEZE || status == MemberStatus.NON_ACTIVATED)
                        ) {
                            mobileNumberError.postValue(Event(localeManager.string(R.string.lbl_sign_in_account_freezed_long)))
                        } else if (
                            verificationType.value == VerificationType.LOGIN &&
                            status != MemberStatus.ACTIVATED
                        ) {
                            mobileNumberError.postValue(Event(localeManager.string(R.string.lbl_sign_in_account_not_exists)))
                        }
                    }
                }

                // Country-code and mobile-number field errors are both mapped to
                // mobileNumberError, so either one shows under the mobile field.
                ApiStatus.ERROR -> {
                    // No general message when there is no error or the field errors were already posted
                    val isFieldError = result.error == null || result.error!!.fieldsError(
                        localeManager.language,
                        hashMapOf(
                            InputFieldKey.COUNTRY_CODE to mobileNumberError,
                            InputFieldKey.MOBILE_NUMBER to mobileNumberError,
                        )
                    )
                    if (!isFieldError) mobileNumberError.postValue(Event(result.error?.error?.message(localeManager.language) ?: ""))
                }

                else -> {}
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Resetting the two inputs also re-runs the
     * combined validation.
     */
    open fun clearReferences() {
        countryCode.value = ""
        mobileNumber.value = ""
        memberNumber.value = ""
        clearSocialMediaPreference()
    }

    fun clearSocialMediaPreference() {
        facebookId.value = ""
        weChatId.value = ""
    }

    /**
     * Sends each known status to its own stream, tagged with the flow that produced it. UNKNOWN
     * and any other value post nothing.
     */
    open fun postMemberStatus(status: MemberStatus, eventType: EventType) {
        when (status) {
            MemberStatus.PENDING -> memberStatusPending.postValue(Event(eventType))
            MemberStatus.FREEZE -> memberStatusFreezed.postValue(Event(eventType))
            MemberStatus.NON_ACTIVATED -> memberStatusNonActivated.postValue(Event(eventType))
            MemberStatus.ACTIVATED -> memberStatusActivated.postValue(Event(eventType))
            MemberStatus.NON_REGISTERED -> memberStatusNonRegistered.postValue(Event(eventType))
            else -> {}
        }
    }

    /**
     * Lets observers of the shared status streams tell whether a status came from WeChat, Facebook
     * or the mobile check.
     */
    enum class EventType {
        WECHAT,
        FACEBOOK,
        MOBILE
    }

    fun loginByFacebook() = loginBySocialMedia(SocialMedia.FACEBOOK)
    fun loginByWeChat() {
        // When WeChat is missing, only false is posted and no login starts; this method never
        // posts true.
        if (!weChatService.isWeChatAppInstalled) isWeChatAppInstalled.postValue(Event(false))
        else loginBySocialMedia(SocialMedia.WECHAT)
    }
}
