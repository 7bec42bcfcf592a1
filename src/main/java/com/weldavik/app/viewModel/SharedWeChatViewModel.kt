/*
 * Runs a two-step WeChat sign-in on the view model's scope and reports each step through one-shot
 * LiveData events. getAuthData trades the authCode for a token and open ID and stores them on the
 * shared service. getWeChatUser then reads those two values to fetch the union ID, so it must run
 * only after getAuthData has succeeded. Either step's error path posts isLoading as false plus an
 * ApiError with code -1.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.weChat.WeChatData
import com.weldavik.app.model.weChat.WeChatUser
import com.weldavik.app.repository.weChat.IWeChatRepository
import com.weldavik.app.service.base.IWeChatService
import kotlinx.coroutines.launch

class SharedWeChatViewModel(private val weChatRepository: IWeChatRepository,
                               private val weChatService: IWeChatService) : ViewModel() {

    val authCode = MutableLiveData<String>()
    val isLoading = MutableLiveData<Event<Boolean>>()

    val getDataSuccess = MutableLiveData<Event<Unit>>()
    val getDataFail = MutableLiveData<Event<ApiError>>()

    val getUserSuccess = MutableLiveData<Event<Unit>>()
    val getUserFail = MutableLiveData<Event<ApiError>>()

    fun getAuthData() {
        viewModelScope.launch {
            // If authCode holds no value, the coroutine ends before any request, so observers get
            // neither a success nor a failure event.
            val result = weChatRepository.getWeChatData(weChatService.appId,
                    weChatService.appSecret,
                    authCode.value ?: return@launch)

            when (result.status) {
                ApiStatus.SUCCESS -> {
                    // A success with null data still posts getDataSuccess, leaving the service's
                    // token and open ID as they were.
                    result.data?.let {
                        weChatService.accessToken = it.token
                        weChatService.openId = it.openId
                    }

                    getDataSuccess.postValue(Event(Unit))
                }

                ApiStatus.ERROR -> {
                    // isLoading is reset only on the error path; on success the observer is left
                    // to decide when loading ends.
                    isLoading.postValue(Event(false))
                    getDataFail.postValue(Event(ApiError(-1)))
                }
                else -> {}
            }
        }
    }

    fun getWeChatUser() {
        viewModelScope.launch {
            // Both values are written by getAuthData; if either is still null, the non-null
            // assertion throws here.
            val result = weChatRepository.getWeChatUser(weChatService.accessToken!!,
                    weChatService.openId!!)

            when (result.status) {
                ApiStatus.SUCCESS -> {
                    // As above, a success with null data still reports success without setting
                    // unionId.
                    result.data?.let {
                        weChatService.unionId = it.unionId
                    }
                    getUserSuccess.postValue(Event(Unit))
                }
                ApiStatus.ERROR -> {
                    isLoading.postValue(Event(false))
                    getUserFail.postValue(Event(ApiError(-1)))
                }
                else -> {}
            }
        }
    }
}
