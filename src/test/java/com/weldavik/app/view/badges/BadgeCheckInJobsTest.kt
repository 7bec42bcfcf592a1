/*
 * Walks a signed-in member from MainActivity's missions link to a badge location's check-in
 * scanner, then checks what a scan, the prompt and the server's answer do. locationScreen chains
 * the hops: sign in, follow the link, build each started activity from nextStarted(), tap the
 * badge with id 2, then call tapLocation for one location's row. checkInScreen adds the tap on the
 * location's action button. Every hop waits on the main looper, since lists and screens arrive
 * after asynchronous calls. locationTitle and allBadges are filled in by these helpers, so they
 * hold values only after a helper has run in the same test.
 */
package com.weldavik.app.view.badges

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.tormera.api_utils.IApiClient
import com.weldavik.app.R
import com.weldavik.app.api.ApiInterface
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.weldavik.app.databinding.DialogFloorPlanBinding
import com.weldavik.app.databinding.DialogPromptBinding
import com.weldavik.app.databinding.ItemBadgeLocationBinding
import com.weldavik.app.dialog.FloorPlanDialog
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.SignedInMember
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainLooper.waitFor
import com.weldavik.app.application.MainLooper.nextStarted

/** Checking in at a badge's location by its QR code: badges list, the badge's locations, one location, scanner, the stand-in's check-in. */
@RunWith(RobolectricTestRunner::class)
class BadgeCheckInJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Empty until tapLocation has seen a non-empty title, then holds the last location opened.
     */
    private var locationTitle = ""
    /**
     * Kept so a test can watch the badges list, behind the detail activity, refresh after a
     * check-in.
     */
    private var allBadges: AllBadgesListFragment? = null

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    @Before
    fun setUp() {
        // Granted before any screen opens, so the check-in screen can start its scanner; the
        // refusal test denies it again before building screens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Animations off on the device: the location list's background drifts endlessly otherwise (the app reads this setting).
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** From MainActivity's badges link: the list, the location badge's row, its locations, then one location's row. */
    private fun locationScreen(location: Int): Pair<BadgeDetailActivity, NavHostFragment> {
        // Signs in before MainActivity is built, so the badges list loads for a member rather than
        // a guest.
        SignedInMember.signIn()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/missions-list")).setPackage(app.packageName)).setup()
        // MainActivity only queues BadgesActivity's intent; the activity is built here from it.
        val list = Robolectric.buildActivity(BadgesActivity::class.java, nextStarted()).setup().get()
        val badges = (list.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BadgesFragment
        var all: AllBadgesListFragment? = null
        // The fragment is looked up again on each pass because the pager adds it later; the wait
        // ends once its adapter holds the three badges.
        waitFor { all = badges.childFragmentManager.fragments.filterIsInstance<AllBadgesListFragment>().firstOrNull(); all?.adapter?.list?.size == 3 }
        allBadges = all
        // The location badge's row, tapped once as first shown (its progress bar not laid out yet).
        val position = all!!.adapter.list.indexOfFirst { it.id == 2 }
        var row: android.view.View? = null
        // A view holder exists only after the RecyclerView has laid out that position, so it is
        // fetched again on every pass.
        waitFor { row = all!!.binding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView; row != null }
        row!!.performClick()
        val activity = Robolectric.buildActivity(BadgeDetailActivity::class.java, nextStarted()).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_badges) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeLocationDetailFragment }
        // location is a zero-based index into the badge's places.
        tapLocation(host, location)
        return activity to host
    }

    /** On the badge's locations, taps one location's row: its screen. */
    private fun tapLocation(host: NavHostFragment, location: Int): BadgeLocationFragment {
        val locations = (host.childFragmentManager.primaryNavigationFragment as BadgeLocationDetailFragment).binding.locationList
        // The first row is the badge's progress, one row per location follows.
        waitFor {
            // location + 1 skips the progress row, so location 0 is adapter position 1. The click
            // repeats on every pass until navigation shows BadgeLocationFragment, because the row
            // may not be bound yet.
            val row = locations.findViewHolderForAdapterPosition(location + 1) as BaseListAdapter.ViewHolder?
            (row?.binding as ItemBadgeLocationBinding?)?.badgeCard?.performClick()
            host.childFragmentManager.primaryNavigationFragment is BadgeLocationFragment
        }
        val screen = host.childFragmentManager.primaryNavigationFragment as BadgeLocationFragment
        // The title is filled after the location loads; without this wait locationTitle could be
        // recorded empty.
        waitFor { screen.binding.titleText.text.isNotEmpty() }
        locationTitle = screen.binding.titleText.text.toString()
        return screen
    }

    private fun checkInScreen(location: Int): Pair<BadgeDetailActivity, NavHostFragment> {
        val (activity, host) = locationScreen(location)
        (host.childFragmentManager.primaryNavigationFragment as BadgeLocationFragment).binding.actionButton.performClick()
        // The action button's tap navigates asynchronously, so the check-in screen is waited for
        // before callers cast to it.
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeLocationCheckInFragment }
        return activity to host
    }

    /**
     * Valid only while BadgeLocationCheckInFragment is the primary fragment; the cast throws on
     * any other screen.
     */
    private fun NavHostFragment.scanner() = (childFragmentManager.primaryNavigationFragment as BadgeLocationCheckInFragment).binding.scannerView

    /** The prompt dialog on the screen, by its binding. */
    private fun NavHostFragment.prompt(): DialogPromptBinding {
        // Waits for a resumed PromptDialog so its view exists for binding; last picks the newest
        // one if several have been shown.
        waitFor { childFragmentManager.fragments.any { it is PromptDialog && it.isResumed } }
        return DialogPromptBinding.bind(childFragmentManager.fragments.last { it is PromptDialog }.requireView())
    }

    /**
     * Reads badge 2's progress straight from the API client, so the assertions check the server's
     * count rather than what the screen shows.
     */
    private fun progress() = runBlocking {
        GlobalContext.get().get<IApiClient<ApiInterface>>().service.getBadgeDetail("me/badges/2").body()!!.data!!
    }

    @Test
    fun scanningTheLocationsCodeChecksInAndAdvancesTheBadge() {
        val (activity, host) = checkInScreen(0)
        assertEquals("Atrium", locationTitle)

        // scan returning true means the scanner accepted the code, after which the check-in runs
        // and the prompt appears.
        assertTrue(host.scanner().scan("BADGE-2-1"))
        val success = host.prompt()
        assertEquals("Success", success.titleView.text.toString())
        success.positiveButton.performClick()

        // Back on the badge's locations, reloaded: one of its three places checked, progress 1.
        waitFor { activity.badgeViewModel.badge.value!!.locations!![0].checked == true && host.childFragmentManager.primaryNavigationFragment is BadgeLocationDetailFragment }
        // The server's count has risen to 1, confirming the scan reached the backend and was not
        // only shown on screen.
        assertEquals(1, progress().current)
        assertFalse(activity.isFinishing)
        // The badges list behind follows the check-in; the place checked in offers no check-in again.
        waitFor { allBadges!!.adapter.list.first { it.id == 2 }.current == 1 }
        // Opens the same location again; its action button must now be hidden because that place
        // is checked in.
        val again = tapLocation(host, 0)
        assertEquals("Atrium", locationTitle)
        assertFalse(again.binding.actionButton.isShown)
    }

    @Test
    fun anotherPlacesCodeOrASecondCheckInIsRefusedAndTheScannerWaitsAgain() {
        // Location index 1 is opened, so the code accepted at location 0 in the first test is the
        // wrong place's code here.
        val (_, host) = checkInScreen(1)

        // The code of another location: refused on the device, nothing sent.
        assertTrue(host.scanner().scan("BADGE-2-1"))
        val wrong = host.prompt()
        assertEquals("Check-in failed", wrong.titleView.text.toString())
        // The scanner pauses while the prompt is up, and dismissing the prompt must start it
        // again, as the next wait requires.
        assertFalse(host.scanner().isScanning)
        wrong.positiveButton.performClick()
        waitFor { host.scanner().isScanning && host.childFragmentManager.fragments.none { it is PromptDialog } }
        // A count of zero shows the wrong code sent nothing to the server.
        assertEquals(0, progress().current)

        // The server refuses a second check-in at the same place: the screen says so.
        runBlocking { GlobalContext.get().get<IApiClient<ApiInterface>>().service.checkInLocation(2, 2) }
        // The runBlocking call above has already checked in through the API, so this scan reaches
        // the server's refusal; a count still at 1 shows only that first call counted.
        assertTrue(host.scanner().scan("BADGE-2-2"))
        assertEquals("Check-in failed", host.prompt().titleView.text.toString())
        assertEquals(1, progress().current)
    }

    @Test
    fun thePlacesButtonSaysCheckInAndEachAppBarsArrowGoesBackOneScreen() {
        val (_, host) = checkInScreen(0)
        val scannerBar = (host.childFragmentManager.primaryNavigationFragment as BadgeLocationCheckInFragment).binding.appBar.binding
        // The scanner's app bar must offer the back arrow before it is tapped.
        assertEquals(android.view.View.VISIBLE, scannerBar.leftButton.visibility)
        scannerBar.leftButton.performClick()
        // One tap goes back exactly one screen, from scanner to location.
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeLocationFragment }
        val place = (host.childFragmentManager.primaryNavigationFragment as BadgeLocationFragment).binding
        // Checks the location's action button label after coming back from the scanner.
        assertEquals("Check in", place.actionButton.text.toString())
        assertEquals(android.view.View.VISIBLE, place.appBar.binding.leftButton.visibility)
        place.appBar.binding.leftButton.performClick()
        // The second arrow goes back one more screen, to the badge's location list.
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeLocationDetailFragment }
    }

    @Test
    fun theCheckInScreenStopsObservingWithItsView() {
        val (activity, host) = checkInScreen(0)
        // Its view goes while the screen stays (as under another screen): each new view would add observers again.
        host.childFragmentManager.beginTransaction().detach(host.childFragmentManager.primaryNavigationFragment!!).commitNow()
        // Detaching destroys the view but keeps the fragment. No observers may remain, which holds
        // only when the fragment observes with its view's lifecycle.
        assertFalse(activity.checkInViewModel.availableToCheckIn.hasObservers())
    }

    @Test
    fun withTheCameraRefusedTheScannerStaysOff() {
        // Denied before the screens open, so the check-in screen's permission request is still
        // pending when the test answers it.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val (activity, host) = checkInScreen(0)
        // The member refuses the camera in the system's dialog: the screen scans nothing.
        val request = shadowOf(activity).lastRequestedPermission
        // Delivers the denial by hand, using the request code Robolectric recorded, as the system
        // dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // Idling lets the screen act on the denial before the scanner is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(host.scanner().isScanning)
        // With the scanner off, scan returns false and nothing is checked in.
        assertFalse(host.scanner().scan("BADGE-2-1"))
    }

    @Test
    fun aLocationsMapButtonShowsItsFloorPlan() {
        // Stops on the location screen without opening the check-in scanner.
        val (_, host) = locationScreen(1)
        (host.childFragmentManager.primaryNavigationFragment as BadgeLocationFragment).binding.fab.performClick()
        waitFor { host.childFragmentManager.fragments.any { it is FloorPlanDialog && it.isResumed } }
        // The dialog's view exists only once it is resumed, so it is bound after the wait above.
        val plan = DialogFloorPlanBinding.bind(host.childFragmentManager.fragments.last { it is FloorPlanDialog }.requireView())
        assertEquals("Food court", plan.titleView.text.toString())
        assertEquals("G/F Food court", plan.descriptionView.text.toString())
        // The shadow WebView records the last URL loaded, so the map's address comes from the
        // location's data.
        assertEquals("http://127.0.0.1:18080/media/map-location-2.png", shadowOf(plan.webView).lastLoadedUrl)
        plan.actionButton.performClick()
        // The dialog's action button must dismiss it.
        waitFor { host.childFragmentManager.fragments.none { it is FloorPlanDialog } }
    }
}
