/*
 * Backs a profile editing screen whose form fields and per-field error messages are exposed as
 * LiveData for two-way binding. Setting editType picks which inputs are validated: a combined
 * source is built from the relevant fields, and its result drives enableNext through one shared
 * observer that is moved from the old source to the new one on each switch. updateProfile sends
 * the entered values to the profile repository, refreshes the stored user on success and routes
 * known server error keys back to the matching field errors. getReferrerTerms loads localized
 * terms text separately.
 */
package com.weldavik.app.view.profile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.combineLatest
import com.tormera.app_utils.general.validator.IValidator
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.hasContent
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.profile.UpdateProfileParams
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.repository.profile.IProfileRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class EditProfileViewModel(
    private val localeManager: ILocaleManager,
    private val profileRepository: IProfileRepository,
    private val appRepository: IAppRepository,
    private val userManager: IUserManager,
): ViewModel(), KoinComponent {

    /*
    // Private
     */
    private val emailValidator: IValidator<String> by this.inject(named("validator.email"))
    private val passwordValidator: IValidator<String> by this.inject(named("validator.password"))
    private val nameValidator: IValidator<String> by this.inject(named("validator.name"))
    /**
     * The combined validation source for the current editType, or null when that type has no form
     * checks; it is replaced on every editType change.
     */
    private var formObservable: LiveData<Boolean>? = null
    /**
     * Kept as a single instance so it can be detached from the previous formObservable before a
     * new one is attached.
     */
    private val formObserver = androidx.lifecycle.Observer<Boolean> {
        enableNext.value = it
    }
    /*
    // Public
     */
    val editType = MutableLiveData<EditType>()
    /**
     * Inputs start as empty strings, so a fresh form fails the non-empty checks and reports
     * invalid until the user types.
     */
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val email = MutableLiveData("")
    val currentPassword = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val enableNext = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Event<Boolean>>()
    /**
     * Each error field carries an empty string when its input passes and a localized message when
     * it fails.
     */
    val firstNameError = MutableLiveData<Event<String>>()
    val lastNameError = MutableLiveData<Event<String>>()
    val emailError = MutableLiveData<Event<String>>()
    val currentPasswordError = MutableLiveData<Event<String>>()
    val newPasswordError = MutableLiveData<Event<String>>()
    val confirmPasswordError = MutableLiveData<Event<String>>()
    val updateProfileSuccess = MutableLiveData<Event<Unit>>()
    val updateProfileFail = MutableLiveData<Event<ApiError?>>()

    /**
     * Filled by getReferrerTerms in the locale manager's current language.
     */
    val referrerTermsHeadline = MutableLiveData<Event<String>>()
    val referrerTermsIntro= MutableLiveData<Event<String>>()
    val referrerTermsTitle = MutableLiveData<Event<String>>()
    val referrerTermsBody = MutableLiveData<Event<String>>()

    /*
    // Init
     */
    init {
        // Detaching first means only one combined source at a time writes to enableNext.
        this.editType.observeForever(androidx.lifecycle.Observer {
            formObservable?.removeObserver(formObserver)
            when(it){
                EditType.NAME -> {
                    // Both names are checked against the name validator and for emptiness. For
                    // example, first "Ann" and last "" set an empty firstNameError, put the
                    // last-name message into lastNameError and yield false.
                    formObservable = combineLatest(firstName, lastName) { first, last ->
                        val isFirstNameValid = nameValidator.validate("$first")
                        firstNameError.value = Event(if (isFirstNameValid && !first.isNullOrEmpty()) "" else localeManager.string(R.string.input_first_name_validation))

                        val isLastNameValid = nameValidator.validate("$last")
                        lastNameError.value = Event(if (isLastNameValid && !last.isNullOrEmpty()) "" else localeManager.string(R.string.input_last_name_validation))

                        !first.isNullOrEmpty() && !last.isNullOrEmpty() && isFirstNameValid && isLastNameValid
                    }
                    formObservable?.observeForever(formObserver)
                }
                EditType.EMAIL -> {
                    // Only the email gets an error message here; the names are required to be
                    // non-empty but raise no name errors in this mode.
                    formObservable = combineLatest(firstName, lastName, email) { first, last, email ->
                        val isEmailValid = emailValidator.validate("$email")
                        emailError.value = Event(if (isEmailValid) "" else localeManager.string(R.string.input_email_validation))
                        !first.isNullOrEmpty() && !last.isNullOrEmpty() && !email.isNullOrEmpty() && isEmailValid
                    }
                    formObservable?.observeForever(formObserver)
                }
                EditType.PASSWORD -> {
                    // The names count only toward the non-empty checks. The three passwords are
                    // validated, the confirmation must match the new password, and the new
                    // password must differ from the current one.
                    formObservable = combineLatest(
                        firstName,
                        lastName,
                        currentPassword,
                        newPassword,
                        confirmPassword
                    ) { first, last, currPassword, newPassword, confPassword ->
                        val isCurrentPasswordValid = passwordValidator.validate("$currPassword")
                        currentPasswordError.value = Event(if (isCurrentPasswordValid) "" else localeManager.string(R.string.input_password_validation_long))
                        val isNewPasswordValid = passwordValidator.validate("$newPassword")
                        // The templates turn null into the text "null", so two nulls compare
                        // equal; the non-empty checks at the end are what reject null inputs.
                        val isNewConfirmPasswordValid = "$newPassword".equals("$confPassword")
                        confirmPasswordError.value = Event(if (isNewConfirmPasswordValid) "" else localeManager.string(R.string.input_confirm_password_validation))
                        val isNewPasswordSame = "$newPassword".equals("$currPassword")
                        // A failed validator takes priority over the sameness message. For
                        // example, current "Secret123" and new "Secret123" both pass the
                        // validator, so the "must differ" message is shown.
                        newPasswordError.value =
                            Event(if (!isNewPasswordValid) localeManager.string(R.string.input_password_validation_long) else if (isNewPasswordSame) localeManager.string(R.string.input_confirm_new_password_validation) else "")
                        !first.isNullOrEmpty() &&
                        !last.isNullOrEmpty() &&
                        !newPassword.isNullOrEmpty() &&
                        !currPassword.isNullOrEmpty() &&
                        !confPassword.isNullOrEmpty() &&
                        isCurrentPasswordValid &&
                        isNewPasswordValid &&
                        isNewConfirmPasswordValid &&
                        !isNewPasswordSame
                    }
                    formObservable?.observeForever(formObserver)
                }
                else -> {
                    // With no combined source attached, enableNext keeps whatever value it last
                    // had.
                    formObservable = null
                }
            }
        })
    }

    /*
    // Clear
     */
    override fun onCleared() {
        // Removes only the form observer; the editType observer added in init is not removed here.
        formObservable?.removeObserver(formObserver)
    }

    /*
    // API
     */
    fun getReferrerTerms() {
        // The loading flag is cleared one second after the fetch returns. If the response has no
        // data, no terms are published.
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val resource = appRepository.getReferrerTerms()
            delay(1000)
            isLoading.postValue(Event(false))
            resource.data?.let {
                referrerTermsHeadline.value = Event(it.headline(localeManager.language))
                referrerTermsIntro.value = Event(it.intro(localeManager.language))
                referrerTermsTitle.value = Event(it.title(localeManager.language))
                referrerTermsBody.value = Event(it.body(localeManager.language))
            }
        }
    }

    /**
     * Sends the form fields as one update request and reports the outcome through the loading,
     * success, fail and field-error LiveData.
     */
    fun updateProfile() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            // Both names are required; if either is null, the coroutine returns before any request
            // is made.
            val firstName = this@EditProfileViewModel.firstName.value ?: return@launch
            val lastName = this@EditProfileViewModel.lastName.value ?: return@launch
            val email: String? = email.value?.hasContent()
            // Country code and mobile come from the stored user, not from the form.
            val countryCode: String? = userManager.user?.countryCode
            val mobile: String? = userManager.user?.mobile
            val currentPassword = this@EditProfileViewModel.currentPassword.value?.hasContent()
            val newPassword = this@EditProfileViewModel.newPassword.value?.hasContent()
            val confirmPassword = this@EditProfileViewModel.confirmPassword.value?.hasContent()
            val params = UpdateProfileParams(
                firstName = firstName,
                lastName = lastName,
                email = email,
                countryCode = countryCode,
                mobile = mobile,
                currentPassword = currentPassword,
                newPassword = newPassword,
                confirmPassword = confirmPassword
            )
            val resource = profileRepository.updateProfile(params)
            when(resource.status){
                ApiStatus.SUCCESS -> {
                    // The cached user is replaced only if the follow-up fetch succeeds, yet
                    // success is posted either way.
                    appRepository.getUser().also {
                        if (it.status == ApiStatus.SUCCESS){
                            userManager.user = it.data
                        }
                    }
                    isLoading.postValue(Event(false))
                    updateProfileSuccess.postValue(Event(Unit))
                }
                ApiStatus.ERROR -> {
                    isLoading.postValue(Event(false))
                    // Each recognized key posts its message to one field, blanks the sibling
                    // password errors and returns, so updateProfileFail is not posted for it.
                    val errorKey = resource.error?.error?.key
                    if (errorKey == ErrorKey.DUPLICATED_EMAIL.value){
                        emailError.postValue(Event(resource.error?.error?.message(localeManager.language) ?: ""))
                        return@launch
                    }
                    if (errorKey == ErrorKey.SAME_AS_CURRENT_PASSWORD.value){
                        currentPasswordError.postValue(Event(""))
                        confirmPasswordError.postValue(Event(""))
                        newPasswordError.postValue(Event(resource.error?.error?.message(localeManager.language) ?: ""))
                        return@launch
                    }
                    if (errorKey == ErrorKey.CURRENT_PASSWORD_INCORRECT.value){
                        newPasswordError.postValue(Event(""))
                        confirmPasswordError.postValue(Event(""))
                        currentPasswordError.postValue(Event(resource.error?.error?.message(localeManager.language) ?: ""))
                        return@launch
                    }
                    // Errors with any other key, or with no key, go to the generic failure stream
                    // with the whole ApiError.
                    updateProfileFail.postValue(Event(resource.error))
                }
                else -> {}
            }
        }
    }
}
