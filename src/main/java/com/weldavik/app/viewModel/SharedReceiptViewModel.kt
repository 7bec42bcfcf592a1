/*
 * Shares receipt-submission state across screens in LiveData fields and loads the receipt form
 * settings. getInfo runs one repository call in viewModelScope, sets isLoading around it, then
 * splits the response into separate fields (shops, limits, payment methods, guideline, quota flag)
 * or posts the error to getInfoFail.
 */
package com.weldavik.app.viewModel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.receipt.TransactionPaymentMethod
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.repository.receipt.IReceiptRepository
import kotlinx.coroutines.launch

class SharedReceiptViewModel(
    private val receiptRepository: IReceiptRepository,
) : ViewModel() {

    val digitalReceipt = MutableLiveData<Bitmap>()
    val receiptAccuracy = MutableLiveData<Float>()
    val viewPagerCurrentPage = MutableLiveData<Int>()
    val isLoading = MutableLiveData<Event<Boolean>>()

    val transactionAmountSubmitted = MutableLiveData<Event<Double>>()
    val transactionAmountMinLimit = MutableLiveData<Event<Double>>()
    val transactionAmountMaxLimit = MutableLiveData<Event<Double>>()
    val receiptBeforeDays = MutableLiveData<Event<Int>>()
    val accuracyGuideline = MutableLiveData<Event<Float>>()
    val selectedShop = MutableLiveData<TransactionShop>()
    val shopList = MutableLiveData<Event<List<TransactionShop>>>()
    val paymentMethods = MutableLiveData<Event<List<TransactionPaymentMethod>>>()
    val getInfoSuccess = MutableLiveData<Event<Unit>>()
    val getInfoFail = MutableLiveData<Event<ApiError?>>()

    val submitReceiptSuccess = MutableLiveData<Event<Unit>>()
    val submitReceiptFail = MutableLiveData<Event<ApiError?>>()
    val hasReceiptQuota = MutableLiveData<Event<Boolean>>()
    val hasReceiptRecord = MutableLiveData<Event<Boolean>>()

    /**
     * Frees image memory by nulling the receipt bitmap and clearing the images of the payment
     * methods held by the current event, read through peekContent; if paymentMethods was never
     * set, only the bitmap is cleared.
     */
    fun clearReferences() {
        digitalReceipt.value = null
        paymentMethods.value?.peekContent()?.forEach { it.image = null }
    }

    fun getInfo() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val response = receiptRepository.getReceiptFormInfo()
            isLoading.postValue(Event(false))

            // Quota example: a todaySubmitAmount of 300 with a max limit of 500 gives true, while
            // missing settings make the max 0.0, so any non-negative amount gives false.
            when (response.status) {
                ApiStatus.SUCCESS -> {
                    // Success is posted before the data fields, even when response.data is null,
                    // in which case no other field is updated.
                    getInfoSuccess.postValue(Event(Unit))
                    response.data?.let {
                        // Missing stores fall back to an empty list, and missing settings fall
                        // back to 0 days, 0.0 limits and a 0 guideline.
                        shopList.postValue(Event(it.stores ?: emptyList()))
                        receiptBeforeDays.postValue(Event(it.settings?.receiptBeforeDays ?: 0))
                        transactionAmountMinLimit.postValue(Event(it.settings?.receiptMinLimit ?: 0.0))
                        transactionAmountMaxLimit.postValue(Event(it.settings?.receiptMaxLimit ?: 0.0))
                        transactionAmountSubmitted.postValue(Event(it.todaySubmitAmount))
                        paymentMethods.postValue(Event(it.methods))
                        accuracyGuideline.postValue(Event(it.settings?.receiptRecognitionGuideline ?: 0.toFloat()))
                        // Quota remains while today's submitted amount is below the max limit
                        hasReceiptQuota.postValue(Event(it.todaySubmitAmount < (it.settings?.receiptMaxLimit ?: 0.0)))
                    }
                }
                ApiStatus.ERROR -> {
                    getInfoFail.postValue(Event(response.error))
                }
                // The LOADING status posts nothing, because isLoading is set by this coroutine
                // itself.
                ApiStatus.LOADING -> {
                }
            }
        }
    }
}
