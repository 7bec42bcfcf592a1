package com.weldavik.app.view.happenings

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.weldavik.app.R
import com.weldavik.app.model.happenings.Happenings
import com.weldavik.app.view.SignedInMember.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** Browsing happenings by type (issue 12): HappeningsActivity as the drawer's "What's hot" opens it. */
@RunWith(RobolectricTestRunner::class)
class HappeningsJobsTest {

    @get:Rule
    val backend = StandInBackend()

    private fun HappeningsListFragment.titles(): List<String> {
        val adapter = binding.recyclerView.adapter as com.weldavik.app.adapter.HappeningsAdapter
        return adapter.snapshot().items.map { it.title(Locale.ENGLISH) }
    }

    @Test
    fun eachTabListsTheHappeningsOfItsType() {
        val activity = Robolectric.buildActivity(HappeningsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HappeningsActivity::class.java)).setup().get()
        val tabs = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as HappeningsFragment
        fun page(index: Int) = tabs.childFragmentManager.fragments.filterIsInstance<HappeningsListFragment>()
            .first { it.tag == "f" + tabs.binding.viewPager.adapter!!.getItemId(index) }

        // No sections from app/load: the four default tabs, all happenings first.
        assertEquals(4, tabs.binding.viewPager.adapter!!.itemCount)
        assertEquals("All", tabs.binding.tabbar.getTabAt(0)!!.text)
        waitFor { runCatching { page(0).titles().size == 5 }.getOrDefault(false) }
        assertEquals(5, page(0).titles().size)

        tabs.binding.viewPager.currentItem = 3
        waitFor { runCatching { page(3).titles().isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf("Dim sum weekday offer"), page(3).titles())
    }
}
