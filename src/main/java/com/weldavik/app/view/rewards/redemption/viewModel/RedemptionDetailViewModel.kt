/*
 * Loads one reward's redemption detail and coupon QR data through the two repositories and exposes
 * the results as LiveData, with one-shot Event wrappers for loading flags, failures and results.
 * The constructor's item seeds redemption, whose giftId every later call reads.
 * getRedemptionDetail refreshes it, derives redemptionState, availableQuantity and footer
 * visibility, and resets useCouponQuantity to 1. increaseQuantity and decreaseQuantity keep that
 * count within range, and getCouponInfo reads it with a non-null assertion, so it expects a prior
 * successful detail load of an AVAILABLE reward.
 */
package com.weldavik.app.view.rewards.redemption.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

open class RedemptionDetailViewModel(
    val item: Reward,
    private val redemptionsRepository: IRedemptionsRepository,
    private val parkingRepository: IParkingRepository
) : ViewModel() {
    val isLoading = MutableLiveData<Event<Boolean>>()
    val isDetailLoading = MutableLiveData<Event<Boolean>>()
    val isCouponLoading = MutableLiveData<Event<Boolean>>()
    val redemption = MutableLiveData<Reward>()
    val useCouponQuantity = MutableLiveData<Int>()
    val availableQuantity = MutableLiveData<Int>()
    val redemptionState = MutableLiveData(RedemptionState.NONE)
    val showActionFooter = MutableLiveData(false)
    val quantityRelatedMessageEnabled = MutableLiveData(false)

    val getRedemptionDetailFail = MutableLiveData<Event<ApiError?>>()
    val redemptionNotFound = MutableLiveData<Event<Unit>>()
    val getCouponInfoFailed = MutableLiveData<Event<ApiError?>>()
    val couponQrCodeExpiryDuration = MutableLiveData<Event<Long>>()
    val couponQrCode = MutableLiveData<Event<String?>>()
    val useCouponSuccess = MutableLiveData<Event<Unit>>()
    val useCouponFailed = MutableLiveData<Event<Unit>>()


    private val _myCars: MutableLiveData<List<Car>?> = MutableLiveData(null)
    /**
     * Turns a null car list into an empty one, so observers of this source never receive null.
     */
    private val myCars: LiveData<List<Car>> = MediatorLiveData<List<Car>>().apply {
        value = emptyList()
        addSource(_myCars) { cars ->
            value = cars ?: emptyList()
        }
    }

    // Only cars that have driven in and not yet checked out
    val myCarsInCarParkOnly: LiveData<List<Car>> =
        MediatorLiveData<List<Car>>().apply {
            // Seeded from myCars, which starts empty, so the filtered list is empty until cars are
            // loaded.
            value = myCars.value ?: emptyList()
            addSource(myCars) { cars ->
                value = cars?.filter { car ->
                    car.parkingInfo?.driveInTime != null && car.parkingInfo?.checkoutTime == null
                }.orEmpty()
            }
        }

    init {
        // Parking coupons keep their count in carParkCouponQuantity; copying it into
        // couponQuantity lets later code read one field for both kinds of reward.
        redemption.value = item.copy(
            couponQuantity = if (item.isParkingCoupon == true)
                item.carParkCouponQuantity else
                item.couponQuantity
        )
    }

    fun decreaseQuantity() {
        // Never goes below 1: a count of 1 stays 1, and an unset count also becomes 1 because
        // max(-1, 1) is 1.
        useCouponQuantity.value = max((useCouponQuantity.value ?: 0) - 1, 1)
        quantityRelatedMessageEnabled.value = false
    }

    fun getCouponInfo() {
        viewModelScope.launch {
            isCouponLoading.value = Event(true)
            // Both non-null assertions throw inside the coroutine if the reward has no giftId or
            // no quantity has been chosen yet.
            val resource = redemptionsRepository.getCouponInfo(
                redemption.value?.giftId!!,
                useCouponQuantity.value!!
            )
            // Cleared before branching on the status, so the spinner also stops on statuses that
            // are neither success nor error.
            isCouponLoading.value = Event(false)
            when (resource.status) {
                ApiStatus.SUCCESS ->
                    resource.data?.let { couponInfo ->
                        couponQrCode.value = Event(couponInfo.qrCode)
                        couponQrCodeExpiryDuration.value = Event(couponInfo.expireInSec)
                    }

                ApiStatus.ERROR ->
                    getCouponInfoFailed.value = Event(resource.error)

                else -> {}
            }
        }
    }

    fun getRedemptionDetail(applyToCar: Boolean = false) {
        viewModelScope.launch {
            // A missing giftId shows the full-screen loader, but the next step ends the call at
            // once, so only the detail loader covers a real request.
            if (redemption.value?.giftId == null)
                isLoading.value = Event(true)
            else
                isDetailLoading.value = Event(true)
            val giftId = redemption.value?.giftId ?: run {
                isLoading.value = Event(false)
                return@launch
            }
            val resource =
                redemptionsRepository.getRedemptionDetail(
                    giftId,
                    item.status!!
                )
            // Cars are fetched only for parking coupons and before the loading flags are cleared,
            // so the loader spans both requests; a failed car call leaves an empty list.
            if (resource.data?.isParkingCoupon == true) {
                val carResource = parkingRepository
                    .getMyCars()
                _myCars.value = carResource.data ?: emptyList()
            }
            isLoading.value = Event(false)
            isDetailLoading.value = Event(false)
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    // On success, data is asserted non-null.
                    val redemptionItem = resource.data!!.let {
                        it.copy(
                            status = it.status,
                            couponQuantity = if (it.isParkingCoupon == true)
                                it.carParkCouponQuantity else
                                it.couponQuantity
                        )
                    }
                    redemption.value = redemptionItem
                    val state =
                        if (redemptionItem.status != RewardStatus.AVAILABLE)
                            RedemptionState.NONE
                        else {
                            // Also published as availableQuantity, which increaseQuantity uses as
                            // its upper bound.
                            val availableQuantity = (redemptionItem.couponQuantity ?: 0)
                                .also {
                                    this@RedemptionDetailViewModel.availableQuantity.value = it
                                }
                            useCouponQuantity.value = 1
                            // Examples: 0 coupons gives NONE; 3 coupons with no unique redemption
                            // code gives REDEEM_QUANTITY; 3 with a unique code, or exactly 1,
                            // gives AVAILABLE.
                            when {
                                availableQuantity <= 0 -> RedemptionState.NONE
                                availableQuantity > 1 &&
                                        redemptionItem.uniqueRedemptionCode == null ->
                                    RedemptionState.REDEEM_QUANTITY

                                else -> RedemptionState.AVAILABLE
                            }
                        }

                    // _myCars is refreshed only when the detail is a parking coupon; the
                    // isParkingCoupon check keeps an older list from counting for other rewards.
                    val hasActiveParking = redemptionItem.isParkingCoupon == true
                            && _myCars.value?.any { carInfo ->
                        carInfo.parkingInfo?.driveInTime != null &&
                                carInfo.parkingInfo?.checkoutTime == null
                    } == true
                    val isActive = state == RedemptionState.AVAILABLE ||
                            state == RedemptionState.REDEEM_QUANTITY
                    // With a car currently parked, the footer appears when applyToCar is false, or
                    // when it is true and the reward allows applying to a car; otherwise it needs
                    // showQrCode.
                    showActionFooter.value = if (hasActiveParking) {
                        isActive && (
                                (applyToCar && redemptionItem.applyToCarEnabled == true) ||
                                        !applyToCar)
                    } else {
                        isActive && redemptionItem.showQrCode == true
                    }
                    redemptionState.value = state
                }

                ApiStatus.ERROR -> {
                    // A not-found error key gets its own event, so the screen can treat a missing
                    // redemption apart from other failures.
                    if (resource.error?.error?.key == ErrorKey.REDEMPTION_NOT_FOUND.value) {
                        redemptionNotFound.value = Event(Unit)
                    } else {
                        getRedemptionDetailFail.value = Event(resource.error)
                    }
                }

                else -> {}
            }
        }
    }

    fun increaseQuantity() {
        // Example: with 2 chosen and 2 available, quantity becomes 3 and is clamped to 2, and the
        // message flag turns on because 3 > 2.
        val quantity = (useCouponQuantity.value ?: 0) + 1
        val remain = availableQuantity.value ?: 0
        useCouponQuantity.value =
            min(quantity, remain)
        quantityRelatedMessageEnabled.value = quantity > remain
    }

    /**
     * REDEEM_QUANTITY means more than one coupon can be picked, AVAILABLE means a single
     * redeemable coupon, and NONE means nothing can be redeemed.
     */
    enum class RedemptionState {
        REDEEM_QUANTITY,
        AVAILABLE,
        NONE
    }
}
