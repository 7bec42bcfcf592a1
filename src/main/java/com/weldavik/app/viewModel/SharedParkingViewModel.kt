/*
 * Keeps the parking screen's state: the user's cars, the selected car, car-park location and
 * vacancy, parking redemptions, and a CarState for the selected car. It also holds one-shot Event
 * LiveData that tell the UI to show dialogs or navigate. Repository calls run in viewModelScope
 * coroutines and write private MutableLiveData. From those, myCars is combined with the rewards,
 * and myCarsInCarParkOnly and selectedCar derive from it. Car and coupon actions call the
 * repository, then refreshCarInfo and getParkingPrice, which recompute CarState from the selected
 * car's drive-in and checkout times. Direct payment takes two steps: attemptCheckoutWithDirectPay
 * stores the order and opens the WeChat or Alipay SDK, then the pay-result subscriptions finish
 * checkout with the stored directPayId.
 */
package com.weldavik.app.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.Translation
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.combineLatest
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.formatToTime
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.parking.AddCarParams
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.parking.Parking
import com.weldavik.app.model.parking.ParkingLocation
import com.weldavik.app.model.parking.UpdateCarSettingsParams
import com.weldavik.app.model.payment.PaymentResult
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import com.weldavik.app.service.base.IAlipayService
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.IWeChatService
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

/**
 * Constructor dependencies are passed in, while notificationService below comes from Koin, which
 * KoinComponent makes available.
 */
@SuppressLint("CheckResult")
class SharedParkingViewModel(
        private val parkingRepository: IParkingRepository,
        private val redemptionsRepository: IRedemptionsRepository,
        private val weChatService: IWeChatService,
        private val alipayService: IAlipayService,
        private val userManager: IUserManager
) : ViewModel(), KoinComponent {
    /**
     * Koin's inject is lazy, so the service is looked up on first use, in refreshCarInfo's
     * sendParkingNotification call.
     */
    private val notificationService: INotificationService by inject()

    /**
     * Set true before and false after repository calls; refreshCarInfo also sets it false after
     * fetching cars, whichever call started the loading.
     */
    val isLoading = MutableLiveData<Event<Boolean>>()

    val navigateFromMenu = MutableLiveData<Boolean>()

    /**
     * Receives errors from the loading calls (getParkingInfo and refreshCarInfo), kept apart from
     * parkingActionFail, which user actions use.
     */
    val getParkingInfoFail = MutableLiveData<Event<ApiError?>>()

    /**
     * Errors from car, coupon and checkout actions that have no dedicated event of their own.
     */
    val parkingActionFail = MutableLiveData<Event<ApiError?>>()

    /**
     * Sorts by drive-in time ascending; cars with no parkingInfo or no driveInTime have a null key
     * and nullsLast puts them at the end, e.g. 08:00, 09:00, then cars not parked.
     */
    private val driveInComparator: Comparator<Car> = compareBy(nullsLast(naturalOrder<Date>())) { it.parkingInfo?.driveInTime }
    /**
     * Ties, which include every car without a drive-in time, are broken by registration plate in
     * natural order.
     */
    private val driveInAndNameComparator: Comparator<Car> = driveInComparator.thenBy { it.registrationPlate }

    /**
     * Available redemptions loaded in getParkingInfo; null until the first successful load, and an
     * input to both parkingRedemptionData and myCars.
     */
    private val _allRedemptionData = MutableLiveData<List<Reward>?>(null)
    /**
     * Emits null until the first redemption list arrives. Each kept reward is copied with
     * couponQuantity replaced by carParkCouponQuantity, e.g. couponQuantity 10 and
     * carParkCouponQuantity 3 is shown as 3. A null carParkCouponQuantity passes the != 0 filter.
     */
    val parkingRedemptionData: LiveData<List<Reward>?> =
            MediatorLiveData<List<Reward>?>().apply {
                value = null
                addSource(_allRedemptionData) { rewards ->
                    // Only parking coupons that still have a car park quantity left
                    value = rewards?.filter { it.isParkingCoupon == true && it.carParkCouponQuantity != 0 }
                            ?.map { it.copy(couponQuantity = it.carParkCouponQuantity) }
                }
            }

    private val _parkingInfoData = MutableLiveData<Parking>()

    val parkingData: LiveData<Parking> get() = _parkingInfoData
    /**
     * The safe call yields null info while the parking value is null.
     */
    val parkingMemberInfo = parkingData.map { it?.info }

    /**
     * Starts with fixed names and addresses in three languages and a count of -1. getParkingInfo
     * later copies in only a new count: the vacancy count, or 0 on error.
     */
    private val _parkingLocationData = MutableLiveData(
        ParkingLocation(listOf(Translation("en", "Sample Plaza"),
            Translation("zh-hk", "樣本廣場"),
            Translation("zh-cn", "样本广场")),
            listOf(Translation("en", "1 Example Road, Sample District"),
                Translation("zh-hk", "樣本區示例路1號"),
                Translation("zh-cn", "样本区示例路1号")),
            22.3182116, 114.1686743, -1)
    )
    val parkingLocationData: LiveData<ParkingLocation> get() = _parkingLocationData

    /**
     * Raw, unsorted car list from the server, null until the first load. refreshCarInfo,
     * updateMyCars, removeCar and getParkingPrice's detail merge write it.
     */
    private val _myCars = MutableLiveData<Event<List<Car>>?>(null)
    /**
     * Rebuilds the shown list whenever the raw cars or the redemptions change. Cars are sorted by
     * drive-in time then plate. Every index held by selectedCarIndex, applyCoupon and
     * getParkingPrice refers to this sorted list, not to _myCars.
     */
    val myCars: LiveData<Event<List<Car>>> = combineLatest(_allRedemptionData, _myCars, parkingData) { allRedemptionList, myCars, normalParkingInfo ->

        val cars =
                myCars?.peekContent()?.sortedWith(driveInAndNameComparator)?.map { car ->
                    val parkingInfo = car.parkingInfo?.let { parkingInfo ->
                        val coupons =
                                parkingInfo.coupons?.map { coupon ->
                                    val realCouponInfo = allRedemptionList?.find { it.giftId == coupon.giftId }
                                    // Takes the car-park quantity from the redemption with the
                                    // same giftId; a coupon with no matching redemption gets null.
                                    coupon.copy(carParkCouponQuantity = realCouponInfo?.carParkCouponQuantity)
                                } ?: listOf()
                        // Missing coupons become an empty list, and the car's isSuspended flag is
                        // copied into parkingInfo.suspended.
                        parkingInfo.copy(coupons = coupons, suspended = car.isSuspended)
                    }
                    // A car without parkingInfo keeps null here.
                    car.copy(parkingInfo = parkingInfo)
                }

        // Emits an empty list rather than null while _myCars has no value yet.
        Event(cars ?: listOf())
    }

    /**
     * Starts empty and tracks myCars through updateCarParkOnly, keeping the sorted order.
     */
    val myCarsInCarParkOnly: LiveData<List<Car>> = MediatorLiveData<List<Car>>().apply {
        value = listOf()
        addSource(myCars) { updateCarParkOnly(this, it) }
    }

    /**
     * Starts null. The public getParkingPrice then returns at once, and selectedCar stays null
     * until setCarIndex or applyCoupon's fallback sets an index.
     */
    private val _selectedCarIndex: MutableLiveData<Int> = MutableLiveData(null)
    val selectedCarIndex: LiveData<Int> = _selectedCarIndex

    /**
     * A null index becomes -1, so getOrNull returns null, as it does past the end, e.g. index 2
     * with two cars.
     */
    val selectedCar: LiveData<Car?> =
            combineLatest(myCars, selectedCarIndex) { cars, selectedIndex -> cars?.peekContent()?.getOrNull(selectedIndex ?: -1) }

    /**
     * Starts Init. getParkingPrice and setCheckoutOutdated move it, and checkout,
     * attemptCheckoutWithDirectPay and validatePayment act only when it is ReadyToCheckout.
     */
    private val _carState: MutableLiveData<CarState> = MutableLiveData(CarState.Init)
    private val carState: LiveData<CarState> = _carState

    val pendingDeleteCouponId = MutableLiveData<String>()

    private val _eventAddCar = MutableLiveData<Event<Unit>>()
    val eventAddCar: LiveData<Event<Unit>> get() = _eventAddCar

    private val _registerCarSuccess = MutableLiveData<Event<Unit>>()
    val registerCarSuccess: LiveData<Event<Unit>> get() = _registerCarSuccess

    private val _eventSkipPayment = MutableLiveData<Event<Unit>>()
    val eventSkipPayment: LiveData<Event<Unit>> get() = _eventSkipPayment

    private val _eventNoCouponCheckout = MutableLiveData<Event<Unit>>()
    val eventNoCouponCheckout: LiveData<Event<Unit>> get() = _eventNoCouponCheckout

    // The use-coupon prompt's answers: the car's coupons, or the parking rewards to get one
    private val _eventViewCoupons = MutableLiveData<Event<Unit>>()
    val eventViewCoupons: LiveData<Event<Unit>> get() = _eventViewCoupons

    private val _eventRewards = MutableLiveData<Event<Unit>>()
    val eventRewards: LiveData<Event<Unit>> get() = _eventRewards

    // Too many coupons have been applied to the vehicle
    private val _eventCouponLimitExceeded = MutableLiveData<Event<Unit>>()
    val eventCouponLimitExceeded: LiveData<Event<Unit>> get() = _eventCouponLimitExceeded

    private val _eventRemoveCarWarning = MutableLiveData<Event<Unit>>()
    val eventRemoveCarWarning: LiveData<Event<Unit>> get() = _eventRemoveCarWarning

    private val _eventRemoveCar = MutableLiveData<Event<Unit>>()
    val eventRemoveCar: LiveData<Event<Unit>> get() = _eventRemoveCar

    private val _eventUpdateCarPayment = MutableLiveData<Event<Unit>>()
    val eventUpdateCarPayment: LiveData<Event<Unit>> get() = _eventUpdateCarPayment

    private val _eventUpdateCarSetting = MutableLiveData<Event<Unit>>()
    val eventUpdateCarSetting: LiveData<Event<Unit>> get() = _eventUpdateCarSetting

    /**
     * Carries the selectedIndex argument that applyCoupon was called with.
     */
    private val _eventApplyCoupon = MutableLiveData<Event<Int>>()
    val eventApplyCoupon: LiveData<Event<Int>> get() = _eventApplyCoupon

    private val _eventCouponNotAvailable = MutableLiveData<Event<Unit>>()
    val eventCouponNotAvailable: LiveData<Event<Unit>> get() = _eventCouponNotAvailable

    /**
     * True when the fresh amount equals the price held in ReadyToCheckout; false when they differ
     * or the state is something else.
     */
    private val _eventValidatePrice = MutableLiveData<Event<Boolean>>()
    val eventValidatePrice: LiveData<Event<Boolean>> get() = _eventValidatePrice

    /**
     * Carries the string the checkout call returns on success.
     */
    private val _eventCheckoutSuccess = MutableLiveData<Event<String>>()
    val eventCheckoutSuccess: LiveData<Event<String>> get() = _eventCheckoutSuccess

    private val _eventMonthlyParker = MutableLiveData<Event<Unit>>()
    val eventMonthlyParker: LiveData<Event<Unit>> get() = _eventMonthlyParker

    private val _eventVerificationCardRegistered = MutableLiveData<Event<Unit>>()
    val eventVerificationCardRegistered: LiveData<Event<Unit>> get() = _eventVerificationCardRegistered

    /**
     * This class only clears it, after a successful checkout.
     */
    val eventPaymentAttempt = MutableLiveData<PaymentAttempt?>()

    private val _paymentMethodProcessSuccess = MutableLiveData<Event<Int>>()
    val paymentMethodProcessSuccess: LiveData<Event<Int>> get() = _paymentMethodProcessSuccess

    /**
     * Gets ApiError(-1) when the WeChat or Alipay SDK reports failure, or the error of the
     * order-creation call.
     */
    private val _paymentMethodProcessFailed = MutableLiveData<Event<ApiError?>>()
    val paymentMethodProcessFailed: LiveData<Event<ApiError?>> get() = _paymentMethodProcessFailed

    /**
     * Subscribed at construction. A login change reloads everything, and a successful SDK payment
     * finishes checkout through checkoutWithDirectPay, which does nothing if no attempt was
     * stored.
     */
    private val subscriptions = listOf(
        userManager.onLoginStatusChanged.subscribe { getParkingInfo() },

        weChatService.onPayResult.subscribe { success ->
            if (success) checkoutWithDirectPay()
            else _paymentMethodProcessFailed.postValue(Event(ApiError(-1)))
        },
        alipayService.onPayResult.subscribe { success ->
            if (success) checkoutWithDirectPay()
            else _paymentMethodProcessFailed.postValue(Event(ApiError(-1)))
        }
    )

    /**
     * Disposes the three subscriptions before the base cleanup, so the services stop calling back
     * into a cleared view model.
     */
    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    /**
     * Set by attemptCheckoutWithDirectPay after the SDK is opened and cleared on a successful
     * checkout. Its directPayId links the SDK result to checkout, and checkout's last branch sends
     * it as orderId.
     */
    private var pendingPaymentInfo: PaymentResult? = null

    private fun checkoutWithDirectPay() {
        pendingPaymentInfo?.let { checkout(directPayId = it.directPayId) }
    }

    /**
     * Logged-out users get an empty list with no network call. On success it updates the ongoing
     * notification and recomputes the selected car's state, index 0 when none is set. It writes
     * with value, so it runs on the main thread that viewModelScope uses.
     */
    private suspend fun refreshCarInfo() {
        if (!userManager.isUserLoggedIn()) {
            _myCars.value = Event(emptyList())
            return
        }

        val result = parkingRepository.getMyCars()
        // Loading is cleared whatever the status.
        isLoading.value = Event(false)
        when (result.status) {
            ApiStatus.SUCCESS -> {
                // A success with null data changes nothing.
                result.data?.let { carListResult ->
                    _myCars.value = Event(carListResult)
                    // The ongoing notification lists the cars in the car park, in the list's order.
                    notificationService.sendParkingNotification(carListResult.sortedWith(driveInAndNameComparator)
                        .filter { it.parkingInfo?.driveInTime != null && it.parkingInfo?.checkoutTime == null })
                    // An Int argument picks the suspend overload, so the state is computed before
                    // refreshCarInfo returns.
                    getParkingPrice(selectedCarIndex.value ?: 0)
                }
            }
            ApiStatus.ERROR -> {
                getParkingInfoFail.postValue(Event(result.error))
            }
            else -> {}
        }
    }

    /**
     * Shared by registerCar, updateCarSettings and updateCarPayment: a successful response is the
     * new full car list and also fires registerCarSuccess, for the settings and payment updates
     * too.
     */
    private fun updateMyCars(result: Resource<List<Car>?>) {
        when (result.status) {
            ApiStatus.SUCCESS -> {
                result.data?.let { carsResult ->
                    _myCars.postValue(Event(carsResult))
                    _registerCarSuccess.postValue(Event(Unit))
                }
            }
            ApiStatus.ERROR -> {
                val errorKey = result.error?.error?.key
                when {
                    // Monthly-parker and already-registered-card errors get their own events; any
                    // other error goes to parkingActionFail.
                    errorKey == ErrorKey.PARKING_MONTHLY_PARKER_EXCEPTION.value -> {
                        _eventMonthlyParker.value = Event(Unit)
                    }
                    errorKey == ErrorKey.PARKING_CARD_REGISTERED_EXCEPTION.value -> {
                        _eventVerificationCardRegistered.value = Event(Unit)
                    }
                    else -> {
                        parkingActionFail.postValue(Event(result.error))
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Same in-car-park test as the notification filter: driveInTime set and checkoutTime null. A
     * null event gives an empty list.
     */
    private fun updateCarParkOnly(liveData: MediatorLiveData<List<Car>>, myCars: Event<List<Car>>?) {
        liveData.value = myCars?.peekContent()?.filter { it.parkingInfo?.driveInTime != null && it.parkingInfo?.checkoutTime == null }
                ?: listOf()
    }

    /**
     * The price falls back to 0.0 when parkingInfo or its amount is null.
     */
    private fun readyToCheckout(car: Car) = CarState.ReadyToCheckout(car.parkingInfo?.amount ?: 0.0)

    /**
     * Callers reach this only for cars with a driveInTime, so parkingInfo is non-null. A null
     * exitCutOffTime formats the current time instead.
     */
    private fun readyToLeave(car: Car) =
            CarState.ReadyToLeave(car.timeUntilCutOff, (car.parkingInfo!!.exitCutOffTime ?: Date()).formatToTime())

    /**
     * Picks the state from the car at index in sorted myCars. A checked-out car gets ReadyToLeave.
     * A car not driven in, or with exitAt already set, gets Verified. Otherwise the detail is
     * fetched for the current amount, e.g. driveInTime set and checkoutTime and exitAt null gives
     * LoadingCheckoutInfo, then ReadyToCheckout with that amount.
     */
    private suspend fun getParkingPrice(index: Int) {
        val car = myCars.value?.peekContent()?.getOrNull(index) ?: return
        val isDrivenIn = car.parkingInfo?.driveInTime != null
        val isCheckOut = isDrivenIn && car.parkingInfo?.checkoutTime != null
        val isReadyToCheckout = isDrivenIn && !isCheckOut && car.parkingInfo?.exitAt == null
        when {
            isCheckOut -> {
                _carState.postValue(readyToLeave(car))
            }
            !isReadyToCheckout -> {
                _carState.postValue(CarState.Verified)
            }
            else -> {
                _carState.postValue(CarState.LoadingCheckoutInfo)
                val carDetail = parkingRepository.getParkingDetail(car.id).data ?: return
                if (index != (_selectedCarIndex.value ?: 0)) {
                    // Selected car index has changed, which means this request is outdated.
                    return
                }

                val carWithNewParkingInfo = car.copy(parkingInfo = carDetail)
                // The fresh detail is merged into the raw list by id, since index refers to the
                // sorted list. The write makes myCars rebuild.
                _myCars.value = Event(_myCars.value?.peekContent()?.map { if (it.id == carWithNewParkingInfo.id) carWithNewParkingInfo else it }
                    ?: listOf())

                // A detail with checkoutTime means the car checked out after the list was loaded.
                if (carDetail.checkoutTime != null) {
                    _carState.postValue(readyToLeave(carWithNewParkingInfo))
                } else {
                    _carState.postValue(readyToCheckout(carWithNewParkingInfo))
                }
            }
        }
    }

    //region Exposed  APIs
    fun getParkingPrice(index: Int? = selectedCarIndex.value) {
        // The default index is read at call time. A null index does nothing, and so does an empty
        // or unloaded raw list.
        if (index == null) return
        if (_myCars.value?.peekContent()?.isNotEmpty() == true) {
            // Launches the suspend overload, so callers such as applyCoupon and the coupon methods
            // do not wait for the new state.
            viewModelScope.launch { getParkingPrice(index) }
        }
    }

    fun getCarState(): LiveData<CarState> {
        return carState
    }

    /**
     * Returns the Job so a caller can join or cancel the reload.
     */
    fun getCars(): Job = viewModelScope.launch {
        refreshCarInfo()
    }

    /**
     * Starts four loads at once: parking info, cars, redemptions and car-park vacancy. None is
     * awaited and they may finish in any order. myCars re-combines as its inputs arrive.
     */
    fun getParkingInfo() {
        viewModelScope.async {
            val result = parkingRepository.getParkingInfo()
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    // Null data returns from this block and keeps the previous value.
                    _parkingInfoData.postValue(result.data ?: return@async)
                }
                ApiStatus.ERROR -> {
                    getParkingInfoFail.postValue(Event(result.error))
                }
                else -> {}
            }
        }

        viewModelScope.async {
            refreshCarInfo()
        }

        viewModelScope.async {
            val result = redemptionsRepository.getRedemptionList(RewardStatus.AVAILABLE)
            if (result.status == ApiStatus.SUCCESS) {
                // A failure keeps the previous list. Null data on success becomes an empty list,
                // which hides every parking coupon.
                _allRedemptionData.value = result.data ?: emptyList()
            }
        }

        viewModelScope.async {
            val result = parkingRepository.getLPVacancy()
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    result.data?.let {
                        // Posts a copy of the current location with only count changed; on error
                        // below the count becomes 0.
                        val parking = _parkingLocationData.value
                        _parkingLocationData.postValue(parking?.copy(count = it.count))
                    }
                }
                ApiStatus.ERROR -> {
                    val parking = _parkingLocationData.value
                    _parkingLocationData.postValue(parking?.copy(count = 0))
                }
                else -> {}
            }
        }
    }

    /**
     * Loading brackets the call. updateMyCars then applies the returned list or routes the error.
     */
    fun registerCar(params: AddCarParams) {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val result = parkingRepository.addCar(params)
            isLoading.value = Event(false)
            updateMyCars(result)
        }
    }

    /**
     * With refresh false only the index changes, as in checkout, where refreshCarInfo then
     * computes the state for index 0.
     */
    fun setCarIndex(index: Int, refresh: Boolean = true) {
        viewModelScope.launch {
            _selectedCarIndex.value = index
            if (refresh) getParkingPrice(index)
        }
    }

    /**
     * Marks the shown checkout info as outdated until the next getParkingPrice call replaces the
     * state.
     */
    fun setCheckoutOutdated() {
        viewModelScope.launch {
            _carState.postValue(CarState.CheckoutInfoOutdated)
        }
    }

    /**
     * This helper and the ones below it, up to showRemoveCarDialog, each emit one event and return
     * the launched Job; they change no other state.
     */
    fun showUseCouponDialog() = viewModelScope.launch {
        _eventNoCouponCheckout.value = Event(Unit)
    }

    fun onViewCouponsClick() = viewModelScope.launch {
        _eventViewCoupons.value = Event(Unit)
    }

    fun onRewardsClick() = viewModelScope.launch {
        _eventRewards.value = Event(Unit)
    }

    fun showSkipPaymentDialog() = viewModelScope.launch {
        _eventSkipPayment.value = Event(Unit)
    }

    fun showCouponLimitExceededDialog() = viewModelScope.launch {
        _eventCouponLimitExceeded.value = Event(Unit)
    }

    fun showRemoveCarDialog() = viewModelScope.launch {
        _eventRemoveCarWarning.postValue(Event(Unit))
    }

    /**
     * Emits only the add-car event; the registration itself runs in registerCar.
     */
    fun addCar() {
        viewModelScope.launch {
            _eventAddCar.postValue(Event(Unit))
        }
    }

    /**
     * With no selection the default index is -1, so the lookup fails and the first car in the car
     * park is used, with index 0 selected. On success eventApplyCoupon still carries the passed
     * selectedIndex, not that fallback 0.
     */
    fun applyCoupon(giftId: String, count: Int, selectedIndex: Int = _selectedCarIndex.value ?: -1) {
        viewModelScope.launch {
            var car = myCars.value?.peekContent()?.getOrNull(selectedIndex) ?: (myCarsInCarParkOnly.value?.firstOrNull()?.also { _selectedCarIndex.value = 0 })

            // With neither a selected car nor a car in the car park, nothing is sent.
            car = car ?: return@launch

            isLoading.postValue(Event(true))
            val responseApply = parkingRepository.applyCouponToCar(car, giftId, count)
            // The list is refreshed before the status is checked, so it reflects the server after
            // a failure too.
            refreshCarInfo()
            isLoading.postValue(Event(false))

            when(responseApply.status) {
                ApiStatus.SUCCESS -> {
                    getParkingPrice()
                    _eventApplyCoupon.postValue(Event(selectedIndex))
                }
                ApiStatus.ERROR -> {
                    val errorKey = responseApply.error?.error?.key
                    when {
                        // A reserve-coupon error gets its own not-available event instead of the
                        // generic failure.
                        errorKey == ErrorKey.PARKING_RESERVE_COUPON_EXCEPTION.value -> {
                            _eventCouponNotAvailable.postValue(Event(Unit))
                        }
                        else -> {
                            parkingActionFail.postValue(Event(responseApply.error))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the three flags for the selected car. updateMyCars applies the returned list, then
     * eventUpdateCarSetting fires whether or not the call succeeded.
     */
    fun updateCarSettings(isCarParkShared: Boolean, isCarParkPublic: Boolean, sendAutoRenewalNotification: Boolean) {
        viewModelScope.launch {
            val car = selectedCar.value ?: throw Exception("selectedCar should not be empty when calling this API.")
            isLoading.postValue(Event(true))
            val params = UpdateCarSettingsParams(isCarParkShared, isCarParkPublic, sendAutoRenewalNotification)
            val result = parkingRepository.updateCarSettings(car.id, params)
            isLoading.postValue(Event(false))
            updateMyCars(result)
            _eventUpdateCarSetting.postValue(Event(Unit))
        }
    }

    /**
     * Same flow as updateCarSettings, but it sets the payment method with paymentId and fires
     * eventUpdateCarPayment afterwards.
     */
    fun updateCarPayment(paymentId: Int) {
        viewModelScope.launch {
            val car = selectedCar.value ?: throw Exception("selectedCar should not be empty when calling this API.")
            isLoading.postValue(Event(true))
            val result = parkingRepository.updateCarPayment(car.id, paymentId)
            isLoading.postValue(Event(false))
            updateMyCars(result)
            _eventUpdateCarPayment.postValue(Event(Unit))
        }
    }

    /**
     * Fetches the parking detail again and compares its amount exactly with the price held in
     * ReadyToCheckout, e.g. held 40.0 and fresh 45.0 posts false. Any other state posts false, and
     * a failed fetch posts nothing.
     */
    fun validatePayment() {
        viewModelScope.launch {
            val state = carState.value!!
            val readyToCheckoutCarState = state as? CarState.ReadyToCheckout
            when (readyToCheckoutCarState) {
                null -> {
                    _eventValidatePrice.postValue(Event(false))
                }
                else -> {
                    val car = selectedCar.value ?: throw Exception("selectedCar should not be empty when calling this API.")
                    val result = parkingRepository.getParkingDetail(car.id)
                    when (result.status) {
                        ApiStatus.SUCCESS -> {
                            val isSamePrice = result.data?.amount == readyToCheckoutCarState.price
                            _eventValidatePrice.postValue(Event(isSamePrice))
                        }
                        else -> {/*DO NOTHING*/
                        }
                    }
                }
            }
        }
    }

    fun checkoutWithPaymentId(id: Int) {
        checkout(paymentId = id)
    }

    /**
     * Pays the ReadyToCheckout price for the selected car and does nothing in any other state. A
     * directPayId means direct-pay checkout and a paymentId means a saved method. With neither, it
     * uses direct pay with 0 and the pending attempt's id as orderId.
     */
    fun checkout(paymentId: Int? = null, directPayId: Int? = null) {
        viewModelScope.launch {
            val car = selectedCar.value ?: return@launch
            val state = carState.value!!
            val readyToCheckoutCarState = state as? CarState.ReadyToCheckout
            when (readyToCheckoutCarState) {
                null -> {}
                else -> {
                    isLoading.postValue(Event(true))

                    val result = when {
                        directPayId != null -> parkingRepository.checkoutDirectPay(car, readyToCheckoutCarState.price, directPayId)
                        paymentId != null -> parkingRepository.checkout(car, readyToCheckoutCarState.price, paymentId)
                        else -> {
                            var orderId: Int? = null

                            pendingPaymentInfo?.let {
                                orderId = it.directPayId
                            }

                            parkingRepository.checkoutDirectPay(car, readyToCheckoutCarState.price, 0, orderId = orderId)
                        }
                    }

                    isLoading.postValue(Event(false))
                    when (result.status) {
                        ApiStatus.SUCCESS -> {
                            pendingPaymentInfo = null
                            // Resets the selection to the first car without recomputing;
                            // refreshCarInfo then reloads the list and computes the state for
                            // index 0.
                            setCarIndex(0, false)
                            refreshCarInfo()
                            eventPaymentAttempt.postValue(null)
                            // A success without data emits no checkout event, though the resets
                            // above have already run.
                            _eventCheckoutSuccess.postValue(Event(result.data ?: return@launch))
                        }
                        ApiStatus.ERROR -> {
                            parkingActionFail.postValue(Event(result.error))
                        }
                        else -> {/*DO NOTHING*/
                        }
                    }
                }
            }
        }
    }

    /**
     * The stored attempt is what the SDK result handlers in subscriptions later use to complete checkout.
     */
    fun attemptCheckoutWithDirectPay(type: PaymentType, activity: Activity) {
        // Creates a payment order for the ReadyToCheckout price, then opens the Alipay SDK with
        // the activity or WeChat with its order. For other types no SDK opens, but the result is
        // still stored.
        viewModelScope.launch {
            val car = selectedCar.value ?: return@launch
            val state = carState.value!!
            val readyToCheckoutCarState = state as? CarState.ReadyToCheckout
            when (readyToCheckoutCarState) {
                null -> {}
                else -> {
                    isLoading.postValue(Event(true))
                    val result = parkingRepository.checkoutDirectPayAttempt(car, readyToCheckoutCarState.price, type)
                    when (result.status) {
                        ApiStatus.SUCCESS -> {
                            isLoading.postValue(Event(false))
                            when (type) {
                                PaymentType.ALIPAY -> {
                                    alipayService.pay(activity, result.data?.alipayOrder!!)
                                }
                                PaymentType.WECHAT_PAY -> {
                                    weChatService.pay(result.data?.wechatOrder!!)
                                }
                                else -> { /* Do Nothing */
                                }
                            }
                            // Stored after the SDK call returns; a pay-result subscription reads
                            // it when the SDK reports back.
                            pendingPaymentInfo = result.data
                        }
                        ApiStatus.ERROR -> {
                            isLoading.postValue(Event(false))
                            _paymentMethodProcessFailed.postValue(Event(result.error))
                        }
                        else -> {/*DO NOTHING*/
                        }
                    }
                }
            }
        }
    }


    /**
     * The current quantity comes from the selected car's coupon with this giftId, or 0 if there is
     * none, e.g. 2 reserved requests 3. The list is refreshed always, and the state is recomputed
     * only on success.
     */
    fun increaseCouponQuantity(giftId: String) {
        viewModelScope.launch {
            val car = selectedCar.value ?: return@launch

            isLoading.postValue(Event(true))
            // Reserves one more coupon of this gift on the selected car: the reserve call sets the total, as in decreaseCouponQuantity.
            val carResult = parkingRepository.applyCouponToCar(car, giftId, (car.parkingInfo?.coupons?.firstOrNull { it.giftId == giftId }?.couponQuantity ?: 0) + 1)
            refreshCarInfo()
            isLoading.postValue(Event(false))
            when (carResult.status) {
                ApiStatus.SUCCESS -> getParkingPrice()
                ApiStatus.ERROR ->  parkingActionFail.postValue(Event(carResult.error))
                else -> {}
            }
        }
    }

    /**
     * The car must hold this coupon with a quantity, or the non-null assertions and first throw. A
     * quantity of 0 or less goes to removeCoupon, which runs its own coroutine and loading.
     * Otherwise, e.g. 3 removes the coupon, then applies 2. Only the re-apply result decides the
     * event that follows.
     */
    fun decreaseCouponQuantity(giftId: String) {
        viewModelScope.launch {
            val car = selectedCar.value ?: return@launch
            isLoading.postValue(Event(true))
            val couponQuantity = car.parkingInfo!!.coupons!!.first { it.giftId == giftId }.couponQuantity!!
            when {
                couponQuantity <= 0 -> removeCoupon(giftId)
                else -> {
                    // 1. remove coupon
                    parkingRepository.removeCouponFromCar(car, giftId)
                    // 2. add coupon with quantity - 1
                    val carResult = parkingRepository.applyCouponToCar(car, giftId, couponQuantity - 1)
                    refreshCarInfo()
                    isLoading.postValue(Event(false))

                    when (carResult.status) {
                        ApiStatus.SUCCESS -> getParkingPrice()
                        ApiStatus.ERROR -> parkingActionFail.postValue(Event(carResult.error))
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The delete response is the remaining car list and replaces _myCars directly, with null data
     * giving an empty list. The index is unchanged, so selectedCar resolves again against the
     * shorter list.
     */
    fun removeCar() {
        viewModelScope.launch {
            val car = selectedCar.value ?: return@launch
            val id = car.id
            isLoading.postValue(Event(true))
            val deleteResult = parkingRepository.removeCar(id)
            isLoading.postValue(Event(false))
            when (deleteResult.status) {
                ApiStatus.SUCCESS -> {
                    _myCars.value = Event(deleteResult.data ?: listOf())
                    _eventRemoveCar.value = Event(Unit)
                }
                ApiStatus.ERROR -> parkingActionFail.postValue(Event(deleteResult.error))
                else -> {}
            }
        }
    }

    /**
     * Removes the giftId coupon from the selected car and refreshes the list whatever the result;
     * the state is recomputed only on success.
     */
    fun removeCoupon(giftId: String) {
        viewModelScope.launch {
            val car = selectedCar.value ?: return@launch
            isLoading.postValue(Event(true))
            val carResult = parkingRepository.removeCouponFromCar(car, giftId)
            refreshCarInfo()
            isLoading.postValue(Event(false))
            when (carResult.status) {
                ApiStatus.SUCCESS -> getParkingPrice()
                ApiStatus.ERROR -> parkingActionFail.postValue(Event(carResult.error))
                else -> {}
            }
        }
    }
    //endregion
}
