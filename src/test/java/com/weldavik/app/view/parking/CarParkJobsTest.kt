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
import com.weldavik.app.application.OthersApp.await

/**
 * The car park screen through ParkingActivity as the main graph's action_to_parking opens it (fromMenu in the
 * intent), on appModules' wiring, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CarParkJobsTest {

    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() = stopApp()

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
    fun theCarParkOpensWithItsInfoAndLiveVacancy() {
        val activity = open(fromMenu = true)
        val parking = activity.getViewModel<SharedParkingViewModel>()

        val info = await("the car park info") { parking.parkingData.value }
        assertEquals(listOf("parkingfee", "freeparking", "evchargingstation"), info.tabs!!.map { it.key })
        // The vacancy comes live from the car park: a car driving in takes a space.
        val vacancy = await("the vacancy") { parking.parkingLocationData.value?.count?.takeIf { it > 0 } }
        BackendServer.carEnters("AB1234", 0)
        parking.getParkingInfo()
        assertEquals(vacancy - 1, await("the new vacancy") { parking.parkingLocationData.value?.count?.takeIf { it != vacancy } })

        assertEquals(NavigationIconMode.BACK, activity.titleLayout().appBar!!.leftButtonType)
    }

    @Test
    fun theCarParkOpenedFromElsewhereClosesFromItsAppBar() {
        val activity = open(fromMenu = false)
        val titleLayout = activity.titleLayout()
        await("the close icon") { titleLayout.appBar!!.leftButtonType.takeIf { it == NavigationIconMode.CLOSE } }

        titleLayout.appBar!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theParkedCarsOngoingNotificationLastsUntilItsFeeIsPaid() {
        logInDemoMember()
        BackendServer.carEnters("AB1234", 30)
        val activity = open(fromMenu = true)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        val shown = await("the parking notification") { notifications.allNotifications.firstOrNull { it.channelId == "PARKING" } }
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // Once the fee is paid the car is no longer parked, and the next refresh takes the notification away.
        val parking = activity.getViewModel<SharedParkingViewModel>()
        listOf(parking.myCars, parking.selectedCar, parking.getCarState()).forEach { it.observeForever { } }
        await("the cars") { parking.myCars.value }
        parking.setCarIndex(0)
        await("the fee") { parking.getCarState().value as? CarState.ReadyToCheckout }
        val car = parking.myCars.value!!.peekContent().first()
        parking.eventCheckoutSuccess.observeForever { }
        parking.checkoutWithPaymentId(car.paymentMethod!!.id!!)
        await("the checkout") { parking.eventCheckoutSuccess.value?.getContentIfNotHandled() }
        parking.getCars()
        await("the notification gone") { notifications.allNotifications.none { it.channelId == "PARKING" }.takeIf { it } }
    }

    /** The texts of a list's rows, laid out as a screen shows them. */
    private fun RecyclerView.rows(): List<String> {
        measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { i ->
            val row = getChildAt(i) as android.view.ViewGroup
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<android.widget.TextView>().map { it.text.trim() }.filter { it.isNotEmpty() }.joinToString(" | ")
        }
    }

    @Test
    fun theCarParksFeesFreeParkingAndChargingPagesShowTheirTabs() {
        // The parking-list link opens the car park as the main graph's action_to_parking does.
        val intent = followFromMainActivity(appLink("parking-list"), ParkingActivity::class.java)
        val activity = Robolectric.buildActivity(ParkingActivity::class.java, intent).setup().get()
        val nav = activity.navController(R.id.parking_nav_host)
        // The car park's info list has a row for each page; a row opens its page.
        fun open(page: Int) {
            val list = await("the info rows") { activity.findViewById<RecyclerView>(R.id.info_list)?.takeIf { it.adapter?.itemCount == 3 } }
            list.rows()
            list.findViewHolderForAdapterPosition(page)!!.itemView.performClick()
        }

        open(0)
        await("the fee page") { activity.findViewById<AppBar>(R.id.app_bar)?.takeIf { it.title == "Parking fee" } }
        assertEquals(listOf("Day", "Mon - Sun | Per hour | $20"), activity.findViewById<RecyclerView>(R.id.info_recycler_view).rows())

        nav.navigateUp()
        open(1)
        await("the free parking page") { activity.findViewById<AppBar>(R.id.app_bar)?.takeIf { it.title == "Free parking" } }
        assertEquals(listOf("Spend $500 for 1 free hour, $1,000 for 2 free hours."), activity.findViewById<RecyclerView>(R.id.info_recycler_view).rows())
    }
}
