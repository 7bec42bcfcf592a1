package com.weldavik.app.view.store

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.view.MainActivity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainLooper.waitFor
import com.weldavik.app.application.MainLooper.nextStarted

/** The shop directory with its search and A to Z sections: MainActivity's shopping-list link opens it. */
@RunWith(RobolectricTestRunner::class)
class StoreListJobsTest {

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    @Test
    fun shopListIsSectionedByLetterAndSearchNarrowsIt() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/shopping-list")).setPackage(app.packageName)).setup()
        val activity = Robolectric.buildActivity(StoreActivity::class.java, nextStarted()).setup().get()
        val shop = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ShopFragment
        fun rows() = shop.storeAdapter.list.map { it.name(Locale.ENGLISH) }
        val index = shop.requireView().findViewById<LinearLayout>(R.id.index_layout)
        fun letters() = (0 until index.childCount).map { (index.getChildAt(it) as TextView).text.toString() }

        waitFor { rows().isNotEmpty() }
        // The four shops of the stand-in, no dining: each under a header row of its English initial, a letter of the
        // index beside the list; the fast scroller names a shop's section by its header's letter.
        assertEquals(listOf("a", "Atelier Moda", "c", "Circuit Hub", "l", "Little Explorers", "z", "Zephyr Denim"), rows())
        assertEquals(listOf("a", "c", "l", "z"), letters())
        assertEquals("C", shop.storeAdapter.getSectionName(3))

        shop.binding!!.searchBar.searchInput.setText("denim")
        waitFor { rows().size == 2 }
        assertEquals(listOf("z", "Zephyr Denim"), rows())
        assertEquals(listOf("z"), letters())
    }

    @Test
    fun aLetterBringsItsShopsToTheTopAndAHeaderRowOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/shopping-list")).setPackage(app.packageName)).setup()
        val activity = Robolectric.buildActivity(StoreActivity::class.java, nextStarted()).setup().get()
        val shop = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ShopFragment
        val list = shop.binding!!.recyclerView
        val rows = list.layoutManager as LinearLayoutManager
        val index = shop.requireView().findViewById<LinearLayout>(R.id.index_layout)
        fun tap(letter: String) = (0 until index.childCount).map { index.getChildAt(it) as TextView }.first { it.text == letter }.performClick()
        waitFor { list.findViewHolderForAdapterPosition(0) != null }

        // The "a" header row: no store page opens.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // (Home's first-run tutorial may start meanwhile: only a store page counts.)
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == StoreDetailActivity::class.java.name })
        // "c", on screen already: its header goes to the top, Circuit Hub below it; the last letter shows its shop in full.
        tap("c")
        waitFor { rows.findFirstVisibleItemPosition() == 2 }
        tap("z")
        waitFor { rows.findLastCompletelyVisibleItemPosition() == 7 }
    }
}
