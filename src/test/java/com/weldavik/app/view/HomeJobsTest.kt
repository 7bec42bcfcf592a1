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
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainDrawer
import com.weldavik.app.application.MainLooper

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
        val bottomBar = shell.binding.bottomNavigation.binding.bottomNavigation
        // The bar's Menu opens the drawer; the guest's Sign in button in its header opens registration.
        bottomBar.findViewById<View>(R.id.navigation_menu).performClick()
        // The drawer slides in at each draw pass (none here): computeScroll stands for it.
        MainLooper.waitFor { drawer.drawerLayout!!.run { computeScroll(); isDrawerOpen(drawer) } }
        drawer.stickyHeaderView!!.findViewById<View>(R.id.register_button).performClick()
        assertEquals("RegisterActivity", started())

        // The guest's menu; the social-media entries at its foot open links, not screens.
        val drawerRoutes = drawer.itemAdapter.adapterItems.filter { LPNavigation.fromId(it.identifier.toInt()) != LPNavigation.NONE }.associate { item ->
            MainDrawer.tap(drawer, LPNavigation.fromId(item.identifier.toInt()))
            LPNavigation.fromId(item.identifier.toInt()) to started()
        }
        assertEquals(mapOf(LPNavigation.HAPPENINGS to "HappeningsActivity", LPNavigation.BADGES to "BadgesActivity",
            LPNavigation.SHOPPING to "StoreActivity", LPNavigation.DINING to "StoreActivity",
            LPNavigation.PARKING to "ParkingActivity", LPNavigation.SETTINGS to "SettingsActivity"), drawerRoutes)

        val bottomRoutes = listOf(R.id.navigation_shop, R.id.navigation_dining, R.id.navigation_parking, R.id.navigation_rewards)
            .map { bottomBar.selectedItemId = it; started() }
        assertEquals(listOf("StoreActivity", "StoreActivity", "ParkingActivity", "RewardsActivity"), bottomRoutes)

        shell.binding.appBar.binding.rightButton.performClick()
        assertEquals("InboxActivity", started())
    }
}
