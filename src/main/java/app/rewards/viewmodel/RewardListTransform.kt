/*
 * Writes an incoming value into a MediatorLiveData, with n choosing the mapping. Rewards pass
 * through or default to empty. Cars, given as a plain list or wrapped in a SingleUseValue, are
 * kept only while still parked. Parking-coupon rewards get couponQuantity copied from
 * carParkCouponQuantity. Case 4 passes the value through raw, and any other n marks a payment slip
 * as checked. All casts are unchecked, so the value must match what n expects.
 */
package app.rewards.viewmodel

import androidx.lifecycle.MediatorLiveData
import app.lifecycle.observer.SingleUseValue
import app.parking.Car
import app.ui.adapters.PaymentSlipViewItem
import com.weldavik.app.model.rewards.Reward

class RewardListTransform<T>(private val n: Int, private val liveData: MediatorLiveData<T>) :
    (Any?) -> Unit by { list: Any? ->
        when (n) {
            0 -> liveData.setValue((list ?: emptyList<Reward>()) as T)
            1 -> liveData.setValue(((list as List<Car>?)
                ?.filter { it.parkingInfo?.driveInTime != null && it.parkingInfo?.checkoutTime == null }
                ?: emptyList<Car>()) as T)
            2 -> liveData.setValue((((list as SingleUseValue<*>?)?.value as List<Car>?)
                ?.filter { it.parkingInfo?.driveInTime != null && it.parkingInfo?.checkoutTime == null }
                ?: emptyList<Car>()) as T)
            // Unlike the car cases, a null list here gives null rather than an empty list.
            3 -> liveData.setValue(((list as List<Reward>?)
                ?.filter { it.isParkingCoupon == true && it.carParkCouponQuantity != 0 }
                ?.map {
                    it.copy(
                        couponQuantity = it.carParkCouponQuantity
                    )
                }) as T)
            4 -> liveData.setValue(list as T)
            else -> {
                (list as PaymentSlipViewItem?)?.let { item ->
                    val currents = liveData.getValue() as List<PaymentSlipViewItem>?
                    liveData.setValue(currents?.map {
                        // Example: with slips A, B and C and item B, only B ends up checked. A
                        // null current list stays null.
                        it.copy(checked = it.slipId == item.slipId)
                    } as T)
                }
            }
        }
    }
