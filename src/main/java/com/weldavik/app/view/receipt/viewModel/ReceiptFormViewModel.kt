package com.weldavik.app.view.receipt.viewModel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.combineLatest
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.receipt.TransactionPaymentMethod
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.repository.receipt.IReceiptRepository
import java.util.Date
import kotlinx.coroutines.launch

class ReceiptFormViewModel(
    private val receiptRepository: IReceiptRepository
) : ViewModel() {

    /**
     * Receipt form live data
     */
    val digitalReceipt = MutableLiveData<Bitmap>()
    val transactionDate = MutableLiveData<Date>()
    val transactionAmount = MutableLiveData<Double>()
    val receiptNumber = MutableLiveData<String>()
    val shopName = MutableLiveData<String>()
    val shopSampleUrl = MutableLiveData<String>()
    val selectedPaymentMethod = MutableLiveData<TransactionPaymentMethod>()
    val selectedShop = MutableLiveData<TransactionShop>()
    val receiptAccuracy = MutableLiveData<Float>()
    val receiptBeforeDays = MutableLiveData<Int>()
    val paymentMethods = MutableLiveData<MutableList<TransactionPaymentMethod>>()
    val currentImage = MutableLiveData<Pair<Int, Bitmap?>?>()

    /**
     * Other live data
     */
    val isLoading = MutableLiveData<Event<Boolean>>()
    val enableNext = MutableLiveData<Boolean>()
    val transactionAmountError = MutableLiveData<Boolean>()
    val transactionAmountSubmitted = MutableLiveData<Double>()
    val transactionAmountMinLimit = MutableLiveData<Double>()
    val transactionAmountMaxLimit = MutableLiveData<Double>()

    val hasReceiptQuota = MutableLiveData<Boolean>()

    /**
     * Form observable
     */
    private var formObserver = Observer<Boolean> {
        enableNext.value = it
    }
    /**
     * observeForever keeps this observer live with no lifecycle owner, so it must be removed in
     * onCleared or it keeps this view model alive.
     */
    private var formObservable = combineLatest(
        shopName,
        transactionDate,
        transactionAmount,
        receiptNumber,
        digitalReceipt,
        selectedPaymentMethod,
        { shopName, transactionDate, transactionAmount, receiptNumber, digitalReceipt, selectedPaymentMethod ->
            transactionAmountError.value = if (transactionAmount == null || transactionAmount == 0.0) false else transactionAmount < transactionAmountMinLimit.value ?: 0.0
            // Shop name, receipt image, the selected method's image, the date and an amount not
            // under the minimum gate enableNext; the receipt number re-runs this check but never
            // blocks it. As a side effect, transactionAmountError is false for a null or 0.0
            // amount, otherwise amount below the min limit (min 100, amount 50 gives true). A null
            // min counts as 0.0, so it never flags.
            shopName.isNullOrBlank().not()
            && digitalReceipt != null
            && selectedPaymentMethod?.image != null
            && transactionDate != null && (transactionAmount ?: 0.0) > 0.0 && transactionAmountError.value != true
        }
    ).also { it.observeForever(formObserver) }

    /**
     * Form submit observable
     */
    var submitReceiptFormSuccess = MutableLiveData<Event<Unit>>()
    var submitReceiptFormFail = MutableLiveData<Event<ApiError?>>()
    val submitReceiptFailReceiptSubmitted = MutableLiveData<Event<Unit>>()
    val submitReceiptFailReceiptUsed = MutableLiveData<Event<Unit>>()

    /**
     * OnCleared (Called when the view model is cleared)
     */
    override fun onCleared() {
        // This pairs with the observeForever call on formObservable.
        formObservable.removeObserver(formObserver)
    }

    /**
     * Helper methods
     */
    fun addImage(id: Int, bitmap: Bitmap?) {
        val paymentMethod = paymentMethods.value?.firstOrNull { it.id == id }

        if (paymentMethod == null) return

        // The image is set on the shared list entry in place, which notifies no one. Re-assigning
        // selectedPaymentMethod below makes the form check run again.
        paymentMethod.image = bitmap
        currentImage.value = Pair(id, bitmap)

        // If added image is for the current selected payment method
        if (paymentMethod.id == selectedPaymentMethod.value?.id)
        // Update selected payment method to notify that it has image
            selectedPaymentMethod.value = paymentMethod
    }

    fun removeImage(id: Int) {
        val paymentMethod = paymentMethods.value?.firstOrNull { it.id == id }

        if (paymentMethod == null) return

        // Re-assigning selectedPaymentMethod below is what makes the form check see the cleared
        // image and disable next.
        paymentMethod.image = null

        // If removed image is for the current selected payment method
        if (paymentMethod.id == selectedPaymentMethod.value?.id)
        // Update selected payment method to notify that it does not have image
            selectedPaymentMethod.value = paymentMethod
    }

    /**
     * Clear held references
     */
    fun clearReferences() {
        digitalReceipt.value = null
        transactionDate.value = null
        transactionAmount.value = null
        transactionAmountError.value = false
        selectedPaymentMethod.value = null
        selectedShop.value = null
        receiptNumber.value = null
        shopName.value = null
        shopSampleUrl.value = null
        receiptAccuracy.value = 0f
        currentImage.value = null
        // Images are cleared on the same entries, and the list is re-assigned so its observers are
        // notified.
        paymentMethods.value = paymentMethods.value?.map { it.apply { it.image = null } }?.toMutableList()
    }

    /**
     * Business methods
     */
    fun submitReceiptForm() {
        viewModelScope.launch {

            val models = selectedShop.value ?: return@launch
            val paymentMethodId = selectedPaymentMethod.value?.id ?: return@launch
            val receiptAccuracy = receiptAccuracy.value ?: return@launch
            val digitalReceipt = digitalReceipt.value ?: return@launch
            // The image comes from the paymentMethods entry matching the selected id, not from
            // currentImage.
            val currentImage = paymentMethods.value?.firstOrNull { it.id == selectedPaymentMethod.value?.id }?.image ?: return@launch
            isLoading.postValue(Event(true))

            val response = receiptRepository.addTransaction(models, paymentMethodId, receiptAccuracy, digitalReceipt, transactionDate.value, transactionAmount.value, currentImage)

            isLoading.postValue(Event(false))

            when(response.status) {
                ApiStatus.SUCCESS -> {
                    submitReceiptFormSuccess.postValue(Event(Unit))
                }
                ApiStatus.ERROR -> {
                    // A missing error key is passed as an empty string. Only the two known keys
                    // get their own events; anything else goes to submitReceiptFormFail with the
                    // full ApiError.
                    when(ErrorKey.fromString(response.error?.error?.key ?: "")) {
                        ErrorKey.RECEIPT_ALREADY_SUBMITTED -> {
                            submitReceiptFailReceiptSubmitted.postValue(Event(Unit))
                        }
                        ErrorKey.RECEIPT_ALREADY_USED -> {
                            submitReceiptFailReceiptUsed.postValue(Event(Unit))
                        }
                        else -> {
                            submitReceiptFormFail.postValue(Event(response.error))
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
