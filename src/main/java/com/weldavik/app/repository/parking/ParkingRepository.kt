/*
 * Wraps the parking endpoints of the API service as suspend functions. Each one builds a request
 * inside `call { }` and passes it to apiHandler's handleResult or handleListResult, which returns
 * a Resource. getMyCars also pushes its list onto the cars subject so that subscribers see the
 * latest list. The checkout variants build CarCheckoutParams and all go through checkoutCar;
 * checkoutResult then reduces the returned ParkingDetail to a formatted exit time. Only
 * getLPVacancy switches to Dispatchers.IO, and the other methods run in the caller's coroutine
 * context.
 */
package com.weldavik.app.repository.parking

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.extension.formatToTime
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
import com.weldavik.app.model.parking.UpdateCarPaymentParams
import com.weldavik.app.model.parking.UpdateCarSettingsParams
import com.weldavik.app.model.payment.PaymentResult
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.rewards.RewardListResult
import com.weldavik.app.model.wallet.PaymentRecord
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * apiClient supplies the service whose methods make the requests, and apiHandler turns each call's
 * outcome into the Resource that the caller gets back.
 */
class ParkingRepository(val apiClient: IApiClient<ApiInterface>, private val apiHandler: IApiResponseHandler) :
    IParkingRepository {

    /**
     * A PublishSubject replays nothing, so subscribers receive only the lists emitted after they
     * subscribe. Here only getMyCars emits, so addCar, removeCar and the update methods do not
     * notify subscribers.
     */
    override val cars: PublishSubject<List<Car>> = PublishSubject.create()

    override suspend fun getLPVacancy(): Resource<ParkingLocation> {
        // This is the only method that moves its request onto the IO dispatcher.
        return withContext(Dispatchers.IO) {
            apiHandler.handleResult(call {
                apiClient.service.getCarParkVacancy("LP")
            })
        }
    }

    override suspend fun checkLicensePlateAvailability(licensePlate: String): Resource<CarPlateStatus> {
        // No dispatcher switch here, so the request runs in whatever context the calling coroutine
        // uses.
        return apiHandler.handleResult(call {
            apiClient.service.checkLicensePlateAvailability(licensePlate)
        })
    }

    override suspend fun addCar(car: AddCarParams): Resource<List<Car>?> {
        // Endpoints that return the car list go through handleListResult rather than handleResult.
        return apiHandler.handleListResult(call {
            apiClient.service.addParkingCar(car)
        })
    }

    override suspend fun removeCar(id: Int): Resource<List<Car>?> {
        return apiHandler.handleListResult(call {
            apiClient.service.removeParkingCar(id)
        })
    }

    override suspend fun getMyCars(): Resource<List<Car>?> {
        val response = apiHandler.handleListResult(call {
            apiClient.service.getParkingMyCars()
        })
        // Publish the latest list to subscribers, empty when the call returned no data
        cars.onNext(response.data ?: listOf())
        // The response goes back unchanged, so the caller still sees its status and error even
        // when subscribers were sent an empty list.
        return response
    }

    override suspend fun updateCarPayment(id: Int, paymentId: Int): Resource<List<Car>?> {
        return apiHandler.handleListResult(call {
            apiClient.service.updateCarPayment(UpdateCarPaymentParams(id, paymentId))
        })
    }

    override suspend fun updateCarSettings(
       id: Int, params: UpdateCarSettingsParams
    ): Resource<List<Car>?> {
        return apiHandler.handleListResult(call {
            apiClient.service.updateCarSettings(id, params)
        })
    }

    override suspend fun getRewardList(): Resource<RewardListResult> {
        return apiHandler.handleResult(call {
            apiClient.service.getParkingRewards()
        })
    }

    override suspend fun getRedemptionList(status: RewardStatus): Resource<List<Reward>?> {
        return apiHandler.handleListResult(
            call {
                apiClient.service.getParkingRedemption()
            })
    }

    override suspend fun getParkingDetail(id: Int): Resource<ParkingDetail> {
        return apiHandler.handleResult(call {
            apiClient.service.getParkingDetail(id)
        })
    }

    override suspend fun getParkingInfo(): Resource<Parking?> {
        return apiHandler.handleResult(call {
            apiClient.service.getParkingInfo()
        })
    }

    /**
     * Only car.id is taken from the car and sent with the gift id and coupon type.
     */
    override suspend fun applyCouponToCar(car: Car, giftId: String, couponType: Int): Resource<GenericResult?> {
        return apiHandler.handleResult(call {
            apiClient.service.reserveCoupon(car.id, giftId, couponType)
        })
    }

    override suspend fun removeCouponFromCar(car: Car, giftId: String): Resource<GenericResult?> {
        return apiHandler.handleResult(call {
            apiClient.service.cancelReserveCoupon(car.id, giftId)
        })
    }

    override suspend fun attemptCheckoutCarWithInAppPayment(carId: Int, type: PaymentType): Resource<PaymentResult?> {
        return apiHandler.handleResult(call {
            // The enum is sent as its value field, not as the enum itself.
            apiClient.service.attemptCheckoutCarWithInAppPayment(carId, type.value)
        })
    }

    /**
     * checkout and checkoutDirectPay share this path, which returns the full ParkingDetail before
     * it is reduced to a time string.
     */
    override suspend fun checkoutCar(id: Int, params: CarCheckoutParams): Resource<ParkingDetail?> {
        return apiHandler.handleResult(call {
            apiClient.service.checkoutCar(id, params)
        })
    }

    override suspend fun checkout(car: Car, price: Double, paymentId: Int): Resource<String?> =
        checkoutResult(checkoutCar(car.id, CarCheckoutParams(paymentId = paymentId)))

    override suspend fun checkoutDirectPay(car: Car, price: Double, directPayId: Int, orderId: Int?): Resource<String?> =
        checkoutResult(checkoutCar(car.id, CarCheckoutParams(directPayId = orderId ?: directPayId)))

    override suspend fun checkoutDirectPayAttempt(car: Car, price: Double, type: PaymentType): Resource<PaymentResult?> =
        attemptCheckoutCarWithInAppPayment(car.id, type)

    /**
     * Status and error are copied over as they are. With data present, the exit cut-off time is
     * formatted, using the current time when that field is null. With null data, the result's data
     * stays null.
     */
    private fun checkoutResult(result: Resource<ParkingDetail?>): Resource<String?> =
        Resource(result.status, result.data?.let { (it.exitCutOffTime ?: Date()).formatToTime() }, result.error)

    override suspend fun getParkingRecords(): Resource<List<PaymentRecord>?> {
        // Returns the payment records for parking as a list Resource; unlike getMyCars, nothing is
        // published.
        return apiHandler.handleListResult(call {
            apiClient.service.getParkingRecords()
        })
    }
}
