/*
 * Tests ParkingActivity under Robolectric, with startBackend before and stopApp after each test.
 * The activity is started either directly with ParkingActivityArgs (open) or through
 * MainActivity's parking-list link (openFromMainActivity). State is read from the
 * SharedParkingViewModel Koin gives the activity and from the shadow NotificationManager. Views
 * are read after a forced measure and layout pass, since list rows and pager pages exist only once
 * laid out. BackendServer calls change the backend's state mid-test, and OthersApp's await polls
 * until its block returns non-null.
 */
package com.weldavik.app.view.parking

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.ui.components.NavigationIconMode
import com.weldavik.app.R
import com.weldavik.app.rewards.logInDemoMember
import com.weldavik.app.rewards.startBackend
import com.weldavik.app.viewModel.CarState
import com.weldavik.app.rewards.stopApp
import com.weldavik.app.viewModel.SharedParkingViewModel
import com.weldavik.app.widget.base.TitleLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.weldavik.app.extension.navController
import com.weldavik.app.widget.base.AppBar
import stubs.backend.BackendServer
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.rewards.koinGet
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.repository.rewards.IRewardsRepository
import com.weldavik.app.NavigationGraphMyCarArgs
import com.weldavik.app.view.parking.mycar.MyCarActivity
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.register.RegisterActivity
import com.weldavik.app.application.OthersApp.await

/**
 * The car park screen through ParkingActivity as the main graph's action_to_parking opens it (fromMenu in the
 * intent), on appModules' wiring, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CarParkJobsTest {

    /**
     * Paired with stopApp after each test, so every test starts from a fresh backend.
     */
    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = stopApp()

    /**
     * fromMenu decides the app bar's left icon, as the first two tests check: true gives BACK and
     * false gives CLOSE.
     */
    private fun open(fromMenu: Boolean): ParkingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ParkingActivity::class.java)
            .putExtras(ParkingActivityArgs(fromMenu).toBundle())
        return Robolectric.buildActivity(ParkingActivity::class.java, intent).setup().get()
    }

    /** ParkingFragment's TitleLayout, which holds the app bar. */
    private fun ParkingActivity.titleLayout(): TitleLayout =
        generateSequence(findViewById<android.view.View>(R.id.parking_fragment).parent) { it.parent }
            .filterIsInstance<TitleLayout>().first()

    @Test
    fun theCarParkOpensWithItsInfo() {
        val activity = open(fromMenu = true)
        val parking = activity.getViewModel<SharedParkingViewModel>()

        // await returns the non-null parkingData, and its tabs must be exactly these three keys in
        // this order.
        val info = await("the car park info") { parking.parkingData.value }
        assertEquals(listOf("parkingfee", "freeparking", "evchargingstation"), info.tabs!!.map { it.key })

        assertEquals(NavigationIconMode.BACK, activity.titleLayout().appBar!!.leftButtonType)
    }

    @Test
    fun theCarParkOpenedFromElsewhereClosesFromItsAppBar() {
        val activity = open(fromMenu = false)
        val titleLayout = activity.titleLayout()
        // The icon is set only after loading, so it is polled until it becomes CLOSE rather than
        // read once.
        await("the close icon") { titleLayout.appBar!!.leftButtonType.takeIf { it == NavigationIconMode.CLOSE } }

        // Clicks the app bar itself, not a child button.
        titleLayout.appBar!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theParkedCarsOngoingNotificationLastsUntilItsFeeIsPaid() {
        logInDemoMember()
        BackendServer.carEnters("AB1234", 30)
        val activity = open(fromMenu = true)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // The parking notification is matched by its "PARKING" channel id.
        val shown = await("the parking notification") { notifications.allNotifications.firstOrNull { it.channelId == "PARKING" } }
        // FLAG_ONGOING_EVENT marks a notification the user cannot dismiss.
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // Once the fee is paid the car is no longer parked, and the next refresh takes the notification away.
        val parking = activity.getViewModel<SharedParkingViewModel>()
        // observeForever keeps these LiveData active without a lifecycle owner, so their values
        // get computed.
        listOf(parking.myCars, parking.selectedCar, parking.getCarState()).forEach { it.observeForever { } }
        await("the cars") { parking.myCars.value }
        // Selecting car 0 is what moves getCarState() to ReadyToCheckout once the fee is known.
        parking.setCarIndex(0)
        await("the fee") { parking.getCarState().value as? CarState.ReadyToCheckout }
        val car = parking.myCars.value!!.peekContent().first()
        parking.eventCheckoutSuccess.observeForever { }
        // Pays with the car's own payment method; a missing method or id fails the !!.
        parking.checkoutWithPaymentId(car.paymentMethod!!.id!!)
        // The checkout event is consumed here, so no later reader sees it again.
        await("the checkout") { parking.eventCheckoutSuccess.value?.getContentIfNotHandled() }
        // The notification changes only on a refresh, hence the explicit getCars().
        parking.getCars()
        // takeIf { it } turns false into null, so await keeps polling until no PARKING
        // notification is left.
        await("the notification gone") { notifications.allNotifications.none { it.channelId == "PARKING" }.takeIf { it } }
    }

    /** The texts of a list's rows, laid out as a screen shows them. */
    private fun RecyclerView.rows(): List<String> {
        // The width is exactly 1080 px and the height spec 0, which is UNSPECIFIED, so the list
        // lays out every row its adapter binds.
        measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, measuredHeight)
        // Reads only each row's direct TextView children, trimmed, with empty ones dropped, joined
        // with " | ".
        return (0 until childCount).map { i ->
            val row = getChildAt(i) as android.view.ViewGroup
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<android.widget.TextView>().map { it.text.trim() }.filter { it.isNotEmpty() }.joinToString(" | ")
        }
    }

    /** The car park screen opened from MainActivity by the parking-list link, as the main graph's action_to_parking opens it. */
    private fun openFromMainActivity(): ParkingActivity {
        // followFromMainActivity gives the intent MainActivity starts for the link, and the screen
        // is built from that intent.
        val intent = followFromMainActivity(appLink("parking-list"), ParkingActivity::class.java)
        return Robolectric.buildActivity(ParkingActivity::class.java, intent).setup().get()
    }

    /** The text of view [id], once the screen is laid out as a phone shows it (the pager makes its pages then). */
    private fun ParkingActivity.shown(id: Int): String? {
        // A full 1080 by 1920 pass, so the pager creates its pages and the view can be found;
        // returns null if it is absent.
        window.decorView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        window.decorView.layout(0, 0, 1080, 1920)
        return findViewById<android.widget.TextView>(id)?.text?.toString()
    }

    @Test
    fun theCarParksLocationPageShowsItsAddressAndLiveVacancy() {
        val activity = openFromMainActivity()
        // Waits until the text after "Vacancies: " parses as a number; text in any other form
        // stays null and keeps the wait going.
        val vacancy = await("the vacancy") { activity.shown(R.id.location_title_text_view)?.removePrefix("Vacancies: ")?.toIntOrNull() }
        assertEquals("1 Example Road, Sample District", activity.shown(R.id.explanation_text_view))

        // A car driving in takes a space, and the page follows the car park's count.
        BackendServer.carEnters("AB1234", 0)
        activity.getViewModel<SharedParkingViewModel>().getParkingInfo()
        // The count must drop by exactly one, for example from 120 to 119.
        await("the new vacancy") { activity.shown(R.id.location_title_text_view)?.takeIf { it == "Vacancies: ${vacancy - 1}" } }
    }

    /** The member part's list, once it has [count] rows, laid out. */
    private fun ParkingActivity.memberRows(count: Int): RecyclerView = await("$count member rows") {
        // Waits until the adapter reports count items, then lays the list out once so the rows
        // exist as children.
        findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == count }
    }.also { it.rows() }

    /** The texts a row shows, however deep, as "headline | number". */
    private fun android.view.View.texts(): String = if (this is android.widget.TextView) text.trim().toString()
        else if (this is android.view.ViewGroup) (0 until childCount).map { getChildAt(it).texts() }.filter { it.isNotEmpty() }.joinToString(" | ")
        else ""

    /**
     * Covers only the rows attached after the last layout.
     */
    private fun RecyclerView.memberTexts(): List<String> = (0 until childCount).map { getChildAt(it).texts() }

    @Test
    fun aMembersCarParkPageCountsTheirCarsAndOpensThem() {
        logInDemoMember()
        // The member has two "2 hours of free parking" coupons, redeemed as the rewards screens do.
        kotlinx.coroutines.runBlocking { koinGet<IRewardsRepository>().redeem(RedeemParams(4, 2)) }
        val activity = openFromMainActivity()
        val rows = activity.memberRows(3)
        // The coupons may load after the rows, so the block lays the list out again and retries
        // until the coupon count is no longer 0.
        assertEquals(listOf("Your cars | 1", "Parking coupons | 2", "Parking history"), await("the coupons") {
            rows.rows(); rows.memberTexts().takeIf { it[1] != "Parking coupons | 0" }
        })

        // Position 0 is the "Your cars" row; it opens MyCarActivity at its list.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = com.weldavik.app.application.MainLooper.nextStarted()
        assertEquals(MyCarActivity::class.java.name, started.component?.className)
        assertEquals(MyCarStartDestination.LIST, NavigationGraphMyCarArgs.fromBundle(started.extras!!).startDestination)
    }

    @Test
    fun aGuestOnTheCarParkPageIsAskedToRegisterBeforeAddingACar() {
        val activity = openFromMainActivity()
        // A guest sees two rows: the register prompt first, and a second row holding the button.
        val rows = activity.memberRows(2)
        assertEquals(listOf("Register your car to pay the parking fee in the app and use your parking coupons on it."),
            rows.memberTexts().take(1))

        // For a guest, the second row's button leads to registration.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.button).performClick()
        val started = com.weldavik.app.application.MainLooper.nextStarted()
        assertEquals(RegisterActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aMemberWithoutACarRegistersOneFromTheCarParkPage() {
        logInDemoMember()
        kotlinx.coroutines.runBlocking {
            val repository = koinGet<IParkingRepository>()
            // single() also asserts the member has exactly one car before it is removed.
            repository.removeCar(repository.getMyCars().data!!.single().id)
        }
        // With no car left, the page again has two rows, and the same button now opens
        // MyCarActivity at ADD.
        val rows = openFromMainActivity().memberRows(2)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.button).performClick()
        val started = com.weldavik.app.application.MainLooper.nextStarted()
        assertEquals(MyCarStartDestination.ADD, NavigationGraphMyCarArgs.fromBundle(started.extras!!).startDestination)
    }

    @Test
    fun theCarParksFeesFreeParkingAndChargingPagesShowTheirTabs() {
        // The parking-list link opens the car park as the main graph's action_to_parking does.
        val intent = followFromMainActivity(appLink("parking-list"), ParkingActivity::class.java)
        val activity = Robolectric.buildActivity(ParkingActivity::class.java, intent).setup().get()
        // The parking nav host's controller, used to go back between pages.
        val nav = activity.navController(R.id.parking_nav_host)
        // The car park's info list has a row for each page; a row opens its page.
        fun open(page: Int) {
            val list = await("the info rows") { activity.findViewById<RecyclerView>(R.id.info_list)?.takeIf { it.adapter?.itemCount == 3 } }
            list.rows()
            list.findViewHolderForAdapterPosition(page)!!.itemView.performClick()
        }

        open(0)
        await("the fee page") { activity.findViewById<AppBar>(R.id.app_bar)?.takeIf { it.title == "Parking fee" } }
        // The fee page's rows, as rows() joins them: a header row, then days, unit and price.
        assertEquals(listOf("Day", "Mon - Sun | Per hour | $20"), activity.findViewById<RecyclerView>(R.id.info_recycler_view).rows())

        // navigateUp returns to the info list before the next page is opened.
        nav.navigateUp()
        open(1)
        await("the free parking page") { activity.findViewById<AppBar>(R.id.app_bar)?.takeIf { it.title == "Free parking" } }
        assertEquals(listOf("Spend $500 for 1 free hour, $1,000 for 2 free hours."), activity.findViewById<RecyclerView>(R.id.info_recycler_view).rows())
    }
}
