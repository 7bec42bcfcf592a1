/*
 * Backs a registration form whose LiveData fields are re-validated together on every change. The
 * combined observable pushes one error event per field and a completeness flag that drives
 * enableNext. It is observed forever from init and detached in onCleared. getRefereeTerms and
 * registerPendingAccount each launch a coroutine in viewModelScope that wraps a repository call in
 * isLoading events. Registration snapshots the current field values into RegisterFormParams and
 * routes the response to a success, field-error, email-error or failure event.
 */
package com.weldavik.app.view.register.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.hasValue
import com.tormera.app_utils.extension.isFalse
import com.tormera.app_utils.extension.isTrue
import com.tormera.app_utils.general.validator.IValidator
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.extension.Event
import com.tormera.app_utils.extension.LiveDataFunction11
import com.weldavik.app.extension.combineLatest
import com.weldavik.app.extension.fieldsError
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.enums.error.InputFieldKey
import com.weldavik.app.model.register.RegisterFormParams
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.validator.base.IMobileValidator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class RegisterFormViewModel(
    private val authRepository: IAuthRepository,
    private val appRepository: IAppRepository,
    private val localeManager: ILocaleManager
) : ViewModel(), KoinComponent {

    /**
     * Koin's inject resolves these lazily, on first use; the three String validators are told
     * apart only by their qualifier names, so a binding under each name must exist when validation
     * first runs.
     */
    private val mobileValidator by inject<IMobileValidator>()
    private val emailValidator by inject<IValidator<String>>(named("validator.email"))
    private val passwordValidator by inject<IValidator<String>>(named("validator.password"))
    private val nameValidator by inject<IValidator<String>>(named("validator.name"))

    /**
     * These start with no value and stay null unless set; registration copies them into the params
     * only when non-null.
     */
    val facebookId = MutableLiveData<String>()
    val wechatId = MutableLiveData<String>()

    /**
     * These two are not part of formObservable, so they never affect enableNext and are passed to
     * the params as they stand.
     */
    val countryCode = MutableLiveData("")
    val mobileNumber = MutableLiveData("")

    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")

    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")

    val tncAccepted = MutableLiveData(false)
    val promotionAccepted = MutableLiveData(false)

    val isReferralMobileSelected = MutableLiveData(false)
    val isReferralCodeSelected = MutableLiveData(false)

    val referralAreaCode = MutableLiveData("")
    val referralMobile = MutableLiveData("")
    val referralCode = MutableLiveData("")

    /**
     * Filled by getRefereeTerms in the current locale language.
     */
    val refereeTermsHeadline = MutableLiveData<Event<String>>()
    val refereeTermsBody = MutableLiveData<Event<String>>()

    val registerPendingAccountSuccess = MutableLiveData<Event<String>>()
    val registerPendingAccountFail = MutableLiveData<Event<ApiError>>()

    /**
     * Mirrors every emission of formObservable through formObserver.
     */
    val enableNext = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Event<Boolean>>()

    /**
     * Each text error emits an empty string when its field passes and a localized message
     * otherwise.
     */
    val firstNameError = MutableLiveData<Event<String>>()
    val lastNameError = MutableLiveData<Event<String>>()
    val emailError = MutableLiveData<Event<String>>()
    /**
     * Carries the validator's own Boolean result, true meaning valid, rather than a message.
     */
    val passwordError = MutableLiveData<Event<Boolean>>()
    val confirmPasswordError = MutableLiveData<Event<String>>()
    val referralMobileError = MutableLiveData<Event<String>>()
    val referralCodeError = MutableLiveData<Event<String>>()

    // Validates every field on each change, publishes the field errors and emits whether the form is complete
    private var formObservable: LiveData<Boolean> =
        combineLatest(
            firstName,
            lastName,
            email,
            password,
            confirmPassword,
            tncAccepted,
            isReferralMobileSelected,
            isReferralCodeSelected,
            referralAreaCode,
            referralMobile,
            referralCode,
            object :
                LiveDataFunction11<String, String, String, String, String, Boolean, Boolean, Boolean, String, String, String, Boolean> {
                override fun apply(
                    firstName: String?,
                    lastName: String?,
                    email: String?,
                    password: String?,
                    confirmPassword: String?,
                    tncAccepted: Boolean?,
                    isReferralMobileSelected: Boolean?,
                    isReferralCodeSelected: Boolean?,
                    referralAreaCode: String?,
                    referralMobile: String?,
                    referralCode: String?
                ): Boolean {
                    // toString on a null String yields the text "null", so the validator may
                    // accept a missing value; the return therefore also checks hasValue for each
                    // text field.
                    val isFirstNameValid = nameValidator.validate(firstName.toString())
                    firstNameError.value = Event(if (isFirstNameValid) "" else localeManager.string(R.string.input_first_name_validation))

                    val isLastNameValid = nameValidator.validate(lastName.toString())
                    lastNameError.value = Event(if (isLastNameValid) "" else localeManager.string(R.string.input_last_name_validation))

                    val isEmailValid = emailValidator.validate(email.toString())
                    emailError.value = Event(if (isEmailValid) "" else localeManager.string(R.string.input_email_validation))

                    val isPasswordValid = passwordValidator.validate(password.toString())
                    passwordError.value = Event(isPasswordValid)

                    // Plain string equality: two empty fields match and show no error, so the
                    // return's hasValue check on confirmPassword is what blocks an empty pair.
                    val isConfirmPasswordValid = password.toString() == confirmPassword.toString()
                    confirmPasswordError.value = Event(if (isConfirmPasswordValid) "" else localeManager.string(R.string.input_confirm_password_validation))

                    val isReferralMobileValid =
                        if (!isReferralMobileSelected.isFalse()) {
                            // The !! casts rely on short-circuiting, because mobileValidator is
                            // reached only after both parts have values; a selected referral with
                            // an empty mobile is invalid without calling the validator.
                            referralAreaCode.hasValue() && referralMobile.hasValue() && mobileValidator.validate(referralAreaCode!!, referralMobile!!)
                        } else {
                            true
                        }
                    referralMobileError.value = Event(if (isReferralMobileValid) "" else localeManager.string(R.string.input_mobile_validation))

                    val isReferralCodeValid =
                        if (!isReferralCodeSelected.isFalse()) {
                            referralCode.hasValue()
                        } else {
                            true
                        }
                    referralCodeError.value = Event(if (isReferralCodeValid) "" else localeManager.string(R.string.input_referral_code_validation))

                    // Every text field must have a value and pass, the terms must be exactly true,
                    // and the referral clause passes if a selected option is valid or neither is
                    // selected. For example, mobile selected but invalid with code unselected
                    // gives false, while both selected with only the code valid still gives true.
                    return firstName.hasValue() &&
                            isFirstNameValid &&
                            lastName.hasValue() &&
                            isLastNameValid &&
                            email.hasValue() &&
                            isEmailValid &&
                            password.hasValue() &&
                            isPasswordValid &&
                            confirmPassword.hasValue() &&
                            isConfirmPasswordValid &&
                            tncAccepted == true &&
                            (
                                    (isReferralMobileSelected.isTrue() && isReferralMobileValid) ||
                                            (isReferralCodeSelected.isTrue() && isReferralCodeValid) ||
                                            (isReferralMobileSelected.isFalse() && isReferralCodeSelected.isFalse())
                                    )
                }
            }
        )

    /**
     * Copies each completeness result into enableNext so the view observes a plain
     * MutableLiveData.
     */
    private var formObserver: Observer<Boolean> = Observer<Boolean> {
        enableNext.value = it
    }

    init {
        // A ViewModel has no LifecycleOwner, so observeForever is used; it must stay paired with
        // the removal in onCleared.
        formObservable.observeForever(formObserver)
    }

    /**
     * Detaches the forever observer so enableNext stops updating once the ViewModel is cleared.
     */
    override fun onCleared() {
        formObservable.removeObserver(formObserver)
    }

    fun getRefereeTerms() {
        viewModelScope.launch {
            // Loading is posted asynchronously, while the terms texts below are set directly on
            // the coroutine's main dispatcher.
            isLoading.postValue(Event(true))
            val response = appRepository.getRefereeTerms()
            // Keeps the loading state for one more second after the response arrives, before
            // hiding it.
            delay(1_000)
            isLoading.postValue(Event(false))
            val data = response.data
            // When the response has no data, only the loading-off event is emitted.
            if (data != null) {
                refereeTermsHeadline.value = Event(data.headline(localeManager.language))
                refereeTermsBody.value = Event(data.body(localeManager.language))
            }
        }
    }

    fun registerPendingAccount() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            // The params capture field values at the moment the coroutine runs, with both consent
            // flags reduced to strict true checks.
            val model = RegisterFormParams(
                countryCode = countryCode.value,
                mobileNumber = mobileNumber.value,
                firstName = firstName.value,
                lastName = lastName.value,
                email = email.value,
                password = password.value,
                confirmPassword = confirmPassword.value,
                isReceiveMarketingInfo = promotionAccepted.value == true,
                isTncAccepted = tncAccepted.value == true,
            )
            // Referral data is copied only for toggles that are true, so both the mobile pair and
            // the code are sent if both are selected.
            if (isReferralMobileSelected.value.isTrue()) {
                referralAreaCode.value?.let {
                    model.referralAreaCode = it
                }
                referralMobile.value?.let {
                    model.referralMobile = it
                }
            }
            if (isReferralCodeSelected.value.isTrue()) {
                referralCode.value?.let {
                    model.referralCode = it
                }
            }
            facebookId.value?.let {
                model.facebookId = it
            }
            wechatId.value?.let {
                model.weChatId = it
            }
            val response =
                authRepository.register(
                    model
                )
            isLoading.postValue(Event(false))
            // Any status other than SUCCESS or ERROR only turns loading off.
            when (response.status) {
                ApiStatus.SUCCESS -> {

                    val result = response.data

                    // If data is null, the safe call plus toString posts the text "null" as the
                    // member number.
                    registerPendingAccountSuccess.postValue(
                        Event(
                            result?.memberNumber.toString()
                        )
                    )

                }

                ApiStatus.ERROR -> {
                    // fieldsError routes server field errors into the matching error LiveData;
                    // server PASSWORD errors go to confirmPasswordError because passwordError
                    // carries a Boolean. The branch runs only on an explicit false, so a null
                    // error posts nothing.
                    if (response.error?.fieldsError(
                            localeManager.language,
                            hashMapOf(
                                InputFieldKey.FIRST_NAME to firstNameError,
                                InputFieldKey.LAST_NAME to lastNameError,
                                InputFieldKey.EMAIL to emailError,
                                InputFieldKey.PASSWORD to confirmPasswordError,
                                InputFieldKey.CONFIRM_PASSWORD to confirmPasswordError,
                                InputFieldKey.REFERRAL_CODE to referralCodeError,
                                InputFieldKey.REFERRAL_MOBILE to referralMobileError,
                            )
                        ) == false
                    ) {
                        // A duplicated-email error is shown under the email field in the current
                        // language; any other unmapped error is emitted whole through
                        // registerPendingAccountFail.
                        if (response.error?.error?.key == ErrorKey.DUPLICATED_EMAIL.value) {
                            emailError.postValue(Event(response.error?.error?.message(localeManager.language) ?: ""))
                        } else {
                            registerPendingAccountFail.postValue(Event(response.error))
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
