package com.weldavik.app.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.view.SignedInMember.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.weldavik.app.model.enums.general.LPNavigation
import java.io.File
import java.util.Locale
import com.weldavik.app.service.AppSessionService
import com.weldavik.app.service.base.IAppSessionService
import org.junit.After
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import com.tormera.ui_utils.manager.ILocaleManager
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** The main shell and home (issue 4, jobs 10 and 16), from the launcher past the splash, as a returning user starts the app. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Fragment.innermost(): Fragment =
        childFragmentManager.fragments.lastOrNull()?.innermost() ?: this

    private fun MainActivity.home(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment).innermost()
            .takeIf { it.javaClass.simpleName == "HomeFragment" }

    private fun MainActivity.shownTexts() = texts(window.decorView)

    @Test
    fun homeShowsTheStandInsDataForAGuestAndForAMember() {
        val guest = launch()
        waitFor { guest.home() != null && "Winter lucky draw" in guest.shownTexts() }
        val guestTexts = guest.shownTexts()
        assertTrue(guestTexts.toString(), guestTexts.containsAll(listOf("Log in", "Register", "Tenant news", "Winter lucky draw", "Extended opening hours this weekend")))
        assertFalse("Complete your profile" in guestTexts)
        assertFalse("Member exclusive" in guestTexts)

        SignedInMember.signIn()
        val user = GlobalContext.get().get<IUserManager>().user!!
        val member = launch()
        waitFor { member.home() != null && "Complete your profile" in member.shownTexts() }
        val memberTexts = member.shownTexts()
        assertTrue(memberTexts.toString(), "${user.userPoint.numberFormat()} points" in memberTexts)
        assertTrue(memberTexts.toString(), memberTexts.containsAll(listOf("Member exclusive", "Complete your profile", "Winter lucky draw")))
        assertFalse("Log in" in memberTexts)
        // One row per expiry date: its date and its points.
        assertEquals(user.userPointExpiryDates.orEmpty().size * 2,
            texts(member.home()!!.requireView().findViewById(R.id.collapseHeaderContentLayout)).size)
    }

    @After
    fun endSession() {
        (GlobalContext.get().get<IAppSessionService>() as AppSessionService).job?.cancel()
    }

    @Test
    fun aTimedSessionEndsAndTheMainPageStays() {
        BackendServer.setSession(true, 2, 1)
        val activity = launch()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        waitFor { ShadowToast.shownToastCount() == 1 && activity.home() != null }
        val started = System.currentTimeMillis()
        assertEquals("Your session ends in 1 min.", ShadowToast.getTextOfLatestToast())
        val mainPage = host.childFragmentManager.fragments.single()

        // The end (before the 5-second alert gap) loads the app again: with no queue the main page stays and a new session starts.
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(System.currentTimeMillis() - started < 6_000)
        assertSame(mainPage, host.childFragmentManager.fragments.single())
    }

    @Test
    fun homeInTraditionalChineseShowsTheServersTexts() {
        // As the language screen's first button leaves the app (Locale.TRADITIONAL_CHINESE); the server's texts are zh-hk.
        GlobalContext.get().get<ILocaleManager>().language = Locale.TRADITIONAL_CHINESE
        val activity = launch()
        waitFor { activity.home() != null && "本週末延長營業時間" in activity.shownTexts() }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(listOf("本週末延長營業時間", "Winter lucky draw")))
    }

    /** The screen a route starts: its class where it compiles, or its listing in left-out.txt (not yet compiling). */
    private fun started(): String {
        val app = RuntimeEnvironment.getApplication()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val name = shadowOf(app).nextStartedActivity!!.component!!.className
        val compiles = runCatching { Class.forName(name) }.isSuccess
        assertTrue(name, compiles || File("left-out.txt").readText().contains(name.replace('.', '/') + ".kt # not yet compiling"))
        return name.substringAfterLast('.')
    }

    @Test
    fun theMainShellsDrawerBottomBarAndAppBarGoToTheirScreens() {
        val activity = launch()
        waitFor { activity.home() != null }
        val shell = (activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment)
            .childFragmentManager.fragments.last() as MainFragment

        val drawer = shell.binding.navigationDrawer
        // The guest's menu; the social-media entries at its foot open links, not screens.
        val drawerRoutes = drawer.itemAdapter.adapterItems.filter { LPNavigation.fromId(it.identifier.toInt()) != LPNavigation.NONE }.associate { item ->
            drawer.onDrawerItemClickListener!!.invoke(null, item, 0)
            LPNavigation.fromId(item.identifier.toInt()) to started()
        }
        assertEquals(mapOf(LPNavigation.HAPPENINGS to "HappeningsActivity", LPNavigation.BADGES to "BadgesActivity",
            LPNavigation.SHOPPING to "StoreActivity", LPNavigation.DINING to "StoreActivity",
            LPNavigation.PARKING to "ParkingActivity", LPNavigation.SETTINGS to "SettingsActivity"), drawerRoutes)

        val bottomBar = shell.binding.bottomNavigation.binding.bottomNavigation
        val bottomRoutes = listOf(R.id.navigation_shop, R.id.navigation_dining, R.id.navigation_parking, R.id.navigation_rewards)
            .map { bottomBar.selectedItemId = it; started() }
        assertEquals(listOf("StoreActivity", "StoreActivity", "ParkingActivity", "RewardsActivity"), bottomRoutes)

        shell.binding.appBar.binding.rightButton.performClick()
        assertEquals("InboxActivity", started())
    }
}
