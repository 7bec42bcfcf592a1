/*
 * Declares the parking data contract: a PublishSubject that emits car lists, and suspend calls
 * that each return a Resource whose payload may be null. The calls cover parking and vacancy info,
 * rewards and coupons attached to cars, payment records, several checkout routes, and adding or
 * changing cars. Saved-card checkout yields a formatted exit cut-off string, while the two attempt
 * calls yield a PaymentResult instead.
 */
package com.weldavik.app.repository.parking

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.parking.AddCarParams
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.parking.CarCheckoutParams
import com.weldavik.app.model.parking.CarPlateStatus
import com.weldavik.app.model.parking.Parking
import com.weldavik.app.model.parking.ParkingDetail
import com.weldavik.app.model.parking.ParkingLocation
import com.weldavik.app.model.parking.UpdateCarSettingsParams
import com.weldavik.app.model.payment.PaymentResult
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.rewards.RewardListResult
import com.weldavik.app.model.wallet.PaymentRecord
import io.reactivex.rxjava3.subjects.PublishSubject

interface IParkingRepository {

    /* Observables */
    val cars: PublishSubject<List<Car>>

    /* Data API */
    suspend fun getParkingDetail(id: Int): Resource<ParkingDetail?>
    /**
     * Lists redemptions filtered by the given RewardStatus, whereas getRewardList takes no filter
     * and returns a RewardListResult rather than a plain list.
     */
    suspend fun getRedemptionList(status: RewardStatus): Resource<List<Reward>?>
    suspend fun getRewardList(): Resource<RewardListResult?>
    suspend fun applyCouponToCar(car: Car, giftId: String, quantity: Int): Resource<GenericResult?>
    /**
     * Takes no quantity, unlike applyCouponToCar, so the coupon is identified only by the car and
     * giftId.
     */
    suspend fun removeCouponFromCar(car: Car, giftId: String): Resource<GenericResult?>
    suspend fun getParkingRecords(): Resource<List<PaymentRecord>?>
    suspend fun attemptCheckoutCarWithInAppPayment(carId: Int, type: PaymentType): Resource<PaymentResult?>
    /**
     * Checks a car out by its id with explicit params and answers with a ParkingDetail rather than
     * a payment result or a cut-off string.
     */
    suspend fun checkoutCar(id: Int, params: CarCheckoutParams): Resource<ParkingDetail?>
    /** Pays the car's fee with a saved card; the data is the exit cut-off time, formatted. */
    suspend fun checkout(car: Car, price: Double, paymentId: Int): Resource<String?>
    /** Completes a WeChat Pay or Alipay payment (by its reference, or the order id when given). */
    suspend fun checkoutDirectPay(car: Car, price: Double, directPayId: Int, orderId: Int? = null): Resource<String?>
    suspend fun checkoutDirectPayAttempt(car: Car, price: Double, type: PaymentType): Resource<PaymentResult?>
    /**
     * Like addCar, updateCarSettings and removeCar, this answers with the whole car list rather
     * than only the car that changed.
     */
    suspend fun updateCarPayment(id: Int, paymentId: Int): Resource<List<Car>?>
    suspend fun checkLicensePlateAvailability(plate: String): Resource<CarPlateStatus?>
    suspend fun addCar(params: AddCarParams): Resource<List<Car>?>
    suspend fun updateCarSettings(id: Int, params: UpdateCarSettingsParams): Resource<List<Car>?>
    suspend fun removeCar(carId: Int): Resource<List<Car>?>
    suspend fun getMyCars(): Resource<List<Car>?>
    suspend fun getParkingInfo(): Resource<Parking?>
    suspend fun getLPVacancy(): Resource<ParkingLocation?>
}
