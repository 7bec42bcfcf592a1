/*
 * Holds the wallet screen's state as LiveData and fills it from the payment and parking
 * repositories in coroutines on viewModelScope. Most actions raise isLoading, call a repository,
 * then either update the list or record LiveData or wrap the error in a one-shot Event on the
 * matching failure field. Deleting a method or setting a default reloads the list on success, so
 * loadPaymentMethods is where methods, legal texts, the add limit and edit mode get refreshed.
 * deletePayment takes its target from pendingDeletePaymentMethodId, which must be set before it is
 * called.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.localize
import com.weldavik.app.model.wallet.PaymentMethod
import com.weldavik.app.model.wallet.PaymentRecord
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.wallet.IPaymentRepository
import kotlinx.coroutines.launch

class SharedWalletViewModel(
    private val paymentRepository: IPaymentRepository,
    private val parkingRepository: IParkingRepository,
    private val localeManager: ILocaleManager
) : ViewModel() {

    val tnc = MutableLiveData("")
    val pp = MutableLiveData("")

    val isLoading = MutableLiveData<Event<Boolean>>()
    val isEditMode = MutableLiveData(false)
    /**
     * Stays null until the first load finishes; an ERROR result sets an empty list rather than
     * leaving it null.
     */
    val paymentMethods = MutableLiveData<List<PaymentMethod>>(null)
    val addPaymentEnabled = MutableLiveData(false)

    val paymentRecords = MutableLiveData<List<PaymentRecord>>()
    val addPaymentMethodUrl = MutableLiveData<Event<String>>()
    /**
     * Read by deletePayment; when it is null, deletePayment does nothing.
     */
    val pendingDeletePaymentMethodId = MutableLiveData<Int?>()

    val getPaymentMethodInfoFailed = MutableLiveData<Event<ApiError?>>()
    val deletePaymentMethodFailed = MutableLiveData<Event<ApiError?>>()
    val setAsDefaultFailed = MutableLiveData<Event<ApiError?>>()
    val getPaymentRecordsFailed = MutableLiveData<Event<ApiError?>>()
    val addPaymentMethodUrlFailed = MutableLiveData<Event<ApiError?>>()

    val addPaymentMethodSuccess = MutableLiveData<Event<Unit?>>()
    val addPaymentMethodFailed = MutableLiveData<Event<ApiError?>>()
    val paymentMethodDuplicated = MutableLiveData<Event<Unit?>>()

    fun loadPaymentMethods() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val result = paymentRepository.getPaymentMethodInfo()
            // Loading is switched off before the status is checked, so the spinner also stops on
            // ERROR.
            isLoading.value = Event(false)
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    val info = result.data
                    val methods = info?.methods?.toMutableList() ?: mutableListOf()
                    paymentMethods.value = methods
                    // Caps methods at five: with 4 methods adding stays enabled, and with 5 it is
                    // disabled.
                    addPaymentEnabled.value = methods.size < 5
                    tnc.value = info?.text?.tnc?.body.localize()
                    pp.value = info?.text?.pp?.body.localize()
                    // Each successful reload leaves edit mode, including reloads triggered by
                    // delete or set-default.
                    isEditMode.value = false
                }

                ApiStatus.ERROR -> {
                    paymentMethods.value = emptyList()
                    getPaymentMethodInfoFailed.value = Event(result.error)
                }

                ApiStatus.LOADING -> {
                }
            }
        }
    }

    fun deletePayment() {
        viewModelScope.launch {
            val paymentMethodId = pendingDeletePaymentMethodId.value
            if (paymentMethodId == null) return@launch
            isLoading.value = Event(true)
            val result = paymentRepository.deletePaymentMethod(paymentMethodId)
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    // isLoading stays true here because the reload launches its own coroutine,
                    // which sets it false once it finishes.
                    loadPaymentMethods()
                }

                ApiStatus.ERROR -> {
                    isLoading.value = Event(false)
                    deletePaymentMethodFailed.value = Event(result.error)
                }

                ApiStatus.LOADING -> {}
            }
            // Runs for every status, and on SUCCESS it runs before the launched reload completes,
            // so the id is cleared straight away.
            pendingDeletePaymentMethodId.value = null
        }
    }

    fun getParkingPaymentRecords() {
        viewModelScope.launch {
            handleRecords(parkingRepository.getParkingRecords())
        }
    }

    fun setAsDefault(paymentMethodId: Int) {
        viewModelScope.launch {
            isLoading.value = Event(true)
            // Nothing to do when there is no list or the method is already the default one
            val isDefaultPaymentMethod = paymentMethods.value?.any { method ->
                method.id == paymentMethodId && (method.isDefault == true)
            } != false
            // any returns null when the list is null, and null != false is true, so the request is
            // skipped. With method 3 already the default, setAsDefault(3) skips, while
            // setAsDefault(4) goes on to the repository.
            if (isDefaultPaymentMethod) {
                isEditMode.value = false
                isLoading.value = Event(false)
                return@launch
            }
            val result = paymentRepository.setAsDefault(paymentMethodId)
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    loadPaymentMethods()
                }

                ApiStatus.ERROR -> {
                    isLoading.value = Event(false)
                    setAsDefaultFailed.value = Event(result.error)
                }

                ApiStatus.LOADING -> {}
            }
        }
    }

    fun toggleEditMode() {
        // Relies on isEditMode holding a non-null value; it starts as false and every write in
        // this class sets a Boolean.
        isEditMode.value = !isEditMode.value!!
    }

    fun loadPaymentRecords() {
        viewModelScope.launch {
            handleRecords(paymentRepository.getPaymentRecords())
        }
    }

    /**
     * Shared by both record loaders and never touches isLoading. A record with parking extra data
     * gets the parking startTime copied into its own startTime; other records pass through
     * unchanged, and null data gives an empty list.
     */
    private fun handleRecords(resource: Resource<out List<PaymentRecord>?>) {
        when (resource.status) {
            ApiStatus.SUCCESS -> {
                val records = resource.data.orEmpty().map { record ->
                    if (record.extra?.parking != null) record.copy(startTime = record.extra.parking?.startTime) else record
                }
                paymentRecords.value = records
            }

            ApiStatus.ERROR -> getPaymentRecordsFailed.value = Event(resource.error)
            else -> {}
        }
    }

    fun addPaymentMethod() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val result = paymentRepository.addPaymentMethod()
            isLoading.value = Event(false)
            when (result.status) {
                // A SUCCESS result with null data posts nothing, and a null url is posted as an
                // empty string.
                ApiStatus.SUCCESS -> result.data?.let { generatedUrl ->
                    addPaymentMethodUrl.value = Event(generatedUrl.url.orEmpty())
                }
                ApiStatus.ERROR -> addPaymentMethodUrlFailed.value = Event(result.error)
                else -> {}
            }
        }
    }
}
