package com.weldavik.app.view.badges

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.tormera.api_utils.IApiClient
import com.weldavik.app.R
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.databinding.DialogPromptBinding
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

/** Checking in at a badge's location by its QR code (issue 12, job 67): badge link, location, scanner, the stand-in's check-in. */
@RunWith(RobolectricTestRunner::class)
class BadgeCheckInJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var locationTitle = ""

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** MainActivity follows the badge's link to its detail; the location is then opened as the detail's location row opens it. */
    private fun checkInScreen(location: Int): Pair<BadgeDetailActivity, NavHostFragment> {
        SignedInMember.signIn()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/missions/2")).setPackage(app.packageName)).setup()
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        val activity = Robolectric.buildActivity(BadgeDetailActivity::class.java, next).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_badges) as NavHostFragment
        waitFor { activity.badgeViewModel.badge.value != null }
        val badge = activity.badgeViewModel.badge.value!!
        host.navController.navigate(BadgeLocationDetailFragmentDirections.actionToLocation(
            badge.locations!![location].copy(badgeId = badge.id, enabled = badge.locations!![location].checked != true)))
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeLocationFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as BadgeLocationFragment
        waitFor { screen.binding.titleText.text.isNotEmpty() }
        locationTitle = screen.binding.titleText.text.toString()
        screen.binding.actionButton.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeLocationCheckInFragment }
        return activity to host
    }

    private fun NavHostFragment.scanner() = (childFragmentManager.primaryNavigationFragment as BadgeLocationCheckInFragment).binding.scannerView

    /** The prompt dialog on the screen, by its binding. */
    private fun NavHostFragment.prompt(): DialogPromptBinding {
        waitFor { childFragmentManager.fragments.any { it is PromptDialog && it.isResumed } }
        return DialogPromptBinding.bind(childFragmentManager.fragments.last { it is PromptDialog }.requireView())
    }

    private fun progress() = runBlocking {
        GlobalContext.get().get<IApiClient<ApiInterface>>().service.getBadgeDetail("me/badges/2").body()!!.data!!
    }

    @Test
    fun scanningTheLocationsCodeChecksInAndAdvancesTheBadge() {
        val (activity, host) = checkInScreen(0)
        assertEquals("Atrium", locationTitle)

        assertTrue(host.scanner().scan("BADGE-2-1"))
        val success = host.prompt()
        assertEquals("Success", success.titleView.text.toString())
        success.positiveButton.performClick()

        // Back on the location, the badge reloaded: one of its three places checked, progress 1.
        waitFor { activity.badgeViewModel.badge.value!!.locations!![0].checked == true }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is BadgeLocationFragment)
        assertEquals(1, progress().current)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anotherPlacesCodeOrASecondCheckInIsRefusedAndTheScannerWaitsAgain() {
        val (_, host) = checkInScreen(1)

        // The code of another location: refused on the device, nothing sent.
        assertTrue(host.scanner().scan("BADGE-2-1"))
        val wrong = host.prompt()
        assertEquals("Check-in failed", wrong.titleView.text.toString())
        assertFalse(host.scanner().isScanning)
        wrong.positiveButton.performClick()
        waitFor { host.scanner().isScanning }
        assertEquals(0, progress().current)

        // The server refuses a second check-in at the same place.
        runBlocking { GlobalContext.get().get<IApiClient<ApiInterface>>().service.checkInLocation(2, 2) }
        assertTrue(host.scanner().scan("BADGE-2-2"))
        assertEquals("Check-in failed", host.prompt().titleView.text.toString())
        assertEquals(1, progress().current)
    }
}
