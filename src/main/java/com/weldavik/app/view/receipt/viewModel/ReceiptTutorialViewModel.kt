/*
 * Loads receipt tutorial content from the repository in viewModelScope and splits it into note,
 * steps and terms LiveData. Loading is signalled by Event(true) before the call and Event(false)
 * after it. After that, a success event follows the three content posts, or the API error is
 * posted as a failure event.
 */
package com.weldavik.app.view.receipt.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.receipt.ReceiptTutorialContent
import com.weldavik.app.repository.receipt.IReceiptRepository

import kotlinx.coroutines.launch

class ReceiptTutorialViewModel(
    private val receiptRepository: IReceiptRepository
) : ViewModel() {

    val isLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val tutorialNote: MutableLiveData<ReceiptTutorialContent> = MutableLiveData()
    val tutorialSteps: MutableLiveData<List<ReceiptTutorialContent>> = MutableLiveData()
    val tutorialTnc: MutableLiveData<ReceiptTutorialContent> = MutableLiveData()
    val getContentSuccess: MutableLiveData<Event<Unit>> = MutableLiveData()
    val getContentFail: MutableLiveData<Event<ApiError?>> = MutableLiveData()

    fun getContent() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val result = receiptRepository.getReceiptTutorialContent()
            // Loading ends before the status check, so it is cleared on success and error alike.
            isLoading.postValue(Event(false))
            when (result.status) {
                // Success with null data posts nothing beyond the loading events, and statuses
                // other than SUCCESS or ERROR are ignored.
                ApiStatus.SUCCESS -> result.data?.let { content ->
                    tutorialNote.postValue(content.intro)
                    tutorialSteps.postValue(content.steps)
                    tutorialTnc.postValue(content.tnc)
                    getContentSuccess.postValue(Event(Unit))
                }
                ApiStatus.ERROR -> getContentFail.postValue(Event(result.error))
                else -> {}
            }
        }
    }
}
