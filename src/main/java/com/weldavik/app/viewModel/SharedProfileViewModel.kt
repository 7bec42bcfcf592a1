/*
 * Backs profile screens with LiveData events for loading the current user and for linking a
 * Facebook or WeChat id to the profile. Each link method first gets the id from the auth
 * repository. If it matches the id already on userManager's user, it reports success straight
 * away. Otherwise it sends a profile update that reuses the user's current names, then re-fetches
 * the user into userManager before posting success. Update errors are split by error key into an
 * "already exists" event or a general failure event, and isLoading wraps only the update request.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.general.User
import com.weldavik.app.model.profile.UpdateProfileParams
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.repository.profile.IProfileRepository
import com.weldavik.app.service.base.IWeChatService
import kotlinx.coroutines.launch

class SharedProfileViewModel constructor(
    private val authRepository: IAuthRepository,
    private val profileRepository: IProfileRepository,
    private val appRepository: IAppRepository,
    private val userManager: IUserManager,
    private val weChatService: IWeChatService,
) : ViewModel() {

    val isLoading = MutableLiveData<Event<Boolean>>()
    val updateFacebookAccountSuccess = MutableLiveData<Event<Unit>>()
    val facebookAccountAlreadyExisted = MutableLiveData<Event<ApiError?>>()
    val updateFacebookAccountFail = MutableLiveData<Event<ApiError?>>()
    val updateWeChatAccountSuccess = MutableLiveData<Event<Unit>>()
    val weChatAccountAlreadyExisted = MutableLiveData<Event<ApiError?>>()
    val updateWeChatAccountFail = MutableLiveData<Event<ApiError?>>()
    val isWeChatAppInstalled = MutableLiveData<Boolean>()
    val user = MutableLiveData<Event<User>>()
    val getUserFailed = MutableLiveData<Event<ApiError?>>()

    /**
     * Sets user only on SUCCESS with non-null data. ERROR posts getUserFailed, whose error may be
     * null, and any other status is ignored. It uses value rather than postValue because
     * viewModelScope runs on the main dispatcher.
     */
    fun getUserProfile() {
        viewModelScope.launch {
            val response = appRepository.getUser()
            when(response.status) {
                ApiStatus.SUCCESS -> {
                    response.data?.let {
                        user.value = Event(it)
                    }
                }
                ApiStatus.ERROR -> getUserFailed.value = Event(response.error)
                else -> {}
            }
        }
    }

    fun updateFacebookAccount() {
        viewModelScope.launch {
            // Only a SUCCESS status continues. Any other outcome, including an error, ends the
            // coroutine without posting anything.
            val fbIdResponse = authRepository.getFacebookId()

            when (fbIdResponse.status) {
                ApiStatus.SUCCESS -> {
                    // Update facebook id
                    if (userManager.user?.facebookId == fbIdResponse.data) {
                        // Equal ids mean nothing needs to change, so success is posted without a
                        // network call. Two nulls also count as equal, for example a missing user
                        // with a null id.
                        updateFacebookAccountSuccess.postValue(Event(Unit))
                        return@launch
                    }

                    isLoading.postValue(Event(true))

                    val facebookId = fbIdResponse.data
                    // Names come from userManager.user with !!, so a missing user or a null name
                    // throws here. Only facebookId differs from the stored profile.
                    val params = UpdateProfileParams(
                        firstName = userManager.user?.firstName!!,
                        lastName = userManager.user?.lastName!!,
                        facebookId = facebookId
                    )
                    val updateProfileResponse = profileRepository.updateProfile(params)

                    when (updateProfileResponse.status) {
                        ApiStatus.SUCCESS -> {
                            // Refresh user profile
                            val userResponse = appRepository.getUser()
                            // If the refresh fails, the old userManager.user is kept, yet success
                            // is still posted below.
                            if (userResponse.status == ApiStatus.SUCCESS) {
                                userManager.user = userResponse.data
                            }
                            isLoading.postValue(Event(false))
                            updateFacebookAccountSuccess.postValue(Event(Unit))
                        }
                        ApiStatus.ERROR -> {
                            // Loading is cleared before branching, so both error events see it
                            // turned off.
                            isLoading.postValue(Event(false))
                            // The key is read through two nullable levels. A null key never
                            // matches and falls through to the general failure event.
                            val errorKey = updateProfileResponse.error?.error?.key
                            if (errorKey == ErrorKey.FACEBOOK_ID_ALREADY_EXIST.value) {
                                facebookAccountAlreadyExisted.postValue(Event(updateProfileResponse.error))
                                return@launch
                            }
                            // Reached for every ERROR whose key is not the Facebook conflict key.
                            updateFacebookAccountFail.postValue(Event(updateProfileResponse.error))
                        }
                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    fun updateWeChatAccount() {
        viewModelScope.launch {
            // Checked before any request. Only false is ever posted, so observers hear about the
            // missing app but not the installed case.
            if (!weChatService.isWeChatAppInstalled) {
                isWeChatAppInstalled.postValue(false)
                return@launch
            }

            // As with Facebook, only SUCCESS continues and other statuses end silently.
            val weChatIdResponse = authRepository.getWeChatId()

            when (weChatIdResponse.status) {
                ApiStatus.SUCCESS -> {
                    // Update we chat id
                    if (userManager.user?.wechatId == weChatIdResponse.data) {
                        // Equal ids, including two nulls, post success without updating the
                        // profile.
                        updateWeChatAccountSuccess.postValue(Event(Unit))
                        return@launch
                    }

                    isLoading.postValue(Event(true))

                    val facebookId = weChatIdResponse.data
                    // The WeChat id held in facebookId is sent as weChatId, with the names read
                    // through !! as in the Facebook flow.
                    val params = UpdateProfileParams(
                        firstName = userManager.user?.firstName!!,
                        lastName = userManager.user?.lastName!!,
                        weChatId = facebookId
                    )
                    val updateProfileResponse = profileRepository.updateProfile(params)

                    when (updateProfileResponse.status) {
                        ApiStatus.SUCCESS -> {
                            // Refresh user profile
                            val userResponse = appRepository.getUser()
                            // A failed refresh leaves the previous userManager.user in place while
                            // success is still reported.
                            if (userResponse.status == ApiStatus.SUCCESS) {
                                userManager.user = userResponse.data
                            }
                            isLoading.postValue(Event(false))
                            updateWeChatAccountSuccess.postValue(Event(Unit))
                        }
                        ApiStatus.ERROR -> {
                            isLoading.postValue(Event(false))
                            val errorKey = updateProfileResponse.error?.error?.key
                            // Only WECHAT_ID_ALREADY_EXIST is treated as a conflict. Every other
                            // error, or a null key, goes to updateWeChatAccountFail.
                            if (errorKey == ErrorKey.WECHAT_ID_ALREADY_EXIST.value) {
                                weChatAccountAlreadyExisted.postValue(Event(updateProfileResponse.error))
                                return@launch
                            }
                            updateWeChatAccountFail.postValue(Event(updateProfileResponse.error))
                        }
                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }
}
