/*
 * Drives MyCarActivity's car screens end to end under Robolectric. Each test seeds state through
 * the Koin-provided repositories and BackendServer, then opens the activity either directly with
 * NavigationGraphMyCarArgs or through MainActivity's routing. It taps views and then checks the
 * nested nav host's current destination and what the repositories report afterwards. Screens load
 * asynchronously, so nearly every step goes through await, which is used here to wait until its
 * block yields a non-null value and then return that value. Private helpers chain into longer
 * paths (registerForm, then chooseCard, then addCardOnTheGatewayPage), and all of them rely on
 * setUp having run first.
 */
package com.weldavik.app.view.parking

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.weldavik.app.extension.navController
import androidx.recyclerview.widget.RecyclerView
import com.weldavik.app.NavigationGraphMyCarArgs
import com.weldavik.app.R
import com.weldavik.app.model.parking.AddCarParams
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.repository.rewards.IRewardsRepository
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import com.weldavik.app.model.enums.rewards.RewardStatus
import android.view.ViewGroup
import app.dialog.DateFormats
import com.weldavik.app.view.MainActivity
import com.weldavik.app.repository.parking.IParkingRepository
import kotlinx.coroutines.runBlocking
import com.weldavik.app.rewards.koinGet
import com.weldavik.app.rewards.logInDemoMember
import com.weldavik.app.rewards.startBackend
import com.weldavik.app.rewards.stopApp
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.view.parking.coupon.ParkingRewardsFragment
import com.weldavik.app.view.parking.coupon.ParkingRewardsRegularListFragment
import com.weldavik.app.view.parking.coupon.ParkingCouponRedemptionDetailFragment
import com.weldavik.app.view.parking.coupon.ParkingCouponSelectCarFragment
import com.weldavik.app.view.parking.mycar.MyCarActivity
import com.weldavik.app.view.parking.info.ParkingHistoryFragment
import com.weldavik.app.view.parking.mycar.MyCarCheckoutPaymentSelectionFragment
import com.weldavik.app.view.parking.mycar.MyCarPaymentAuthFragment
import com.weldavik.app.view.parking.mycar.MyCarDetailFragmentDirections
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.EditText
import android.widget.CheckBox
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.parking.mycar.MyCarPaymentEmptyFragment
import com.weldavik.app.view.parking.register.CarRegisterPaymentEmptyFragment
import com.weldavik.app.view.parking.register.CarRegisterPaymentSettingsFragment
import com.weldavik.app.view.payment.AddPaymentMethodFragment
import com.weldavik.app.dialog.SkipVehiclePaymentDialog
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.databinding.DialogPromptBinding
import com.weldavik.app.repository.wallet.IPaymentRepository
import app.callbacks3.PaymentBridge
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.weldavik.app.view.parking.mycar.MyCarUseCouponDialog
import com.weldavik.app.viewModel.SharedParkingViewModelTest.Notifications
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import com.weldavik.app.application.OthersApp.await

/**
 * The my-car jobs through MyCarActivity as the app opens it (the main graph's action_to_my_car_parking puts
 * NavigationGraphMyCarArgs in the intent), on appModules' wiring, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyCarJobsTest {

    /**
     * Order matters: the backend is started before anything talks to it, and the notification
     * service is replaced before any activity is built, so screens that post the ongoing-parking
     * notification reach Notifications. The tests assume the logged-in member starts with exactly
     * one car, AB1234, and one saved card: later assertions use single() and counts built on that.
     */
    @Before
    fun setUp() {
        startBackend()
        // The ongoing car-park notification is recorded: NotificationService is not in the build yet.
        loadKoinModules(module { single<INotificationService> { Notifications } })
        logInDemoMember()
    }

    /**
     * JUnit runs this after every test, including a failing one, so each test's setUp starts from
     * a stopped app.
     */
    @After
    fun tearDown() = stopApp()

    /**
     * index picks which of the member's cars the graph opens, so index 1 is the second car.
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private fun open(startDestination: MyCarStartDestination, index: Int = 0): MyCarActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyCarActivity::class.java)
            .putExtras(NavigationGraphMyCarArgs(startDestination, index).toBundle())
        return Robolectric.buildActivity(MyCarActivity::class.java, intent).setup().get()
    }

    /** Opens a car as the ongoing parking notification does: MainActivity's in-car-parking action, then MyCarActivity. */
    private fun openFromNotification(index: Int = 0): MyCarActivity {
        // The index travels as a String extra, because that is how the notification's
        // in-car-parking intent carries it. Robolectric only records the intent MainActivity
        // starts, so that recorded intent is built into a fresh MyCarActivity here.
        val notification = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction("in-car-parking").putExtra("index", index.toString())
        return Robolectric.buildActivity(MyCarActivity::class.java, followFromMainActivity(notification, MyCarActivity::class.java)).setup().get()
    }

    /** The list's rows, laid out as the screen shows them. */
    private fun RecyclerView.laidOutRows(count: Int): List<View> {
        // Waits for exactly count items. A partly filled adapter would leave positions without
        // view holders and make the !! below throw.
        await("$count rows") { adapter?.itemCount?.takeIf { it == count } }
        // Robolectric does not lay this list out on its own, and without a measure and layout pass
        // no view holders are bound. The fixed 1080x1920 size fits the few rows the tests ask for.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // Only rows that fit in the 1920-pixel height get a holder, so a larger count would fail
        // on !!.
        return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Returns null while the view is missing or hidden, so an await on it keeps polling until the
     * text is actually on screen.
     */
    private fun MyCarActivity.text(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /**
     * This is the nested my_car_nav_host's destination id. It is null until its graph has a
     * destination, which keeps equality checks inside await waiting.
     */
    private fun MyCarActivity.destination() = navController(R.id.my_car_nav_host).currentDestination?.id

    /** The car's page (the pager of its detail), laid out as the screen shows it. */
    private fun MyCarActivity.carPage(): ViewPager2 = findViewById<ViewPager2>(R.id.details_pager).apply {
        // Laid out again on every call, so pages and rows that appear after loading also get
        // views.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Clicks the row of the car's page that has one of [ids], as the member taps it. */
    private fun MyCarActivity.tapOnCarPage(vararg ids: Int) = await<View>("the car's page row") {
        // The pager is re-measured on every poll rather than once, because the wanted row may only
        // exist after the page has loaded.
        val pager = carPage()
        // The ids are tried in the given order, and the first one that is visible and enabled
        // wins. This lets one call cover pages that carry either id.
        ids.asList().firstNotNullOfOrNull { id -> pager.findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE && it.isEnabled } }
    }.performClick()

    /** The car list, as MainActivity opens it for the app's car-list link. */
    private fun openCarList(): MyCarActivity =
        Robolectric.buildActivity(MyCarActivity::class.java, followFromMainActivity(appLink("car-list"), MyCarActivity::class.java)).setup().get()

    /** The texts a view shows, in order. */
    private fun View.shownTexts(): List<String> = when (this) {
        is TextView -> listOfNotNull(text?.toString()?.takeIf { isShown && it.isNotEmpty() })
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /**
     * A car parked for 90 minutes shows HK$40.0, which is two started hours if the fee is 20 per
     * started hour, as the coupon test's figures also imply.
     */
    @Test
    fun theParkedCarsFeeShowsOnItsDetailAndTheCarIsRemoved() {
        // Parks the member's existing car before the activity opens, so the detail loads with a
        // fee.
        BackendServer.carEnters("AB1234", 90)
        val activity = open(MyCarStartDestination.DETAIL)

        assertEquals("AB1234", await("the car's plate") { activity.text(R.id.title_text)?.takeIf { it.isNotEmpty() } })
        assertEquals("Parking fee: HK$40.0", await("the fee") { activity.text(R.id.price_text) })
        // Notifications recorded the cars that the screen handed to the notification service, and
        // only AB1234 is parked.
        assertEquals(listOf("AB1234"), Notifications.cars!!.map { it.registrationPlate })

        activity.findViewById<View>(R.id.delete_button).performClick()
        // The latest dialog may not be built yet, so the safe cast stays null and await keeps
        // polling.
        val warning = await("the removal warning") { ShadowDialog.getLatestDialog() as? AlertDialog }
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Removing the member's only car returns to the list.
        await("the car list") { activity.destination().takeIf { it == R.id.myCarListFragment } }
        // The list now has zero rows because the one car is gone.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.car_list).adapter!!.itemCount)
    }

    /**
     * With the single car not parked, the detail reports it as outside the car park.
     */
    @Test
    fun aCarChosenInTheListOpensItsDetail() {
        val activity = open(MyCarStartDestination.LIST)
        val list = activity.findViewById<RecyclerView>(R.id.car_list)
        await("the car list") { list.adapter?.itemCount?.takeIf { it == 1 } }
        // An unspecified measure is enough here because only position 0 needs a holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Runs the main looper's pending posts, so the row's click listener is bound before the
        // click.
        shadowOf(Looper.getMainLooper()).idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("the car's detail") { activity.destination().takeIf { it == R.id.myCarDetailFragment } }
        assertEquals("Not in the car park", await("the car's state") { activity.text(R.id.subtitle_text) })
    }

    @Test
    fun theCarListShowsEachParkedCarsOwnTimesAndNoneForACarNotParked() {
        // A second car, ZZ101, is added and parked for 30 minutes, while AB1234 stays unparked.
        runBlocking { koinGet<IParkingRepository>().addCar(AddCarParams("ZZ101", Car.VerificationType.OCTOPUS, "55550001")) }
        BackendServer.carEnters("ZZ101", 30)
        // The expected drive-in time is read back from the repository and formatted with the same
        // DateFormats call, so the check does not depend on the clock.
        val driveIn = runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.single { it.registrationPlate == "ZZ101" }.parkingInfo!!.driveInTime
        // The assertions below expect the parked car in row 0 and the unparked one in row 1.
        val (parked, notParked) = openCarList().findViewById<RecyclerView>(R.id.car_list).laidOutRows(2)

        // A parked row shows five texts: plate, drive-in label, time, duration label and duration.
        // Waiting for five skips the state before the times are filled.
        val parkedTexts = await("the parked car's times") { parked.shownTexts().takeIf { it.size == 5 } }
        assertEquals(listOf("ZZ101", "Drive-in time", DateFormats.formatHourMinute(driveIn), "Time parked"), parkedTexts.take(4))
        // The regex accepts 30m to 39m, so a minute or more passing during the test does not fail
        // the 30-minute entry.
        assertTrue(parkedTexts[4], parkedTexts[4].matches(Regex("3\\dm")))
        assertEquals("AB1234", notParked.shownTexts().first())
        // The unparked row shows neither time label.
        assertTrue(notParked.shownTexts().none { it == "Drive-in time" || it == "Time parked" })
    }

    /**
     * Opened through the notification route, the detail has a back arrow that leads to the list
     * rather than leaving the activity.
     */
    @Test
    fun theCarsPageGoesBackToTheCarListByItsAppBarsArrow() {
        val activity = openFromNotification()
        await("the car's plate") { activity.text(R.id.title_text)?.takeIf { it == "AB1234" } }
        // leftButton of the shared AppBar widget is the arrow. It must be shown before it is
        // clicked.
        val back = activity.findViewById<AppBar>(R.id.app_bar).binding.leftButton
        assertTrue(back.isShown)
        back.performClick()
        await("the car list") { activity.destination().takeIf { it == R.id.myCarListFragment } }
    }

    /**
     * The member's one car plus four added makes five, and the list's add button then shows a
     * limit dialog instead of navigating.
     */
    @Test
    fun noCarIsAddedPastTheLimitTheAppSets() {
        // The member already has one car; four more are registered as the register screens do.
        repeat(4) { runBlocking { koinGet<IParkingRepository>().addCar(AddCarParams("ZZ10$it", Car.VerificationType.OCTOPUS, "5555000$it")) } }
        val activity = open(MyCarStartDestination.LIST)
        // Waits until all five cars are listed, so the add button sees the full count.
        await("five cars") { activity.findViewById<RecyclerView>(R.id.car_list).adapter?.itemCount?.takeIf { it == 5 } }

        // rightButton is the add button; a dialog is expected, not the register form.
        activity.findViewById<AppBar>(R.id.app_bar).binding.rightButton.performClick()
        val limit = await("the limit dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(limit.isShowing)
        // The destination still being the list shows that no navigation happened.
        assertEquals(R.id.myCarListFragment, activity.destination())
    }

    /**
     * share_button opens the settings. The ids third_switch, second_switch and
     * delete_account_button are reused layout ids for the touchless switch, the auto-payment
     * switch and save.
     */
    @Test
    fun aCarsParkingSettingsAreChangedFromItsDetail() {
        val activity = open(MyCarStartDestination.DETAIL)
        await("the car's plate") { activity.text(R.id.title_text)?.takeIf { it.isNotEmpty() } }
        activity.findViewById<View>(R.id.share_button).performClick()
        await("the settings") { activity.destination().takeIf { it == R.id.myCarParkingSettingsFragment } }
        // Lets the settings screen apply the car's current values to the switches before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
        val touchless = activity.findViewById<CompoundButton>(R.id.third_switch)
        val autoPayment = activity.findViewById<CompoundButton>(R.id.second_switch)
        val save = activity.findViewById<View>(R.id.delete_account_button)
        // Touchless is later set to the opposite of its starting value, so the change shows
        // whether the car started with it on or off.
        val wasTouchless = touchless.isChecked

        // Switching auto-payment off disables saving until it is on again.
        autoPayment.isChecked = true
        // Auto-payment is set on first, so this assignment is a real change even if it was already
        // off and any change listener fires.
        autoPayment.isChecked = false
        assertFalse(save.isEnabled)
        autoPayment.isChecked = true
        touchless.isChecked = !wasTouchless
        // Saving sends the settings to the repository and returns to the detail.
        save.performClick()

        await("the car's detail again") { activity.destination().takeIf { it == R.id.myCarDetailFragment } }
        // first() is the member's only car here, AB1234.
        val car = runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.first()
        assertEquals(!wasTouchless, car.touchlessParking)
        assertTrue(car.autoPayment)
    }

    /** The parked car's pay button, which offers a parking coupon first when the car has none; then the prompt's [button]. */
    private fun MyCarActivity.answerCouponPrompt(button: Int) {
        // edit_button is the pay button of the parked car. Without a coupon on the car it opens
        // MyCarUseCouponDialog instead of the checkout.
        findViewById<View>(R.id.edit_button).performClick()
        // The prompt is a dialog fragment inside the nav host's child fragment manager, not a
        // platform Dialog, so ShadowDialog cannot see it. A non-null view means it is showing.
        val prompt = await("the use-coupon prompt") {
            supportFragmentManager.findFragmentById(R.id.my_car_nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<MyCarUseCouponDialog>().firstOrNull()?.view
        }
        // button is one of the prompt's view ids: button_view_coupons, button_rewards or button_no
        // in the tests below.
        prompt.findViewById<View>(button).performClick()
    }

    @Test
    fun aParkedCarWithNoCouponIsOfferedItsCouponsBeforeItsFeeIsPaid() {
        BackendServer.carEnters("AB1234", 90)
        val activity = openFromNotification()
        // Waits for the fee, so the pay button acts on a loaded parked car.
        await("the fee") { activity.text(R.id.price_text) }
        activity.answerCouponPrompt(R.id.button_view_coupons)
        await("the car's coupons") { activity.destination().takeIf { it == R.id.parkingCouponsFragment } }
    }

    /**
     * Only reward id 4 should reach the rewards screen. The two view-model lists are joined once
     * both have loaded.
     */
    @Test
    fun theParkingRewardsAreBrowsedFromACar() {
        BackendServer.carEnters("AB1234", 90)
        val activity = openFromNotification()
        await("the fee") { activity.text(R.id.price_text) }
        activity.answerCouponPrompt(R.id.button_rewards)
        await("the parking rewards") { activity.destination().takeIf { it == R.id.parkingRewardsFragment } }

        // The rewards screen is the nav host's primary navigation fragment. The cast fails the
        // test if another screen is current.
        val rewards = activity.supportFragmentManager.findFragmentById(R.id.my_car_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ParkingRewardsFragment
        // Only the server's parking rewards are listed, on the pages of the rewards screen.
        val listed = await("the rewards") {
            val regular = rewards.rewardsViewModel.normalRewards.value
            val special = rewards.rewardsViewModel.specialOfferRewards.value
            // Waiting for both lists to be non-null avoids asserting on one half, since an
            // empty-but-loaded list would still be non-null.
            if (regular == null || special == null) null else regular + special
        }
        // Compares ids in order, regular rewards first, then special offers.
        assertEquals(listOf(4), listed.map { it.id })
    }

    /**
     * After recreate the rewards pager's regular page must be built again and still show the
     * reward, not a blank page.
     */
    @Test
    fun theParkingRewardsAreShownAgainWhenThePhoneTurns() {
        BackendServer.carEnters("AB1234", 90)
        // Keeps the ActivityController rather than the activity, because recreate() replaces the
        // instance and screen.get() then returns the new one.
        val screen = Robolectric.buildActivity(MyCarActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyCarActivity::class.java)
            .putExtras(NavigationGraphMyCarArgs(MyCarStartDestination.LIST, 0).toBundle())).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.car_list)
        // The one car's row opens its detail.
        list.laidOutRows(1)[0].performClick()
        await("the fee") { screen.get().text(R.id.price_text) }
        screen.get().answerCouponPrompt(R.id.button_rewards)
        await("the parking rewards") { screen.get().destination().takeIf { it == R.id.parkingRewardsFragment } }

        // Android makes the screen and the rewards pager's pages again, as on turning the phone.
        screen.recreate()
        // The cast is safe (as?), since right after recreate the primary fragment may not be the
        // rewards screen yet. Waiting for the reward's title confirms the rebuilt page has bound
        // its data.
        val page = await("the regular rewards page") {
            (screen.get().supportFragmentManager.findFragmentById(R.id.my_car_nav_host)!!.childFragmentManager.primaryNavigationFragment as? ParkingRewardsFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<ParkingRewardsRegularListFragment>()?.firstOrNull()?.view?.takeIf { "2 hours of free parking" in it.shownTexts() }
        }
        // The page is checked as shown, not only created.
        assertTrue(page.isShown)
    }

    /** Opens the register form from the car list's "+" and fills it as a member does. */
    private fun registerForm(plate: String, octopus: String = "87654321"): MyCarActivity {
        // The form is opened from the list, as a member reaches it, and the returned activity has
        // already left the form. Callers then wait for the next screen.
        val activity = openCarList()
        // The member's one existing car must be listed before the add button is used.
        await("the car list") { activity.findViewById<RecyclerView>(R.id.car_list).adapter?.itemCount?.takeIf { it == 1 } }
        activity.findViewById<AppBar>(R.id.app_bar).binding.rightButton.performClick()
        await("the register form") { activity.destination().takeIf { it == R.id.carRegisterFormFragment } }
        // Lets the form bind its verification methods before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle()
        // The way the car is verified: Octopus, ticked.
        val method = activity.findViewById<RecyclerView>(R.id.fragment_wallet_recycler_view).laidOutRows(1).single()
        assertTrue(method.findViewById<CheckBox>(R.id.checkbox_payment_check_box).isChecked)
        assertEquals("Octopus", method.findViewById<TextView>(R.id.title_text).text.toString())
        // EditText here is the app's widget; the text goes into its inner inputField, as typing
        // does.
        activity.findViewById<EditText>(R.id.vehicle_register_plate_input).binding.inputField.setText(plate)
        activity.findViewById<EditText>(R.id.vehicle_register_octopus_input).binding.inputField.setText(octopus)
        activity.findViewById<EditText>(R.id.vehicle_register_octopus_digit_input).binding.inputField.setText("3")
        val next = activity.findViewById<View>(R.id.dialog_unique_code_app_icon_image_view)
        // Next stays disabled with all fields filled until the terms checkbox is ticked.
        assertFalse(next.isEnabled)
        activity.findViewById<CheckBox>(R.id.vehicle_register_tnc_check_box).isChecked = true
        assertTrue(next.isEnabled)
        // dialog_unique_code_app_icon_image_view is the form's next button in this layout.
        next.performClick()
        return activity
    }

    /** The card steps after the form: the member's saved cards (then the ways the app always offers); [row] is chosen and the registration goes on. */
    private fun chooseCard(activity: MyCarActivity, cards: Int = 4, row: Int = 0) {
        // The card step must be showing before its rows are counted. By default that is four rows,
        // the saved card followed by three fixed ways.
        val selection = activity.screen(CarRegisterPaymentSettingsFragment::class.java)
        // row 0 is the first saved card by default.
        selection.binding.recyclerView.laidOutRows(cards)[row].performClick()
        // Continue only enables once a row is chosen, so await gates the click.
        await("continue enabled") { selection.binding.button.takeIf { it.isEnabled } }.performClick()
        await("the parking settings") { activity.destination().takeIf { it == R.id.carRegisterParkingSettingsFragment } }
        // Lets the parking settings bind before callers touch its switches.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The plate is typed in lower case and expected back as CD5678, so the assertions check that
     * it is stored in upper case.
     */
    @Test
    fun aCarIsRegisteredFromTheCarListWithTheCardChosen() {
        // Goes through the form to the card step.
        val activity = registerForm("cd5678")
        chooseCard(activity)
        // third_switch is touchless parking on this settings screen, too.
        activity.findViewById<CompoundButton>(R.id.third_switch).isChecked = true
        // delete_account_button is the settings screen's confirm button.
        activity.findViewById<View>(R.id.delete_account_button).performClick()

        await("the success screen") { activity.destination().takeIf { it == R.id.carRegisterSuccessFragment } }
        // single() also checks that the plate was registered exactly once.
        val car = runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.single { it.registrationPlate == "CD5678" }
        assertEquals(Car.VerificationType.OCTOPUS, car.verificationType)
        assertTrue(car.touchlessParking)
        // The card pays the car's fees automatically.
        assertEquals(savedCards().single().id, car.paymentMethod?.id)
        // The chosen card comes with automatic payment on.
        assertTrue(car.autoPayment)
        // first_button on the success screen leads back to the list.
        activity.findViewById<View>(R.id.first_button).performClick()
        await("the car list") { activity.destination().takeIf { it == R.id.myCarListFragment } }
    }

    /**
     * Backing out of a registration must not leave the old plate, card number or ticked terms in
     * the next form.
     */
    @Test
    fun aSecondRegistrationStartsFromAnEmptyForm() {
        val activity = registerForm("CD5678")
        // Waits for the card step so the form has really been submitted before going back.
        activity.screen(CarRegisterPaymentSettingsFragment::class.java)
        // The member goes back to the car list (the system's back, twice) and adds a car again.
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back returns to the form.
        await("the form") { activity.destination().takeIf { it == R.id.carRegisterFormFragment } }
        activity.onBackPressedDispatcher.onBackPressed()
        await("the car list") { activity.destination().takeIf { it == R.id.myCarListFragment } }
        // Lets the list settle before the add button is tapped again.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<AppBar>(R.id.app_bar).binding.rightButton.performClick()
        await("the register form") { activity.destination().takeIf { it == R.id.carRegisterFormFragment } }
        shadowOf(Looper.getMainLooper()).idle()

        // text is the app EditText's own property, and it should be empty again.
        assertEquals("", activity.findViewById<EditText>(R.id.vehicle_register_plate_input).text)
        assertEquals("", activity.findViewById<EditText>(R.id.vehicle_register_octopus_input).text)
        assertFalse(activity.findViewById<CheckBox>(R.id.vehicle_register_tnc_check_box).isChecked)
    }

    /**
     * A null methods list counts as no cards, so callers' single() and isEmpty() checks still
     * work.
     */
    private fun savedCards() = runBlocking { koinGet<IPaymentRepository>().getPaymentMethodInfo() }.data!!.methods.orEmpty()

    /**
     * In the skip dialog one button keeps the member on the card list, while the other leaves the
     * registration without adding the car.
     */
    @Test
    fun skippingTheCardAsksFirstThenLeavesTheRegistration() {
        val activity = registerForm("CD5678")
        // Holding the card step's fragment gives access to its own app bar, which holds the skip
        // button.
        val selection = activity.screen(CarRegisterPaymentSettingsFragment::class.java)
        // A fresh dialog is looked up each time. The filter on a non-null view skips an earlier
        // instance that is already torn down.
        fun skip(): SkipVehiclePaymentDialog {
            selection.binding.appBar.binding.rightButton.performClick()
            return await("the skip dialog") {
                // The dialog lives in the nav host's child fragment manager, like the other dialog
                // fragments here.
                activity.supportFragmentManager.findFragmentById(R.id.my_car_nav_host)!!.childFragmentManager.fragments
                    .filterIsInstance<SkipVehiclePaymentDialog>().firstOrNull { it.view != null }
            }
        }
        // Back keeps the member on the card list.
        skip().view!!.findViewById<View>(R.id.skip_payment_skip_button).performClick()
        // Still on the card list after the first answer.
        await("the card list again") { activity.destination().takeIf { it == R.id.carRegisterPaymentSettingsFragment } }

        Thread.sleep(600) // the app bar's buttons take one tap per half second
        // The second answer leaves the registration.
        skip().view!!.findViewById<View>(R.id.skip_payment_continue_button).performClick()
        await("the car list") { activity.destination().takeIf { it == R.id.myCarListFragment } }
        // Leaving without a card adds nothing: only the original car remains.
        assertEquals(listOf("AB1234"), runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.map { it.registrationPlate })
    }

    /** Adds a card on the gateway's page that the app shows: the page hands the gateway's answer to the app. */
    private fun addCardOnTheGatewayPage(activity: MyCarActivity, number: String = "5555555555554444") {
        // The add-card screen must be current, and its web view must have loaded the gateway URL
        // before it is read.
        val page = activity.screen(AddPaymentMethodFragment::class.java)
        val webView = page.binding.webView
        // use() closes the response after the body is read, and the body string is the status
        // passed on.
        val answer = OkHttpClient().newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl)
            .post(FormBody.Builder().add("card_number", number).add("expiry_date", "08/29").build()).build())
            .execute().use { it.body!!.string() }
        (shadowOf(webView).getJavascriptInterface("webViewHandler") as PaymentBridge).returnAddPaymentStatus(answer)
    }

    /**
     * Deleting the only saved card makes the card step show its empty screen, whose button opens
     * the gateway page.
     */
    @Test
    fun aMemberWithoutACardAddsOneWhileRegisteringACar() {
        // savedCards().single() relies on the member's one saved card from setUp.
        runBlocking { koinGet<IPaymentRepository>().deletePaymentMethod(savedCards().single().id!!) }
        val activity = registerForm("CD5678")
        val empty = activity.screen(CarRegisterPaymentEmptyFragment::class.java)
        // The button opens the gateway page inside the car's graph.
        empty.binding.button.performClick()
        addCardOnTheGatewayPage(activity)

        // Back on the card list with the new card, which the car then takes.
        chooseCard(activity)
        // The new card then pays for the car.
        activity.findViewById<View>(R.id.delete_account_button).performClick()
        // Waits for the success screen, so the car is saved before it is read back.
        await("the success screen") { activity.destination().takeIf { it == R.id.carRegisterSuccessFragment } }
        val car = runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.single { it.registrationPlate == "CD5678" }
        // The masked number ends in the last four digits of the number that was added.
        assertEquals("**** **** **** 4444", savedCards().single { it.id == car.paymentMethod?.id }.maskedNumber)
    }

    /**
     * With the saved card still there, the list's action button adds a second one. It is listed in
     * row 1, between the saved card and the three fixed ways, which makes five rows.
     */
    @Test
    fun aSecondCardAddedFromTheCardListIsListedThere() {
        val activity = registerForm("CD5678")
        // actionButton is the add-card entry on the card list.
        activity.screen(CarRegisterPaymentSettingsFragment::class.java).binding.actionButton.performClick()
        addCardOnTheGatewayPage(activity)
        // The saved card, the new one, then the ways the app always offers.
        chooseCard(activity, cards = 5, row = 1)
        // Confirms the settings with the new card chosen.
        activity.findViewById<View>(R.id.delete_account_button).performClick()
        await("the success screen") { activity.destination().takeIf { it == R.id.carRegisterSuccessFragment } }
        val car = runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.single { it.registrationPlate == "CD5678" }
        // The card found by the car's payment id is the new one.
        assertEquals("**** **** **** 4444", savedCards().single { it.id == car.paymentMethod?.id }.maskedNumber)
    }

    /**
     * At the checkout, the add-card entry returns to the checkout list, and the repository then
     * holds both cards.
     */
    @Test
    fun aCardAddedAtTheFeesCheckoutIsOfferedThere() {
        BackendServer.carEnters("AB1234", 90)
        val activity = openFromNotification()
        await("the fee") { activity.text(R.id.price_text) }
        // button_no skips the coupon offer and goes straight to the checkout's payment list.
        activity.answerCouponPrompt(R.id.button_no)
        // actionButton opens the gateway page from the checkout.
        activity.screen(MyCarCheckoutPaymentSelectionFragment::class.java).binding.actionButton.performClick()
        addCardOnTheGatewayPage(activity)
        // Back on the checkout's list, with the new card saved beside the first.
        activity.screen(MyCarCheckoutPaymentSelectionFragment::class.java)
        // Two cards: the member's one and the new one.
        assertEquals(2, savedCards().size)
    }

    /**
     * A refused card leaves the member with no cards and shows a PromptDialog with the generic
     * error.
     */
    @Test
    fun aCardTheGatewayRefusesAddsNothingAndTheAppSaysSo() {
        // Deletes the one card so the empty screen is shown.
        runBlocking { koinGet<IPaymentRepository>().deletePaymentMethod(savedCards().single().id!!) }
        val activity = registerForm("CD5678")
        // The empty screen's button opens the gateway page.
        activity.screen(CarRegisterPaymentEmptyFragment::class.java).binding.button.performClick()
        // Not a card number (its check digit is wrong): the gateway answers "fail", which the app's prompt tells over the page.
        addCardOnTheGatewayPage(activity, "5555555555554445")
        // The prompt is a dialog fragment in the nav host, so it is bound through its own view
        // binding to read its subtitle.
        val prompt = await("the refusal") { activity.supportFragmentManager.findFragmentById(R.id.my_car_nav_host)!!.childFragmentManager.fragments.filterIsInstance<PromptDialog>().firstOrNull()?.view }
        assertEquals("Something went wrong. Please try again later.", DialogPromptBinding.bind(prompt).subtitleView.text.toString())
        // Nothing was saved.
        assertTrue(savedCards().isEmpty())
    }

    /**
     * Typing the member's own plate again is refused on the form itself. No card step follows and
     * no car is added.
     */
    @Test
    fun aPlateAlreadyRegisteredIsRefusedOnTheForm() {
        val activity = registerForm("AB1234")
        val plate = activity.findViewById<EditText>(R.id.vehicle_register_plate_input)
        // hasError only turns true once the plate has been checked, so await waits for it.
        await("the plate error") { plate.hasError.takeIf { it } }
        assertEquals(activity.getString(R.string.lbl_parking_plate_unavailable), plate.binding.inputLayout.error?.toString())
        // The screen stays on the form.
        assertEquals(R.id.carRegisterFormFragment, activity.destination())
        // Still only the one car.
        assertEquals(1, runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.size)
    }

    /**
     * Reusing the first car's verification number fails only at the final confirm. The dialog's
     * positive button returns to the form.
     */
    @Test
    fun aVerificationCardOnAnotherCarSendsTheMemberBackToTheForm() {
        // 12345678 is the Octopus card of the member's first car.
        val activity = registerForm("CD5678", "12345678")
        // The card step is passed normally, so the refusal comes from the final confirm.
        chooseCard(activity)
        // The settings confirm sends the registration.
        activity.findViewById<View>(R.id.delete_account_button).performClick()
        // The showing filter skips any older dialog that ShadowDialog still reports as the latest.
        val refused = await("the card dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The positive button sends the member back to the form.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the form") { activity.destination().takeIf { it == R.id.carRegisterFormFragment } }
        // No second car was added.
        assertEquals(1, runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.size)
    }

    /**
     * The second car, ZZ101 at index 1, has no card. Choosing the saved card and saving gives it
     * one.
     */
    @Test
    fun aCarWithoutACardGetsOneForAutomaticPayment() {
        runBlocking { koinGet<IParkingRepository>().addCar(AddCarParams("ZZ101", Car.VerificationType.OCTOPUS, "55550001")) }
        // index 1 opens the second car's detail.
        val activity = open(MyCarStartDestination.DETAIL, index = 1)
        // Waits for ZZ101 itself, since index 1 could briefly show another car.
        await("the car's plate") { activity.text(R.id.title_text)?.takeIf { it == "ZZ101" } }
        // The card row may carry either action id, depending on the page.
        activity.tapOnCarPage(R.id.action_one, R.id.action_two)
        await("the payment selection") { activity.destination().takeIf { it == R.id.myCarPaymentSelectionFragment } }
        val cards = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The saved card, then WeChat Pay and the two Alipay ways the app always offers.
        await("the saved cards") { cards.adapter?.itemCount?.takeIf { it == 4 } }
        // Measured and laid out inside the poll, because the holder exists only after a layout
        // pass with the rows bound.
        val row = await("the card's row") {
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            cards.layout(0, 0, 1080, 1920)
            cards.findViewHolderForAdapterPosition(0)
        }
        // Row 0 is the saved card.
        row.itemView.performClick()
        // The app bar's right button saves the choice.
        activity.findViewById<AppBar>(R.id.app_bar).binding.rightButton.performClick()
        await("the car's detail again") { activity.destination().takeIf { it == R.id.myCarDetailFragment } }
        val car = runBlocking { koinGet<IParkingRepository>().getMyCars() }.data!!.single { it.registrationPlate == "ZZ101" }
        // Any payment id shows that a card was attached.
        assertTrue(car.paymentMethod?.id != null)
    }

    /**
     * With no saved card, the car's card row opens MyCarPaymentEmptyFragment. A card added there
     * sends the member back to the detail, after which the same row opens the selection list.
     */
    @Test
    fun aCarsCardChangeWithoutASavedCardOffersToAddOne() {
        runBlocking { koinGet<IPaymentRepository>().deletePaymentMethod(savedCards().single().id!!) }
        val activity = open(MyCarStartDestination.DETAIL)
        await("the car's plate") { activity.text(R.id.title_text)?.takeIf { it.isNotEmpty() } }
        // Either id can carry the card row.
        activity.tapOnCarPage(R.id.action_one, R.id.action_two)
        val empty = activity.screen(MyCarPaymentEmptyFragment::class.java)
        // The placeholder's body text is checked by its opening sentence.
        assertTrue(empty.binding.placeholderView.body.startsWith("You have no saved card yet."))

        // The button opens the gateway page.
        empty.binding.button.performClick()
        addCardOnTheGatewayPage(activity)
        // Back on the car, whose card row now lists the new card to choose.
        await("the car's detail") { activity.destination().takeIf { it == R.id.myCarDetailFragment } }
        // Only the newly added card exists.
        assertEquals(listOf("**** **** **** 4444"), savedCards().map { it.maskedNumber })
        activity.tapOnCarPage(R.id.action_one, R.id.action_two)
        // The card row now opens the selection list, not the empty screen.
        await("the card list") { activity.destination().takeIf { it == R.id.myCarPaymentSelectionFragment } }
    }

    /** The screen the car's graph shows, once it is [type]. */
    private fun <T> MyCarActivity.screen(type: Class<T>): T = await(type.simpleName) {
        // primaryNavigationFragment is the nav host's current screen. The view check waits until
        // it has been created, so callers can use its binding straight away.
        supportFragmentManager.findFragmentById(R.id.my_car_nav_host)!!.childFragmentManager.primaryNavigationFragment
            ?.takeIf { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
    }

    /** From the parked car's page in its detail (or the coupon list without a car, the Directions' default) to the detail of the member's parking coupon. */
    private fun parkingCouponDetail(withCar: Boolean): Pair<MyCarActivity, ParkingCouponRedemptionDetailFragment> {
        // The member redeems two "2 hours of free parking" coupons, as the rewards screens do.
        runBlocking { koinGet<IRewardsRepository>().redeem(RedeemParams(4, 2)) }
        // Parked 90 minutes, so the full fee is HK$40.0.
        BackendServer.carEnters("AB1234", 90)
        val activity = openFromNotification()
        assertEquals("Parking fee: HK$40.0", await("the fee") { activity.text(R.id.price_text) })
        // actionButton on the car's page opens its coupon list. Without a car, the Directions'
        // default arguments are used instead.
        if (withCar) activity.tapOnCarPage(R.id.actionButton)
        else activity.navController(R.id.my_car_nav_host).navigate(MyCarDetailFragmentDirections.actionToCoupon())

        // The two redeemed coupons appear as one row.
        val row = await("the coupon list") { activity.findViewById<RecyclerView>(R.id.recyclerView) }.laidOutRows(1).single()
        assertEquals("2 hours of free parking", row.findViewById<TextView>(R.id.redemption_title).text.toString())
        // Opening the row shows the coupon's detail.
        row.performClick()
        val detail = activity.screen(ParkingCouponRedemptionDetailFragment::class.java)
        // The use button enables only once the detail has loaded, so callers can click it straight
        // away.
        await("the use button") { detail.binding.rewardDetailRedeem.actionButton.takeIf { it.isEnabled } }
        return activity to detail
    }

    /**
     * Using the coupon on the car covers the 90 minutes, so the fee drops to HK$0.0 and the pay
     * button then skips the coupon prompt.
     */
    @Test
    fun aParkingCouponFromTheCarsCouponListIsUsedOnTheCar() {
        val (activity, detail) = parkingCouponDetail(withCar = true)
        // Applies the coupon to the car, because the list was opened from it.
        detail.binding.rewardDetailRedeem.actionButton.performClick()

        await("the car's detail") { activity.destination().takeIf { it == R.id.myCarDetailFragment } }
        // The filter skips the old HK$40.0 text that is still shown before the update.
        assertEquals("Parking fee: HK$0.0", await("the fee less the coupon") { activity.text(R.id.price_text)?.takeIf { it.endsWith("0.0") && it != "Parking fee: HK$40.0" } })
        // With a coupon on it, the car goes straight to the payment.
        activity.findViewById<View>(R.id.edit_button).performClick()
        // With a coupon on the car, the pay button opens the checkout directly.
        activity.screen(MyCarCheckoutPaymentSelectionFragment::class.java)
    }

    /**
     * right_icon on the coupon's row removes it, and the fee goes back from HK$0.0 to HK$40.0.
     */
    @Test
    fun aCouponUsedOnTheParkedCarIsTakenOffFromTheCarsPage() {
        // Uses the coupon on the car first.
        val (activity, detail) = parkingCouponDetail(withCar = true)
        detail.binding.rewardDetailRedeem.actionButton.performClick()
        await("the fee less the coupon") { activity.text(R.id.price_text)?.takeIf { it == "Parking fee: HK$0.0" } }

        // The coupon's row on the car's page, and its remove icon.
        activity.tapOnCarPage(R.id.right_icon)
        // Waiting for any text other than HK$0.0 lets the assertion see the recomputed fee.
        assertEquals("Parking fee: HK$40.0", await("the full fee again") { activity.text(R.id.price_text)?.takeIf { it != "Parking fee: HK$0.0" } })
    }

    /**
     * Opened without a car, using the coupon first asks which car gets it, offering the member's
     * one parked car.
     */
    @Test
    fun aParkingCouponOpenedWithoutACarIsUsedOnTheCarTheMemberChecks() {
        val (activity, detail) = parkingCouponDetail(withCar = false)
        detail.binding.rewardDetailRedeem.actionButton.performClick()
        // The select-car screen must be current before its list is read.
        val select = activity.screen(ParkingCouponSelectCarFragment::class.java)
        await("the member's car") { select.binding.couponRecyclerView.adapter?.itemCount?.takeIf { it == 1 } }
        // couponFirstButton confirms the checked car.
        select.binding.couponFirstButton.performClick()

        await("the car's detail") { activity.destination().takeIf { it == R.id.myCarDetailFragment } }
        // The fee no longer shows the full HK$40.0 once the coupon is on.
        assertEquals("Parking fee: HK$0.0", await("the fee less the coupon") { activity.text(R.id.price_text)?.takeIf { it != "Parking fee: HK$40.0" } })
    }

    /** From the notification to the parked car's fee, then pays it the way on [row] of the payment list, after the password. */
    private fun payTheFee(row: Int): MyCarActivity {
        // Parks the car, so the fee is HK$40.0 for the steps below.
        BackendServer.carEnters("AB1234", 90)
        val activity = openFromNotification()
        await("the fee") { activity.text(R.id.price_text) }
        // Skips the coupon offer, going to the checkout's payment list.
        activity.answerCouponPrompt(R.id.button_no)
        val selection = activity.screen(MyCarCheckoutPaymentSelectionFragment::class.java)

        // The saved card (chosen at first), then WeChat Pay, Alipay HK and Alipay; paying asks for the password.
        selection.binding.recyclerView.laidOutRows(4)[row].performClick()
        // Pay enables only after a row is chosen.
        await("pay enabled") { selection.binding.button.takeIf { it.isEnabled } }.performClick()
        // Paying opens the password screen first.
        val auth = activity.screen(MyCarPaymentAuthFragment::class.java)
        // The password is typed into the app EditText's inner field, as a member types it.
        auth.binding.passwordEditText.binding.inputField.setText("Passw0rd")
        // authFirstButton submits the password.
        auth.binding.authFirstButton.performClick()
        return activity
    }

    /** Paid: the car's detail shows until when it may leave. */
    private fun MyCarActivity.awaitPaid() {
        // After paying, the screen returns to the detail.
        await("the car's detail") { destination().takeIf { it == R.id.myCarDetailFragment } }
        // The subtitle then starts with the paid text and the leave-before time.
        assertTrue(await("paid") { text(R.id.subtitle_text)?.takeIf { it.startsWith("Paid: leave before") } }.isNotEmpty())
    }

    /**
     * Row 0 pays with the saved card.
     */
    @Test
    fun theParkedCarsFeeIsPaidWithTheSavedCardAfterThePassword() = payTheFee(row = 0).awaitPaid()

    /**
     * PayTask.cashier decides the outcome of the row-3 payment. Here it reads the out_trade_no
     * digits from the order string and marks that order paid on BackendServer.
     */
    @Test
    fun theParkedCarsFeeIsPaidWithAlipayOnceTheCashierPays() {
        // The Alipay stand-in's cashier pays the order the server made for this car.
        com.alipay.sdk.app.PayTask.cashier = { order -> BackendServer.markPaid(Regex("out_trade_no=(\\d+)").find(order)!!.groupValues[1].toInt()) }
        // try/finally makes a failing payment still reset the cashier.
        try {
            payTheFee(row = 3).awaitPaid()
        } finally {
            // Resetting to a cashier that returns false keeps later tests in the same process from
            // paying through it.
            com.alipay.sdk.app.PayTask.cashier = { false }
        }
    }

    /**
     * The expected fees fit 20 per started hour. 290 minutes is 5 started hours, 100 in full; one
     * 2-hour coupon leaves 3 hours (60) and two leave 1 hour (20).
     */
    @Test
    fun aCouponsPlusAndMinusOnTheCarsPageChangeHowManyAreUsedAndTheFee() {
        // Two "2 hours of free parking" coupons, one used on the car parked for 290 minutes: 5 started hours, 3 after it.
        runBlocking {
            // Two coupons of reward 4 are redeemed.
            koinGet<IRewardsRepository>().redeem(RedeemParams(4, 2))
            BackendServer.carEnters("AB1234", 290)
            // The redeemed coupon is found by isParkingCoupon among the available redemptions;
            // single() requires exactly one such entry.
            val coupon = koinGet<IRedemptionsRepository>().getRedemptionList(RewardStatus.AVAILABLE).data!!.single { it.isParkingCoupon == true }
            // One coupon is applied to the only car before the activity opens, so the page starts
            // at one.
            koinGet<IParkingRepository>().run { applyCouponToCar(getMyCars().data!!.single(), coupon.giftId!!, 1) }
        }
        val activity = openFromNotification()
        // code_text on the car's page is the count of coupons used. Both the count and the fee are
        // awaited, because they update separately.
        fun shows(coupons: String, fee: String) {
            await("$coupons coupons") { activity.carPage().findViewById<TextView>(R.id.code_text)?.text?.toString()?.takeIf { it == coupons } }
            await(fee) { activity.text(R.id.price_text)?.takeIf { it == fee } }
        }
        shows("1", "Parking fee: HK$60.0")
        // center_icon is the plus control, and it uses the second coupon.
        activity.tapOnCarPage(R.id.center_icon)
        shows("2", "Parking fee: HK$20.0")
        // left_icon is the minus control.
        activity.tapOnCarPage(R.id.left_icon)
        shows("1", "Parking fee: HK$60.0")
        // "-" on the last one takes it off: the full fee.
        activity.tapOnCarPage(R.id.left_icon)
        // The coupon row is gone, so only the fee is checked.
        await("the full fee") { activity.text(R.id.price_text)?.takeIf { it == "Parking fee: HK$100.0" } }
    }

    @Test
    fun theParkingHistoryShowsAPaidSessionWithItsTimes() {
        BackendServer.carEnters("AB1234", 90)
        // The fee is paid with the car's card, as the checkout does.
        runBlocking {
            // Pays the fee through the repository, so the history has a paid session.
            val repository = koinGet<IParkingRepository>()
            val car = repository.getMyCars().data!!.single()
            // The 40.0 matches the fee for 90 minutes, and the car's own card pays it.
            repository.checkout(car, 40.0, car.paymentMethod!!.id!!)
        }
        val activity = openFromNotification()
        // Waits until the detail reflects the payment.
        await("the paid car") { activity.text(R.id.subtitle_text)?.takeIf { it.startsWith("Paid") } }
        // The history row may carry either id.
        activity.tapOnCarPage(R.id.actionBinding3, R.id.action_three)
        val history = activity.screen(ParkingHistoryFragment::class.java)

        // Two rows: a day header and one payment.
        val (day, payment) = history.binding.recyclerView.laidOutRows(2)
        assertEquals("Today", day.findViewById<TextView>(R.id.date_header).text.toString())
        assertEquals("Parking fee AB1234", payment.findViewById<TextView>(R.id.record_title).text.toString())
        // The amount shows as a whole number with a minus sign.
        assertEquals("-HK$40", payment.findViewById<TextView>(R.id.amount_text).text.toString())
        // 90 minutes shows as 01h 30m.
        assertEquals("01h 30m", payment.findViewById<TextView>(R.id.record_status_text).text.toString())
    }
}
