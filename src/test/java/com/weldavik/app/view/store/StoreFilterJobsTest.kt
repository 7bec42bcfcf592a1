/*
 * Robolectric test of the shop directory's category filter, reached through a shopping-list link
 * that MainActivity routes to StoreActivity. Inside StoreActivity's nav host the test moves from
 * ShopFragment to ShopFilterFragment and back, always reading the host's primary navigation
 * fragment, since each navigation replaces it. It unselects one category, applies the filter, and
 * checks the rebuilt list on the ShopFragment that is primary after returning.
 */
package com.weldavik.app.view.store

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainLooper.waitFor

/** Filtering the shop directory by category: MainActivity's shopping-list link, the list's filter action. */
@RunWith(RobolectricTestRunner::class)
class StoreFilterJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    @Test
    fun aCategoryLeftOutOfTheFilterLeavesItsShopsOutOfTheList() {
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/shopping-list")).setPackage(app.packageName)).setup()
        // nextStartedActivity removes the entry it returns, so the first non-null intent is kept
        // in next and the shadow is not read again.
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals(StoreActivity::class.java.name, next!!.component!!.className)
        val activity = Robolectric.buildActivity(StoreActivity::class.java, next).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val shop = host.childFragmentManager.primaryNavigationFragment as ShopFragment
        fun rows() = shop.storeAdapter.list.map { it.name(Locale.ENGLISH) }
        // Eight rows counts letter headers and shops together, four of each.
        waitFor { rows().size == 8 }

        // The list's filter action: every category of the directory, all picked.
        shop.binding!!.appBar.binding.rightButton.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is ShopFilterFragment }
        val filter = host.childFragmentManager.primaryNavigationFragment as ShopFilterFragment
        val list = filter.binding.filterRecycler
        // Laid out as the screen shows it (the looper alone does not always run the list's layout pass).
        waitFor { list.adapter!!.itemCount == 3 && list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920); childCount == 3 } }
        fun row(i: Int) = list.getChildAt(i)
        assertEquals("Fashion", row(0).findViewById<TextView>(R.id.label_text).text.toString())
        // Every category starts picked, shown by the row's selected state.
        assertEquals(true, row(0).isSelected)

        assertEquals("Filter by category", filter.binding.appBar.title)

        // Fashion left out, then applied (Continue): its two shops leave the list.
        row(0).performClick()
        // Three categories less the unselected Fashion leaves two selected.
        waitFor { filter.selectionAdapter.selectedItems().size == 2 }
        assertEquals("Continue", filter.binding.applyButton.text.toString())
        filter.binding.applyButton.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is ShopFragment }
        val back = host.childFragmentManager.primaryNavigationFragment as ShopFragment
        // Fashion's shops, Atelier Moda and Zephyr Denim, were alone under the a and z headers, so
        // 8 rows lose 2 shops and 2 headers, leaving 4.
        waitFor { back.storeAdapter.list.size == 4 }
        assertEquals(listOf("c", "Circuit Hub", "l", "Little Explorers"), back.storeAdapter.list.map { it.name(Locale.ENGLISH) })
    }
}
