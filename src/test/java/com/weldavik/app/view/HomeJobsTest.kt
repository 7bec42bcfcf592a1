/*
 * Robolectric tests that start MainActivity from the package's launcher intent against the
 * StandInBackend rule, wait for the home screen to load, and check the texts and screens a guest
 * or a signed-in member reaches from home and the main shell. Private helpers find home by walking
 * the nav host's child fragments, collect the shown texts of a view tree, and read each started
 * activity's intent in turn. The tests share state through Koin's GlobalContext: the user manager,
 * app manager, API client and session service. Member tests must sign in before launching, and the
 * @After method cancels any session job a test left running.
 */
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
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.tormera.api_utils.IApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.application.MainLooper
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.rewards.tapRow
import com.weldavik.app.view.home.HomeFragment
import com.weldavik.app.view.points.PointsTransactionActivity
import com.weldavik.app.view.profile.ProfileActivity
import com.weldavik.app.view.profile.ProfileFragment
import com.weldavik.app.view.rewards.reward.RewardDetailActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import com.weldavik.app.view.register.RegisterActivity
import com.weldavik.app.view.home.HomeSectionFragment
import com.weldavik.app.application.MainDrawer

/** The main shell and home, from the launcher past the splash, as a returning user starts the app. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Applied as a JUnit rule around each test; the first-run language screen test sets
     * AppPreferences.isAppFirstLoad to true itself rather than using this rule's firstLoad value.
     */
    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // setup() drives the activity through create, start and resume, so its fragments exist
        // once this returns.
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    /**
     * Depth-first, in child order; the isShown check comes first, so a hidden group drops its
     * whole subtree, and buttons count because Button is a TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Follows the last child that is not a HomeSectionFragment down to a leaf, or returns this
     * when there is none. Example: NavHostFragment to MainFragment to HomeFragment, whose children
     * are only sections, gives HomeFragment.
     */
    private fun Fragment.innermost(): Fragment =
        childFragmentManager.fragments.lastOrNull { it !is HomeSectionFragment }?.innermost() ?: this

    /**
     * Null until home is the innermost fragment; the cast throws if the wrapper holds anything but
     * a NavHostFragment.
     */
    private fun MainActivity.home(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment).innermost()
            .takeIf { it.javaClass.simpleName == "HomeFragment" }

    private fun MainActivity.shownTexts() = texts(window.decorView)

    @Test
    fun homeShowsTheStandInsDataForAGuestAndForAMember() {
        val guest = launch()
        // Home can exist before its data arrives, so the wait also needs a loaded item's title.
        waitFor { guest.home() != null && "Winter lucky draw" in guest.shownTexts() }
        val guestTexts = guest.shownTexts()
        assertTrue(guestTexts.toString(), guestTexts.containsAll(listOf("Log in", "Register", "Tenant news", "Winter lucky draw", "Extended opening hours this weekend")))
        assertFalse("Complete your profile" in guestTexts)
        assertFalse("Member exclusive" in guestTexts)
        // The events are rows, one below another.
        val events = (guest.home() as HomeFragment).binding.container.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
        // Exactly two rows, each laid out with a positive height and ending at or above the next
        // row's top; zipWithNext gives the single pair (row 0, row 1).
        assertTrue(events.size == 2 && events.zipWithNext().all { (above, below) -> above.height > 0 && above.bottom <= below.top })

        SignedInMember.signIn()
        val user = GlobalContext.get().get<IUserManager>().user!!
        // A fresh activity, so home loads with the member signed in instead of reusing the guest's
        // screen.
        val member = launch()
        waitFor { member.home() != null && "Complete your profile" in member.shownTexts() }
        val memberTexts = member.shownTexts()
        assertTrue(memberTexts.toString(), "${user.userPoint.numberFormat()} points" in memberTexts)
        assertTrue(memberTexts.toString(), memberTexts.containsAll(listOf("Member exclusive", "Complete your profile", "Winter lucky draw")))
        assertFalse("Log in" in memberTexts)
    }

    /**
     * Throws when home is not showing, so use it only after a wait for home.
     */
    private val MainActivity.homeBinding get() = (home() as HomeFragment).binding

    /** The stand-in's member on home, its QR code pop-up turned off. */
    private fun member(): MainActivity {
        SignedInMember.signIn()
        GlobalContext.get().get<IAppManager>().run {
            memberNumber = GlobalContext.get().get<IUserManager>().user!!.memberNumber // as the log-in keeps it
            shouldMemberQrCodeShow = false
        }
        val activity = launch()
        // Waiting for a member-only text ensures homeBinding later finds the member's section and
        // not the guest's.
        waitFor { activity.home() != null && "Complete your profile" in activity.shownTexts() }
        return activity
    }

    @Test
    fun aGuestTapsASectionsTabAndOpensOneOfItsItems() {
        val activity = launch()
        waitFor { activity.home() != null && "Atelier Moda new season" in activity.shownTexts() }
        val tabs = activity.homeBinding.tabBar
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Mall events" }.view.performClick()
        // A tab click only selects; the section's items appear after it loads.
        MainLooper.waitFor { "Winter wonderland at the atrium" in activity.shownTexts() }
        tapRow(activity, "Winter wonderland at the atrium")
        // Robolectric records the start without running it, so the intent is read instead.
        val detail = MainLooper.nextStarted()
        assertEquals("HappeningsDetailActivity", detail.component!!.className.substringAfterLast('.'))
        // The default of -1 makes the check fail when the intent has no id extra.
        assertEquals(1, detail.getIntExtra("id", -1))
    }

    @Test
    fun aMemberOpensAMemberExclusiveReward() {
        val activity = member()
        waitFor { activity.shownTexts().containsAll(listOf("Member exclusive", "Spa afternoon", "500 pts")) }
        // Repeats the wait's condition so a failure prints the shown texts.
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(listOf("Member exclusive", "Spa afternoon", "500 pts")))
        tapRow(activity, "Spa afternoon")
        assertEquals(RewardDetailActivity::class.java.name, MainLooper.nextStarted().component!!.className)
    }

    @Test
    fun aTapOnTheMembersExpiryBlockShowsItsRowsAndAnotherHidesThem() {
        val activity = member()
        val expiry = GlobalContext.get().get<IUserManager>().user!!.userPointExpiryDates.orEmpty()
        val block = activity.homeBinding.postLoginSection.root.findViewById<View>(R.id.expiryDatesView)
        fun rows() = texts(activity.homeBinding.postLoginSection.contentLayout)
        // A non-empty list keeps the test meaningful, and the block starts collapsed with no shown
        // rows.
        assertTrue(expiry.isNotEmpty() && rows().isEmpty())
        block.performClick()
        // One row per expiry date: its date and its points.
        assertEquals(expiry.size * 2, rows().size)
        assertTrue(rows().toString(), rows().containsAll(expiry.map { it.point.numberFormat() }))
        Thread.sleep(600) // the app's views take one tap per half second
        block.performClick()
        // Collapsed rows are hidden, so texts() skips them and returns nothing.
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun theMembersPointsHistoryButtonOpensIt() {
        // member() has already waited for home, so the binding is safe to read.
        member().homeBinding.postLoginSection.firstButton.performClick()
        assertEquals(PointsTransactionActivity::class.java.name, MainLooper.nextStarted().component!!.className)
    }

    @Test
    fun theMembersQrCodeButtonsOnHomeAndInTheAppBarShowTheMembersCode() {
        val activity = member()
        val number = GlobalContext.get().get<IUserManager>().user!!.memberNumber
        fun code() = activity.supportFragmentManager.findFragmentByTag("QRCodeDialog") as DialogFragment?
        activity.homeBinding.postLoginSection.secondButton.performClick()
        waitFor { code() != null }
        // The dialog's title names the signed-in user's member number.
        assertEquals("Member no. $number", code()!!.requireView().findViewById<TextView>(R.id.title_text).text.toString())

        code()!!.requireView().findViewById<View>(R.id.action_button).performClick()
        // Waiting for the first dialog to go makes sure the next one found is the one the app bar
        // opens.
        waitFor { code() == null }
        shell(activity).binding.appBar.binding.rightSecondaryButton.performClick()
        waitFor { code() != null }
        assertEquals("Member no. $number", code()!!.requireView().findViewById<TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun theRefreshButtonShowsThePointsAfterTheMemberSpendsSome() {
        val activity = member()
        // Read before the redeem, because the stored user may be refreshed afterwards.
        val before = GlobalContext.get().get<IUserManager>().user!!.userPoint
        val points = activity.homeBinding.postLoginSection.nameText
        assertEquals("${before.numberFormat()} points", points.text.toString())
        // The member redeems a 300-point coffee voucher on another device.
        runBlocking { GlobalContext.get().get<IApiClient<ApiInterface>>().service.redeem(RedeemParams(1, 1, redemptionOptionId = 11)) }
        activity.homeBinding.postLoginSection.arrowImage.performClick()
        // Example: a balance of 1200 is expected to show (1200 - 300).numberFormat() followed by "
        // points".
        waitFor { points.text.toString() == "${(before - 300).numberFormat()} points" }
        assertEquals("${(before - 300).numberFormat()} points", points.text.toString())
    }

    @Test
    fun afterLoggingInHomeLoadsTheMembersSections() {
        val activity = launch()
        waitFor { activity.home() != null && "Tenant news" in activity.shownTexts() }
        activity.homeBinding.preLoginSection.loginButton.performClick()
        // The login button only records a start; building RegisterActivity from that intent runs
        // it.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, MainLooper.nextStarted()).setup().get()
        SignedInMember.logInOn(register)
        // The log-in closes and has home load again (home's refresh key): the member's section shows.
        waitFor { register.isFinishing && "Member exclusive" in activity.shownTexts() }
        assertTrue(activity.shownTexts().toString(), "Member exclusive" in activity.shownTexts())
    }

    /** Runs [job] and gives the errors that reached no handler (a crash on a phone). */
    private fun unhandledErrors(job: () -> Unit): List<Throwable> {
        val errors = mutableListOf<Throwable>()
        // RxJava sends errors that no subscriber handles to this global handler; collecting them
        // lets the test assert that there are none.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            job()
        } finally {
            // Reset in finally so the handler does not leak into later tests, even when an
            // assertion inside job throws.
            RxJavaPlugins.setErrorHandler(null)
        }
        return errors
    }

    @Test
    fun loggingOutFromTheProfileWithHomeOpenLeavesHomeToTheGuest() {
        assertEquals(emptyList<Throwable>(), unhandledErrors {
            val activity = member()
            val app = RuntimeEnvironment.getApplication()
            // Opened as its own activity while the member's home stays alive underneath.
            val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).setup().get()
            fun shown() = (profile.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).innermost()
            // Waits for both screens to be ready before the tap.
            waitFor { shown() is ProfileFragment && "Member exclusive" in activity.shownTexts() }
            (shown() as ProfileFragment).binding.logoutButton.performClick()
            // Home loads again: the member's section goes with the log-out.
            waitFor { profile.isFinishing && "Log in" in activity.shownTexts() && "Member exclusive" !in activity.shownTexts() }
            assertTrue(activity.shownTexts().toString(), "Log in" in activity.shownTexts() && "Member exclusive" !in activity.shownTexts())
        })
    }

    @Test
    fun aLogInOnAnotherDeviceLogsOutWithHomeOpen() {
        assertEquals(emptyList<Throwable>(), unhandledErrors {
            SignedInMember.signIn()
            // The member logs in on another device: home's call with this device's token answers 498.
            runBlocking { GlobalContext.get().get<IApiClient<ApiInterface>>().service.login(LoginParams("852", SignedInMember.MOBILE, "Passw0rd")) }
            val activity = launch()
            // Waits until the user is cleared and home shows the guest's login.
            waitFor { activity.home() != null && GlobalContext.get().get<IUserManager>().user == null && "Log in" in activity.shownTexts() }
            assertEquals(null, GlobalContext.get().get<IUserManager>().user)
            assertTrue(activity.shownTexts().toString(), "Log in" in activity.shownTexts())
        })
    }

    @After
    fun endSession() {
        (GlobalContext.get().get<IAppSessionService>() as AppSessionService).job?.cancel()
    }

    @Test
    fun aTimedSessionsEndIsPromptedAndItsOkStartsTheAppAgain() {
        BackendServer.setSession(true, 2, 1)
        val activity = launch()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        // Waits for at least one toast and for home, in either order.
        waitFor { ShadowToast.shownToastCount() >= 1 && activity.home() != null }
        // Under a minute left, the alert counts the seconds.
        assertTrue(ShadowToast.showedToast("Your session ends in 2 sec."))

        // The prompt is looked up as the last DialogFragment in the nav host's child manager, not
        // the activity's.
        fun prompt() = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
        waitFor { prompt() != null }
        val view = prompt()!!.requireView()
        assertEquals("Session ended", view.findViewById<TextView>(R.id.title_text).text.toString())
        // Clicks the prompt's cancel_button view.
        view.findViewById<View>(R.id.cancel_button).performClick()
        val restart = MainLooper.nextStarted()
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK; a nonzero bitwise and means the flag is
        // set.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeInTraditionalChineseShowsTheServersTexts() {
        // 繁體中文 tapped on the first run's language screen: the app starts again in it; the server's texts are zh-hk.
        com.weldavik.app.application.AppPreferences.isAppFirstLoad = true
        val first = launch()
        // Looks only at the host's direct children, because the language screen sits there.
        fun shown() = (first.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment).childFragmentManager.fragments.lastOrNull()
        waitFor { shown() is com.weldavik.app.view.splash.LanguageFragment }
        (shown() as com.weldavik.app.view.splash.LanguageFragment).binding.firstButton.performClick()
        // Choosing a language records a new MainActivity start; building it from that intent runs
        // the app again.
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainLooper.nextStarted()).setup().get()
        // The sections' names and their items' titles (the stand-in's titles read alike in each language).
        val expected = listOf("本週末延長營業時間", "商戶消息", "Atelier Moda new season")
        waitFor { activity.home() != null && activity.shownTexts().containsAll(expected) }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(expected))
    }

    /** The screen a route starts: its class where it compiles, or its listing in left-out.txt (not yet compiling). */
    private fun started(): String {
        val app = RuntimeEnvironment.getApplication()
        // Waits for a queued start; nextStartedActivity then removes it, so each call reads
        // exactly one start.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val name = shadowOf(app).nextStartedActivity!!.component!!.className
        val compiles = runCatching { Class.forName(name) }.isSuccess
        // A class that does not load passes only if left-out.txt in the working directory lists
        // its path with the same marker; for example, a.b.C must appear as "a/b/C.kt # not yet
        // compiling".
        assertTrue(name, compiles || File("left-out.txt").readText().contains(name.replace('.', '/') + ".kt # not yet compiling"))
        // Callers compare simple names, for example "StoreActivity".
        return name.substringAfterLast('.')
    }

    /**
     * The shell is taken as the host's last child fragment; the cast fails if it is not a
     * MainFragment.
     */
    private fun shell(activity: MainActivity) = (activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment)
        .childFragmentManager.fragments.last() as MainFragment

    @Test
    fun theMainShellsDrawerBottomBarAndAppBarGoToTheirScreens() {
        val activity = launch()
        waitFor { activity.home() != null }
        val shell = shell(activity)

        val drawer = shell.binding.navigationDrawer
        val bottomBar = shell.binding.bottomNavigation.binding.bottomNavigation
        // The bar's Menu opens the drawer; the guest's Sign in button in its header opens registration.
        bottomBar.findViewById<View>(R.id.navigation_menu).performClick()
        // The drawer slides in at each draw pass (none here): computeScroll stands for it.
        MainLooper.waitFor { drawer.drawerLayout!!.run { computeScroll(); isDrawerOpen(drawer) } }
        // The drawer must be open before its header's register button is reached.
        drawer.stickyHeaderView!!.findViewById<View>(R.id.register_button).performClick()
        assertEquals("RegisterActivity", started())

        // The guest's menu; the social-media entries at its foot open links, not screens.
        val drawerRoutes = drawer.itemAdapter.adapterItems.filter { LPNavigation.fromId(it.identifier.toInt()) != LPNavigation.NONE }.associate { item ->
            MainDrawer.tap(drawer, LPNavigation.fromId(item.identifier.toInt()))
            LPNavigation.fromId(item.identifier.toInt()) to started()
        }
        // Entries whose id maps to NONE are filtered out. Each tap must start exactly one screen,
        // because started() consumes one start per entry, and shopping and dining both lead to
        // StoreActivity.
        assertEquals(mapOf(LPNavigation.HAPPENINGS to "HappeningsActivity", LPNavigation.BADGES to "BadgesActivity",
            LPNavigation.SHOPPING to "StoreActivity", LPNavigation.DINING to "StoreActivity",
            LPNavigation.PARKING to "ParkingActivity", LPNavigation.SETTINGS to "SettingsActivity"), drawerRoutes)

        // Setting selectedItemId triggers the bar's selection handling, and each id is paired with
        // one started() call.
        val bottomRoutes = listOf(R.id.navigation_shop, R.id.navigation_dining, R.id.navigation_parking, R.id.navigation_rewards)
            .map { bottomBar.selectedItemId = it; started() }
        assertEquals(listOf("StoreActivity", "StoreActivity", "ParkingActivity", "RewardsActivity"), bottomRoutes)

        shell.binding.appBar.binding.rightButton.performClick()
        assertEquals("InboxActivity", started())
        // A guest has no member QR code: the app bar's QR button offers to log in or register.
        shell.binding.appBar.binding.rightSecondaryButton.performClick()
        // The app bar's QR button shares the registration route with the drawer's header.
        assertEquals("RegisterActivity", started())
    }
}
