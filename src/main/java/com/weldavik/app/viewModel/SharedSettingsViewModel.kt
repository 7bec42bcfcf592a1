/*
 * Backs the settings screens: on creation it records whether biometric authentication is possible
 * and sets the prompt headline on the bio-auth service. A promotion opt-in change is applied to
 * the cached user first, then sent to the profile repository, and rolled back if the call fails.
 * Biometric registration waits for the service's result before calling the repository. Outcomes of
 * both flows reach observers through LiveData fields, with isLoading set around each network call.
 */
package com.weldavik.app.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.profile.UpdateProfileParams
import com.weldavik.app.repository.profile.IProfileRepository
import com.weldavik.app.service.base.IBioAuthService
import kotlinx.coroutines.launch

class SharedSettingsViewModel(
    private val bioAuthService: IBioAuthService,
    private val profileRepository: IProfileRepository,
    private val userManager: IUserManager,
    private val appManager: IAppManager,
    localeManager: ILocaleManager
) : ViewModel() {
    var toAppSettings: Boolean = false

    /**
     * Set to true just before and to false just after each repository call, in both
     * optInPromotionalInfo and subscribeBioAuth.
     */
    val isLoading = MutableLiveData<Event<Boolean>>()
    val isBioAuthAvailable = MutableLiveData<Boolean>()
    val registerBioAuthSuccess = MutableLiveData<Event<Unit>>()
    val registerBioAuthFail = MutableLiveData<Event<ApiError?>>()
    val toggleOptInPromotionSuccess = MutableLiveData<Event<Unit>>()
    val toggleOptInPromotionFailed = MutableLiveData<Event<ApiError?>>()
    val cancelBioAuth = MutableLiveData<Event<Unit>>()

    init {
        // Read once at construction, so later changes to the device's biometric state are not
        // reflected in this instance.
        isBioAuthAvailable.value = bioAuthService.canAuthenticate()
        bioAuthService.headline = localeManager.string(R.string.lbl_settings_enable_biometrics)
    }

    fun optInPromotionalInfo (
        pushOptIn: Boolean? = null,
        smsOptIn: Boolean? = null,
        emailOptIn: Boolean? = null) {
        viewModelScope.launch {
            // a null argument keeps the user's current setting
            val user = userManager.user
            // The argument wins over the stored value, and a null argument with no cached user
            // yields false; e.g. pushOptIn = null with optInByPush = true gives true, while
            // pushOptIn = false gives false whatever is stored.
            val optInPushValue = (pushOptIn ?: user?.optInByPush) == true
            val optInSMSValue = (smsOptIn ?: user?.optInBySms) == true
            val optInEmailValue = (emailOptIn ?: user?.optInByEmail) == true

            // The cached user is updated before the request is sent; when no user is cached, copy
            // is skipped and it stays null.
            userManager.user = userManager.user?.copy(
                optInPush = optInPushValue.toSZFlag(),
                optInSms = optInSMSValue.toSZFlag(),
                optInEmail = optInEmailValue.toSZFlag()
            )

            isLoading.postValue(Event(true))
            // Empty strings are sent when no user is cached.
            val firstName = userManager.user?.firstName ?: ""
            val lastName = userManager.user?.lastName ?: ""

            val resource = profileRepository.updateProfile(
                UpdateProfileParams(
                    firstName = firstName,
                    lastName = lastName,
                    optInPush = optInPushValue,
                    optInSms = optInSMSValue,
                    optInEmail = optInEmailValue
                )
            )
            isLoading.postValue(Event(false))

            when (resource.status) {
                ApiStatus.SUCCESS -> toggleOptInPromotionSuccess.value = Event(Unit)
                ApiStatus.ERROR -> {
                    // Puts back the snapshot taken before the early update, so the cached user
                    // again holds its earlier values.
                    userManager.user = user
                    toggleOptInPromotionFailed.postValue(Event(resource.error))
                }
                else -> { }
            }
        }
    }


    @SuppressLint("CheckResult")
    fun subscribeBioAuth() {
        // A true emission triggers server-side registration; a false one only raises
        // cancelBioAuth.
        val source = bioAuthService.register()
        source.subscribe {
            if (it) {
                viewModelScope.launch {
                    isLoading.postValue(Event(true))

                    // The app id is passed as both the username and the password to
                    // registerBioAuth.
                    val username = appManager.appId
                    val password = username

                    val resource = profileRepository.registerBioAuth(username, password)
                    isLoading.postValue(Event(false))

                    when (resource.status) {
                        ApiStatus.SUCCESS -> registerBioAuthSuccess.postValue(Event(Unit))
                        ApiStatus.ERROR -> registerBioAuthFail.postValue(Event(resource.error))
                        else -> { }
                    }
                }
            } else {
                // LiveData.setValue must run on the main thread, so this relies on the source
                // emitting there.
                cancelBioAuth.value = Event(Unit)
            }
        }
    }

    fun unsubscribeBioAuth() {
        // Only clears the stored biometric data; no repository call is made and no LiveData is
        // updated.
        appManager.biometricData = null
    }
}
