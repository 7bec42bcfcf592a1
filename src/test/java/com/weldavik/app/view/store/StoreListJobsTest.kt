package com.weldavik.app.view.store

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.model.enums.StoreType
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

/** The shop directory with its search and A to Z sections (issue 12, job 72): StoreActivity as action_to_store opens it. */
@RunWith(RobolectricTestRunner::class)
class StoreListJobsTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun shopListIsSectionedByLetterAndSearchNarrowsIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java)
            .putExtras(StoreActivityArgs(StoreType.SHOPPING, true).toBundle())
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        val shop = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ShopFragment
        fun rows() = shop.storeAdapter.list.map { it.name(Locale.ENGLISH) }

        waitFor { rows().isNotEmpty() }
        // The four shops of the stand-in, no dining: each under a header row of its English initial,
        // which the fast scroller's A to Z index shows in upper case.
        assertEquals(listOf("a", "Atelier Moda", "c", "Circuit Hub", "l", "Little Explorers", "z", "Zephyr Denim"), rows())
        assertEquals("C", shop.storeAdapter.getSectionName(2))

        shop.binding!!.searchBar.searchInput.setText("denim")
        waitFor { rows().size == 2 }
        assertEquals(listOf("z", "Zephyr Denim"), rows())
    }
}
