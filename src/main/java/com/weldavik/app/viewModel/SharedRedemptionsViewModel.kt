/*
 * Loads the user's redemptions into the redemptions LiveData, with isLoading true while the
 * repository calls run. getParkingRedemptionList keeps only parking coupons, while
 * getRedemptionList keeps every reward and, for AVAILABLE, sets each parking coupon's quantity to
 * the total across the user's cars.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import kotlinx.coroutines.launch

class SharedRedemptionsViewModel(
    private val redemptionsRepository: IRedemptionsRepository,
    private val parkingRepository: IParkingRepository
)  : ViewModel() {

    val viewPagerCurrentPage = MutableLiveData<Int>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    var redemptions = MutableLiveData<List<Reward>>()

    fun getParkingRedemptionList(status: RewardStatus) {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val response = redemptionsRepository.getRedemptionList(status)
            isLoading.value = Event(false)

            // A parking coupon is kept when its quantity is null or non-zero, and a null response
            // sets redemptions to null.
            val list = response.data
                ?.filter { it.isParkingCoupon == true && (it.carParkCouponQuantity == null || it.carParkCouponQuantity != 0)}
                ?.map { item -> item.copy(carParkCouponQuantity = item.carParkCouponQuantity) }
            redemptions.value = list
        }
    }

    fun getRedemptionList(status: RewardStatus) {
        viewModelScope.launch {
            isLoading.value = Event(true)

            // Cars are fetched only for AVAILABLE, so for any other status every parking coupon
            // ends up with a null couponQuantity.
            val suiteList = arrayListOf<Car>()
            if (status == RewardStatus.AVAILABLE) {
                val carResponse = parkingRepository.getMyCars()
                suiteList.addAll(carResponse.data ?: ArrayList())
            }

            val response = redemptionsRepository.getRedemptionList(status)
            isLoading.value = Event(false)

            // Total coupon quantity per gift across all of the user's cars
            val allCoupons = suiteList.mapNotNull {  it.parkingInfo?.coupons  }.flatten()
            // Example: gift 7 with quantity 2 on one car and 3 on another sums to 5, and a null
            // quantity counts as 0.
            val groupedCoupons = allCoupons.groupBy { it.giftId }
            val resultMap = groupedCoupons.mapValues { (_, rewards) -> rewards.sumOf { reward: Reward -> reward.couponQuantity ?: 0 } }

            // A parking reward whose giftId no car holds gets a null couponQuantity, and a null
            // response gives an empty list.
            redemptions.value = response.data?.map { reward ->
                if (reward.isParkingCoupon == true) reward.copy(couponQuantity = resultMap[reward.giftId])
                else reward
            } ?: emptyList()
        }
    }
}
