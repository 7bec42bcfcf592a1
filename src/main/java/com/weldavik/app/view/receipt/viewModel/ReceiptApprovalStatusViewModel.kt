/*
 * Loads receipt transaction history and receipt images through IReceiptRepository and posts the
 * results to LiveData for a view to observe. Each request runs in viewModelScope and sets
 * isLoading around the repository call. Search filters (keyword, filteredDate) are read when
 * history is fetched. currentTransactionId must be set before either image fetch, or that fetch
 * does nothing.
 */
package com.weldavik.app.view.receipt.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.receipt.TransactionSession
import com.weldavik.app.repository.receipt.IReceiptRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

class ReceiptApprovalStatusViewModel(private val receiptRepository: IReceiptRepository) : ViewModel() {

    // Common States
    val currentTransactionId = MutableLiveData<String>()
    val transactionReceiptImage = MutableLiveData<Event<String>>()
    val filteredDate = MutableLiveData<Date>()
    val keyword = MutableLiveData<String>()
    var transactionSessions : MutableLiveData<PagingData<TransactionSession>> = MutableLiveData()


    // Common Loading
    val isLoading = MutableLiveData<Event<Boolean>>()

    /**
     * Holds the running history load so a new request can cancel the previous collection first.
     * Otherwise an older flow could keep posting pages over newer results.
     */
    private var approvalRecordsJob: Job? = null


    /**
     * This runs without waiting for the result and does not reload transactionSessions afterwards.
     */
    fun clearAllHistory() {
        viewModelScope.launch {
            receiptRepository.deleteAllTransactionHistory()
        }
    }

    fun getApprovalStatusRecords(clearSearch: Boolean = false) {

        // Filters are cleared before launching, so the repository call below reads null for both.
        if(clearSearch) {
            keyword.value = null
            filteredDate.value = null
        }

        approvalRecordsJob?.cancel()
        approvalRecordsJob = viewModelScope.launch {

            isLoading.postValue(Event(true))
            val result = receiptRepository.getTransactionHistory(keyword.value, filteredDate.value)
                ?: run { isLoading.postValue(Event(false)); return@launch }
            result.build(this)
                .collect {
                    // The loading flag is set to false on every emitted page, not only the first.
                    isLoading.postValue(Event(false))
                    transactionSessions.postValue(it)
                }
        }
    }


    fun getEPaymentReceiptImage() {

        // Fetch Epayment Receipt
        viewModelScope.launch {

            // With no id set, no request is made and the loading flag is untouched.
            val transactionID = currentTransactionId.value ?: return@launch

            isLoading.postValue(Event(true))
            val result = receiptRepository.getEPaymentReceiptImage(transactionID)
            // Loading is turned off whatever the status, and statuses other than SUCCESS post
            // nothing.
            isLoading.postValue(Event(false))

            when(result.status) {

                ApiStatus.SUCCESS -> {
                    result.data?.let {
                        // A null URL is posted as an empty string, while null data posts nothing.
                        transactionReceiptImage.postValue(Event(it.url ?: ""))
                    }
                }

                else -> {}
            }
        }
    }



    /**
     * Posts into the same transactionReceiptImage as getEPaymentReceiptImage, so observers cannot
     * tell which kind of receipt arrived.
     */
    fun getSaleReceiptImage() {

        // Fetch Sale Receipt
        viewModelScope.launch {

            val transactionID = currentTransactionId.value ?: return@launch

            isLoading.postValue(Event(true))
            val result = receiptRepository.getSaleReceiptImage(transactionID)
            isLoading.postValue(Event(false))

            when(result.status) {

                ApiStatus.SUCCESS -> {
                    result.data?.let {
                        transactionReceiptImage.postValue(Event(it.url ?: ""))
                    }
                }

                else -> {}
            }

        }
    }



}
