/*
 * Drives SharedParkingViewModel, CarRegisterViewModel and ParkingRewardsViewModel from a Koin
 * container built here, with a member logged in against the backend before each test. setUp must
 * call startApp before logIn, because logIn resolves the API client, the named strings and the
 * managers from Koin; the parking view model is fetched last. The view models' LiveData is
 * observed forever to keep it active, then polled with await until a value appears, with one-shot
 * results wrapped in Event. BackendServer is called directly to park cars, mark Alipay orders paid
 * and report whether a car may exit, and the Notifications object records what is sent to the
 * ongoing notification.
 */
package com.weldavik.app.viewModel

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.ApiResponseHandler
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.api.ApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.application.AppLocaleManager
import com.weldavik.app.application.AppManager
import com.weldavik.app.application.parkingModule
import com.weldavik.app.extension.Event
import com.weldavik.app.helper.encrypt
import com.weldavik.app.manager.UserManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.parking.ParkingRepository
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import com.weldavik.app.repository.rewards.IRewardsRepository
import com.weldavik.app.repository.rewards.RedemptionsRepository
import com.weldavik.app.repository.rewards.RewardsRepository
import com.weldavik.app.service.alipay.AlipayService
import com.weldavik.app.service.base.IAlipayService
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.service.base.OnEmarsysNotificationReceivedHandler
import com.weldavik.app.service.weChat.WeChatService
import io.reactivex.rxjava3.subjects.PublishSubject
import com.weldavik.app.view.parking.viewmodel.CarRegisterViewModel
import com.weldavik.app.view.parking.viewmodel.ParkingRewardsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.OthersApp.await

/** The parking jobs through the app's view models, as the parking and my-car screens drive them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SharedParkingViewModelTest : KoinComponent {

    /**
     * Comes from parkingModule, as the module built in startApp does not register it; Koin is
     * restarted every test, so each test gets a new instance.
     */
    private lateinit var parking: SharedParkingViewModel

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        startApp()
        logIn()
        parking = get()
    }

    @After
    fun tearDown() {
        // Sets the Alipay cashier back to returning false after every test, so a paying cashier
        // set in one test does not pay orders in later ones.
        PayTask.cashier = { false }
    }

    /**
     * Koin as MainApplication starts it (appModules' registrations that the parking jobs use, the rewards part's
     * repositories and Alipay, and parkingModule); MainApplication and appModules are not in the build yet. The
     * ongoing notification is recorded (NotificationService waits for MainActivity).
     */
    private fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        // PreferenceHolder's preferences and serializer are global and set before Koin creates any
        // object.
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        // startKoin fails while a container is running, so any container left by an earlier test
        // is stopped first.
        stopKoin()
        startKoin {
            modules(module {
                single<Application> { app }
                single<Context> { app }
                single<IAppManager> { AppManager() }
                single<IUserManager> { UserManager(get()) }
                single<ILocaleManager> { AppLocaleManager(get()) }
                single<IApiResponseHandler> { ApiResponseHandler() }
                // A single client, initialised once with the application; every repository below
                // gets this same instance.
                single<IApiClient<ApiInterface>> { ApiClient(get(), get(), get()).apply { init(app) } }
                single<IWeChatService> { WeChatService(get()) }
                // The Notifications object is registered as the notification service, so parking
                // notifications sent during a test are recorded.
                single<INotificationService> { Notifications }
                // Strings read from app resources; logIn resolves them by the same names.
                single(named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ")) { app.getString(R.string.encryption_key) }
                single(named("SU5KRUNUX0VOQ1JZUFRJT05fSVY=")) { app.getString(R.string.encryption_iv) }
                // Factories: each get() builds a new repository over the shared client and the
                // second injected object.
                factory<IParkingRepository> { ParkingRepository(get(), get()) }
                factory<IRewardsRepository> { RewardsRepository(get(), get()) }
                factory<IRedemptionsRepository> { RedemptionsRepository(get(), get()) }
                single<IAlipayService> { AlipayService(get(), get()) }
            }, parkingModule)
        }
    }

    /** The demo member logs in as the app does (the password encrypted with the app's key). */
    private fun logIn() {
        val key = get<String>(named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ"))
        val iv = get<String>(named("SU5KRUNUX0VOQ1JZUFRJT05fSVY="))
        // The password is encrypted with the resource key and IV, and the login call runs blocking
        // on the test thread.
        val login = runBlocking { get<IApiClient<ApiInterface>>().service.login(LoginParams("852", "91234567", encrypt("Passw0rd", key, iv))) }
            .body()!!.data!!
        // Token and user go into the single IAppManager and IUserManager, the same instances the
        // view models get from Koin.
        get<IAppManager>().accessToken = login.accessToken!!
        get<IUserManager>().user = login.user
    }

    /**
     * observeForever with an empty observer keeps the LiveData active without a lifecycle owner,
     * so values derived from other LiveData are computed.
     */
    private fun <T> LiveData<T>.watch(): LiveData<T> = apply { observeForever { } }

    /**
     * Polls until getContentIfNotHandled returns content; elsewhere peekContent reads an event
     * without this call.
     */
    private fun <T> LiveData<Event<T>>.awaitEvent(what: String): T = await(what) { value?.getContentIfNotHandled() }

    /**
     * Does not wait for a change: a list already loaded is returned at once.
     */
    private fun cars(): List<Car> = await("the car list") { parking.myCars.value?.peekContent() }

    private fun loadCars(): List<Car> {
        // The three LiveData are observed before getCars, so they update as the cars arrive.
        parking.myCars.watch()
        parking.selectedCar.watch()
        parking.getCarState().watch()
        parking.getCars()
        // takeIf turns an empty list into null, so await keeps waiting until a car is there.
        return await("the car list") { parking.myCars.value?.peekContent()?.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun myCarsAreListedAndOneIsRemoved() {
        // The backend's member starts with one car.
        assertEquals(listOf("AB1234"), loadCars().map { it.registrationPlate })

        // The selection is awaited before removeCar, which acts on the selected car.
        parking.setCarIndex(0)
        await("the selected car") { parking.selectedCar.value }
        parking.removeCar()
        parking.eventRemoveCar.awaitEvent("the removal")
        assertTrue(cars().isEmpty())
    }

    @Test
    fun aVehicleIsRegisteredAfterThePlateCheck() {
        loadCars()
        val register = get<CarRegisterViewModel>()
        register.enableNext.watch()
        register.verificationBinding.watch()
        register.paymentVerificationType.watch()

        register.vehiclePlate.value = "AB1234"
        register.checkLicensePlateAvailability()
        // The plate of the member's own car counts as taken, so the check yields false.
        assertFalse(register.eventLicensePlateAvailable.awaitEvent("the taken plate's check"))

        register.vehiclePlate.value = "XY987"
        register.checkLicensePlateAvailability()
        assertTrue(register.eventLicensePlateAvailable.awaitEvent("the free plate's check"))

        register.selectedPaymentMethod.value = register.payments.value!!.first()
        register.octopusNumber.value = "87654321"
        // With plate, payment method and Octopus number set, Next stays off until the terms are
        // accepted.
        assertFalse(register.enableNext.value!!)
        register.tncAccepted.value = true
        assertTrue(register.enableNext.value!!)

        // The register view model builds the parameters and the parking view model sends them; the
        // new car is then awaited in myCars by its plate.
        parking.registerCar(register.registerCar(touchless = true, autoPayment = false, autoCoupon = false))
        parking.registerCarSuccess.awaitEvent("the registration")
        val added = await("the new car") { parking.myCars.value?.peekContent()?.find { it.registrationPlate == "XY987" } }
        assertEquals(Car.VerificationType.OCTOPUS, added.verificationType)
        assertTrue(added.touchlessParking)
    }

    @Test
    fun anOctopusCardRegisteredToAnotherCarIsRefused() {
        loadCars()
        val register = get<CarRegisterViewModel>()
        register.verificationBinding.watch()
        register.paymentVerificationType.watch()
        register.vehiclePlate.value = "XY987"
        register.selectedPaymentMethod.value = register.payments.value!!.first()
        // A different Octopus number from the test above; the backend refuses it and the car list
        // keeps its single car.
        register.octopusNumber.value = "12345678"

        parking.registerCar(register.registerCar(touchless = false, autoPayment = false, autoCoupon = false))
        parking.eventVerificationCardRegistered.awaitEvent("the refusal")
        assertEquals(1, cars().size)
    }

    @Test
    fun aCarsSettingsAndPaymentCardChange() {
        loadCars()
        parking.setCarIndex(0)
        await("the selected car") { parking.selectedCar.value }

        // Only touchless parking is asserted off, matching the one false argument; automatic
        // payment and coupons are asserted on.
        parking.updateCarSettings(false, true, true)
        parking.eventUpdateCarSetting.awaitEvent("the settings update")
        // Waits for the selected car with automatic payment on, since it first holds the old
        // values.
        val car = await("the updated car") { parking.selectedCar.value?.takeIf { it.autoPayment } }
        assertFalse(car.touchlessParking)
        assertTrue(car.autoCoupon)

        // Payment id 999 is refused; the failure also lands in parkingActionFail, read with
        // peekContent so it stays unconsumed.
        parking.updateCarPayment(999)
        parking.eventUpdateCarPayment.awaitEvent("the refused card")
        assertTrue(parking.parkingActionFail.value?.peekContent() != null)
    }

    @Test
    fun theParkedCarsFeeIsPaidWithASavedCard() {
        // The car is parked at the backend before the cars load, so its state comes out ready to
        // check out with a fee of 40.0.
        BackendServer.carEnters("AB1234", 90)
        val car = loadCars().first()
        parking.setCarIndex(0)
        val state = await("the fee") { parking.getCarState().value as? CarState.ReadyToCheckout }
        assertEquals(40.0, state.price, 0.0)
        // Before payment the backend does not let the car exit.
        assertFalse(BackendServer.carExits("AB1234"))

        parking.checkoutWithPaymentId(car.paymentMethod!!.id!!)
        parking.eventCheckoutSuccess.awaitEvent("the checkout")
        await("the paid state") { parking.getCarState().value as? CarState.ReadyToLeave }
        assertTrue(BackendServer.carExits("AB1234"))
    }

    @Test
    fun parkingCouponsAreAppliedToTheParkedCarAndRemoved() {
        // The member redeems two "2 hours of free parking" coupons, as the rewards screens do.
        runBlocking { get<IRewardsRepository>().redeem(RedeemParams(4, 2)) }
        BackendServer.carEnters("AB1234", 90)
        parking.parkingRedemptionData.watch()
        parking.getParkingInfo()
        loadCars()
        parking.setCarIndex(0)
        // The fee is awaited at its full 40.0 so the coupon's effect below is measured from it.
        await("the fee") { (parking.getCarState().value as? CarState.ReadyToCheckout)?.takeIf { it.price == 40.0 } }
        val coupon = await("the parking coupons") { parking.parkingRedemptionData.value?.firstOrNull() }

        // Three coupons is more than the two redeemed, so the request is refused.
        parking.applyCoupon(coupon.giftId!!, 3)
        parking.eventCouponNotAvailable.awaitEvent("the refused third coupon")

        parking.applyCoupon(coupon.giftId!!, 1)
        parking.eventApplyCoupon.awaitEvent("the applied coupon")
        // One coupon brings the fee from 40.0 to 0.0, seen in a new ReadyToCheckout state.
        await("the fee less the coupon") { (parking.getCarState().value as? CarState.ReadyToCheckout)?.takeIf { it.price == 0.0 } }

        parking.removeCoupon(coupon.giftId!!)
        // Removing the coupon brings the fee back to 40.0.
        await("the fee again") { (parking.getCarState().value as? CarState.ReadyToCheckout)?.takeIf { it.price == 40.0 } }
    }

    @Test
    fun theParkingRewardsAreListed() {
        val rewards = get<ParkingRewardsViewModel>()
        rewards.getRewardList()
        val shown = await("the parking rewards") { (rewards.normalRewards.value.orEmpty() + rewards.specialOfferRewards.value.orEmpty()).takeIf { it.isNotEmpty() } }
        // The two lists are joined before the check, await waits while both are empty, and every
        // listed reward must be a parking coupon.
        assertTrue(shown.all { it.isParkingCoupon == true })
    }

    @Test
    fun theCarParkInfoAndVacancyLoad() {
        parking.parkingData.watch()
        parking.parkingLocationData.watch()
        parking.getParkingInfo()
        val info = await("the car park info") { parking.parkingData.value }
        // The backend's car park info has three tabs.
        assertEquals(3, info.tabs!!.size)
        await("the vacancy") { parking.parkingLocationData.value?.count?.takeIf { it > 0 } }
    }

    @Test
    fun theFeeIsPaidWithAlipayOnlyWhenTheCashierPays() {
        BackendServer.carEnters("AB1234", 90)
        loadCars()
        parking.setCarIndex(0)
        await("the fee") { parking.getCarState().value as? CarState.ReadyToCheckout }
        // attemptCheckoutWithDirectPay takes an activity, so a bare one is built and set up.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        parking.attemptCheckoutWithDirectPay(PaymentType.ALIPAY, activity)
        // The cashier is left without paying: the app says so, and the car may not leave.
        await("the cancelled payment's toast") { ShadowToast.getTextOfLatestToast() }
        // The cashier returned false, so the backend saw no payment.
        assertFalse(BackendServer.carExits("AB1234"))

        // The cashier now pays: it takes the digits after out_trade_no= in the order string and
        // marks that order paid; for example "out_trade_no=123" marks order 123. An order without
        // them fails on !!.
        PayTask.cashier = { order -> BackendServer.markPaid(Regex("out_trade_no=(\\d+)").find(order)!!.groupValues[1].toInt()) }
        parking.attemptCheckoutWithDirectPay(PaymentType.ALIPAY, activity)
        parking.eventCheckoutSuccess.awaitEvent("the checkout")
        assertTrue(BackendServer.carExits("AB1234"))
    }

    @Test
    fun theParkedCarsGoToTheOngoingNotification() {
        // Parks the car before the cars load, so the view model has a parked car to send to the
        // notification service.
        BackendServer.carEnters("AB1234", 30)
        loadCars()
        val shown = await("the notification's cars") { Notifications.cars }
        assertEquals(listOf("AB1234"), shown.map { it.registrationPlate })
    }

    /** Records the cars of the ongoing parking notification. */
    object Notifications : INotificationService {
        /**
         * Null until the first parking notification, so await waits for a call to
         * sendParkingNotification.
         */
        var cars: List<Car>? = null
        override lateinit var notificationManager: NotificationManager
        override var onEmarsysNotificationReceivedHandler: OnEmarsysNotificationReceivedHandler? = null
        override val notificationStateChanged: PublishSubject<Boolean> = PublishSubject.create()
        override val badgesUpdated: PublishSubject<Boolean> = PublishSubject.create()
        override fun init() {}
        override fun createNotificationChannel(channel: String, name: String) {}
        override fun accessNotificationSetting() {}
        override fun sendNotification(channel: String, title: String, text: String, intent: Intent) {}
        override fun sendInAppMessage() {}
        override fun sendParkingNotification(carList: List<Car>) {
            cars = carList
        }
    }
}
