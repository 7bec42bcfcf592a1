/*
 * Holds the car registration form as LiveData and builds an add-car request from it. The chosen
 * payment item drives three things: the derived verification type, the checked flag in the payment
 * list and which typed number is bound. A forever observer of a combined form check copies its
 * result into enableNext. checkLicensePlateAvailability calls the repository in viewModelScope and
 * reports through one-shot Event wrappers. registerCar reads current values with non-null
 * assertions, so it throws if plate, verification type or bound number has no value.
 */
package com.weldavik.app.view.parking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.combineLatest
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.adapter.PaymentSlipViewItem
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.MobileAction
import com.weldavik.app.model.parking.AddCarParams
import com.weldavik.app.model.parking.Car
import com.weldavik.app.repository.parking.IParkingRepository
import kotlinx.coroutines.launch

/**
 * ViewModel backing the car registration form: vehicle plate, payment method selection,
 * verification input and terms acceptance.
 */
class CarRegisterViewModel(
    private val localeManager: ILocaleManager,
    private val parkingRepository: IParkingRepository,
) : ViewModel() {

    /**
     * Starts null until the user taps a method. It feeds paymentVerificationType, payments and the
     * form check.
     */
    val selectedPaymentMethod = MutableLiveData<PaymentSlipViewItem?>()

    // Payment method id 1 is Octopus; any other selection verifies by credit card.
    val paymentVerificationType =
        selectedPaymentMethod.map { addCard ->
            if (addCard != null) {
                if (addCard.id == 1) Car.VerificationType.OCTOPUS else Car.VerificationType.CREDIT_CARD
            } else {
                null
            }
        }

    // Marks the item matching the current selection as selected.
    val payments: MediatorLiveData<List<PaymentSlipViewItem>> =
        MediatorLiveData<List<PaymentSlipViewItem>>().apply {
            // The seeded item is already checked=true, but selectedPaymentMethod starts null, so
            // the form stays incomplete until a tap. A null item leaves the list untouched.
            addSource(selectedPaymentMethod) { item ->
                if (item != null) {
                    // Selecting id 1 rebuilds the list with checked true for id 1 and false for
                    // every other id. If the list has no value yet, the result stays null.
                    value = value?.map { it.copy(checked = it.id == item.id) }
                }
            }
        }

    /**
     * Written only by formObserver.
     */
    val enableNext = MutableLiveData<Boolean>()

    val vehiclePlate = MutableLiveData("")
    val isVehiclePlateValid = MutableLiveData(true)
    val octopusNumber = MutableLiveData("")
    val octopusNumber2 = MutableLiveData("")
    val creditCardNumber = MutableLiveData("")

    // The card number matching the selected verification type, or "" when none is selected.
    val verificationBinding = combineLatest(
        paymentVerificationType, octopusNumber, creditCardNumber,
    ) { type, octopusCard, creditCard ->
        when (type) {
            // With no payment selected, nothing is bound, and registerCar still fails earlier on
            // the null verification type.
            null -> ""
            Car.VerificationType.OCTOPUS -> octopusCard!!
            Car.VerificationType.CREDIT_CARD -> creditCard!!
        }
    }
    val tncAccepted = MutableLiveData(false)

    private val _selectedPaymentId = MutableLiveData<Int?>(null)
    val selectedPaymentId: LiveData<Int?> = _selectedPaymentId

    private val _isLoading = MutableLiveData<Event<Boolean>>()
    val isLoading: LiveData<Event<Boolean>> = _isLoading

    private val _eventLicensePlateAvailable = MutableLiveData<Event<Boolean>>()
    val eventLicensePlateAvailable: LiveData<Event<Boolean>> = _eventLicensePlateAvailable

    private val _eventActionFailed = MutableLiveData<Event<ApiError?>>()
    val eventActionFailed: LiveData<Event<ApiError?>> = _eventActionFailed

    /**
     * Runs after payments is initialized, since property initializers and init blocks execute top
     * to bottom. This seeds the single Octopus item.
     */
    init {
        payments.value = listOf(
            PaymentSlipViewItem(
                id = 1,
                headline = localeManager.string(R.string.lbl_parking_octopus),
                checked = true,
                action = MobileAction.NONE,
                paymentIcons = listOf("https://assets.example/cms/payment_method/octopus.png"),
            )
        )
    }

    /**
     * Must be declared before formObservable, because formObservable's initializer calls
     * observeForever with it during construction.
     */
    private var formObserver: Observer<Boolean> = Observer { enableNext.value = it }
    /**
     * Recomputed whenever any of the four sources changes. For example, plate "AB123", a selected
     * item and tnc true give true; clearing the plate gives false.
     */
    private var formObservable: LiveData<Boolean> = combineLatest(
        vehiclePlate, octopusNumber,
        selectedPaymentMethod,
        tncAccepted,
    ) { plate, octopus, payment, tnc ->
        // Next needs a non-empty plate, a tapped payment method and accepted terms.
        plate?.isNotEmpty() == true && payment != null && tnc == true
    }.apply { observeForever(formObserver) }

    /**
     * The loading event is set true before the suspending call and false after it, whatever the
     * status.
     */
    fun checkLicensePlateAvailability() {
        viewModelScope.launch {
            _isLoading.value = Event(true)
            // The assertion holds while vehiclePlate keeps its initial "" or a typed string.
            val checkLicencePlateResponse = parkingRepository.checkLicensePlateAvailability(vehiclePlate.value!!)
            _isLoading.value = Event(false)

            when (checkLicencePlateResponse.status) {
                ApiStatus.SUCCESS -> {
                    val carPlateStatus = checkLicencePlateResponse.data
                    // A SUCCESS response without data is treated as an unavailable plate.
                    val isAvailable = carPlateStatus != null && carPlateStatus.available
                    // An unavailable plate is reported through eventLicensePlateAvailable, not as a failure.
                    _eventLicensePlateAvailable.value = Event(isAvailable)
                }
                // Other statuses emit neither event, leaving only the loading reset.
                ApiStatus.ERROR -> _eventActionFailed.value = Event(checkLicencePlateResponse.error)
                else -> Unit
            }
        }
    }

    /** Builds the add-car request from the current form. */
    fun registerCar(touchless: Boolean, autoPayment: Boolean, autoCoupon: Boolean) = AddCarParams(
        vehiclePlate.value!!,
        paymentVerificationType.value!!,
        verificationBinding.value!!,
        selectedPaymentId.value,
        touchless,
        autoPayment,
        autoCoupon,
    )

    /** Records which payment method id the user picked. */
    fun setSelectedPaymentId(id: Int?) {
        viewModelScope.launch {
            // postValue hands the value to the main thread later, so selectedPaymentId is not
            // updated synchronously with this call.
            _selectedPaymentId.postValue(id)
        }
    }
}
