package com.weldavik.app.view.badges

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.tormera.api_utils.IApiClient
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.SignedInMember
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration
import java.util.Locale

/** Badges (issue 12, jobs 64 and 65): the list by MainActivity's missions link, sorted, its completed tab, a guest's login prompt. */
@RunWith(RobolectricTestRunner::class)
class BadgesJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.reset()
        BackendServer.start(BackendServer.DEFAULT_PORT)
        GlobalContext.get().get<ILocaleManager>().language = Locale.ENGLISH
        GlobalContext.get().get<IAppManager>().isAppFirstLoad = false
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        stopKoin()
    }

    /** Runs the main looper (its clock too: the lists wait 500 ms before they show) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** The screen MainActivity opens for the link, built with the intent it starts. */
    private fun badgesFrom(link: String): BadgesFragment {
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)).setup()
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals(BadgesActivity::class.java.name, next!!.component!!.className)
        val activity = Robolectric.buildActivity(BadgesActivity::class.java, next).setup().get()
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BadgesFragment
    }

    private fun BadgesFragment.page(index: Int) = childFragmentManager.fragments
        .first { it.tag == "f" + binding.viewPager.adapter!!.getItemId(index) }

    @Test
    fun aMembersBadgesSortByProgressAndTheCompletedTabListsTheDoneOnes() {
        SignedInMember.signIn()
        val api = GlobalContext.get().get<IApiClient<ApiInterface>>().service
        runBlocking {
            api.addBadgeProgress(3, 1)
            api.addBadgeProgress(2, 1)
        }
        val badges = badgesFrom("http://127.0.0.1/missions-list")
        waitFor { runCatching { (badges.page(0) as AllBadgesListFragment).adapter.list.size == 3 }.getOrDefault(false) }
        val all = badges.page(0) as AllBadgesListFragment
        assertEquals(listOf(1, 2, 3), all.adapter.list.map { it.id })

        // The sort button offers the member's sorts; progress high to low puts the completed badge first.
        all.binding.retryButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Progress: high to low", dialog.listView.adapter.getItem(1).toString())
        dialog.listView.performItemClick(null, 1, 1)
        waitFor { all.adapter.list.map { it.id } == listOf(3, 2, 1) }

        badges.binding.viewPager.currentItem = 1
        waitFor { runCatching { (badges.page(1) as MyBadgesListFragment).adapter.list.isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf(3), (badges.page(1) as MyBadgesListFragment).adapter.list.map { it.id })
    }

    @Test
    fun aGuestSeesAllBadgesAndIsAskedToSignInForTheCompletedOnes() {
        val badges = badgesFrom("http://127.0.0.1/missions-list")
        waitFor { runCatching { (badges.page(0) as AllBadgesListFragment).adapter.list.size == 3 }.getOrDefault(false) }
        badges.binding.viewPager.currentItem = 1
        waitFor { runCatching { badges.page(1) is BadgesRequestLoginFragment }.getOrDefault(false) }
        (badges.page(1) as BadgesRequestLoginFragment).binding.loginButton.performClick()
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals("com.weldavik.app.view.register.RegisterActivity", next!!.component!!.className)
    }
}
