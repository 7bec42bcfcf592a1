/*
 * Opens HappeningsActivity through MainActivity's happening-list deep link and checks its tab bar
 * and the list pages in its view pager. Both tests wait for IAppManager's happening sections to be
 * non-empty before building the activity. List pages are found among the tab fragment's children
 * by the "f" plus item id tag that ViewPager2's fragment adapter gives them. The second test
 * recreates the activity and checks that the restored second tab still lists only its own
 * happening.
 */
package com.weldavik.app.view.happenings

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainLooper.waitFor
import com.weldavik.app.application.MainLooper.nextStarted

/** Browsing happenings by type: MainActivity's happenings link, the tabs that app/load names. */
@RunWith(RobolectricTestRunner::class)
class HappeningsJobsTest {

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    /**
     * Reads titles from the paging adapter's current snapshot, in English, so it sees only items
     * already loaded.
     */
    private fun HappeningsListFragment.titles(): List<String> {
        val adapter = binding.recyclerView.adapter as com.weldavik.app.adapter.HappeningsAdapter
        return adapter.snapshot().items.map { it.title(Locale.ENGLISH) }
    }

    @Test
    fun eachTabListsTheHappeningsOfItsType() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/happening-list")).setPackage(app.packageName)).setup()
        val next = nextStarted()
        assertEquals(HappeningsActivity::class.java.name, next.component!!.className)
        waitFor { GlobalContext.get().get<IAppManager>().happeningSections.isNotEmpty() }
        val activity = Robolectric.buildActivity(HappeningsActivity::class.java, next).setup().get()
        val tabs = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as HappeningsFragment
        // first throws if the fragment for that index has not been created yet. Callers wrap it in
        // runCatching while they wait.
        fun page(index: Int) = tabs.childFragmentManager.fragments.filterIsInstance<HappeningsListFragment>()
            .first { it.tag == "f" + tabs.binding.viewPager.adapter!!.getItemId(index) }

        // app/load's sections with a list of their own, each under its own title, all happenings first.
        assertEquals(listOf("All", "Tenant news", "Mall events", "Dining promotions"),
            (0 until tabs.binding.tabbar.tabCount).map { tabs.binding.tabbar.getTabAt(it)!!.text.toString() })
        // The first tab must reach exactly five titles. runCatching turns a missing page or
        // adapter into false, so polling continues.
        waitFor { runCatching { page(0).titles().size == 5 }.getOrDefault(false) }

        // Clicking the tab view selects the second tab, so the pager creates page 1.
        tabs.binding.tabbar.getTabAt(1)!!.view.performClick()
        waitFor { runCatching { page(1).titles().isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf("Atelier Moda new season"), page(1).titles())
    }

    @Test
    fun aTabKeepsItsTypeWhenTheScreenIsRecreated() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/happening-list")).setPackage(app.packageName)).setup()
        val next = nextStarted()
        waitFor { GlobalContext.get().get<IAppManager>().happeningSections.isNotEmpty() }
        // The controller is kept so recreate() can be called. tabs() is a function, so it always
        // reads the current activity instance.
        val controller = Robolectric.buildActivity(HappeningsActivity::class.java, next).setup()
        fun tabs() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as HappeningsFragment
        tabs().binding.tabbar.getTabAt(1)!!.view.performClick()

        // Turned, as a rotation does: the tab shown is rebuilt and lists its own kind again.
        controller.recreate()
        // page is looked up after recreation, so it is the restored fragment for index 1.
        val page = tabs().childFragmentManager.fragments.filterIsInstance<HappeningsListFragment>()
            .first { it.tag == "f" + tabs().binding.viewPager.adapter!!.getItemId(1) }
        waitFor { runCatching { page.titles().isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf("Atelier Moda new season"), page.titles())
    }
}
