/*
 * Exercises the privileges grid under Robolectric against the backend rule. openPrivileges builds
 * a fresh PrivilegeActivity on every call and takes the list fragment from its navigation host, so
 * a second call acts as a later visit. One test marks a favourite and checks that the next visit
 * keeps it; the other sets a different API key on BackendServer so the list request is refused.
 * tearDown sets the key back to null so the other test is unaffected.
 */
package com.weldavik.app.view.privilege

import android.content.Intent
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.weldavik.app.R
import com.weldavik.app.view.SignedInMember.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** Browse privileges and keep favourites: PrivilegeActivity hosts PrivilegeListFragment's grid. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeJobsTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() {
        BackendServer.setApiKey(null)
    }

    private fun openPrivileges(): PrivilegeListFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivilegeActivity::class.java)
        val activity = Robolectric.buildActivity(PrivilegeActivity::class.java, intent).setup().get()
        // The list is the navigation host's primary fragment, reached through its child fragment
        // manager.
        return (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as PrivilegeListFragment
    }

    @Test
    fun privilegesShowInAGridAndAFavouriteIsKeptForTheNextVisit() {
        val list = openPrivileges().binding.rewardsList
        // The list counts as loaded only when it has items and the refresh spinner has stopped.
        waitFor { (list.recyclerView.adapter?.itemCount ?: 0) > 0 && !list.swipeRefresh.isRefreshing }
        // The grid has two columns.
        assertEquals(2, (list.recyclerView.layoutManager as GridLayoutManager).spanCount)
        assertEquals(5, list.recyclerView.adapter!!.itemCount)
        val first = list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$30 coffee voucher", first.findViewById<TextView>(R.id.privilege_name).text.toString())
        assertFalse(first.findViewById<android.view.View>(R.id.privilege_favourite).isSelected)

        first.findViewById<android.view.View>(R.id.privilege_favourite).performClick()
        // The favourite mark updates asynchronously after the click.
        waitFor { first.findViewById<android.view.View>(R.id.privilege_favourite).isSelected }

        // The next visit shows the same privilege as a favourite, and only that one.
        val again = openPrivileges().binding.rewardsList
        // Waiting for position 1 ensures both rows compared below are bound.
        waitFor { again.recyclerView.findViewHolderForAdapterPosition(1) != null }
        fun mark(position: Int) = again.recyclerView.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<android.view.View>(R.id.privilege_favourite).isSelected
        // Only the first privilege is a favourite on the new visit; the second stays unmarked.
        assertEquals(listOf(true, false), listOf(mark(0), mark(1)))
    }

    @Test
    fun aRefusedListShowsNoGridAndStopsRefreshing() {
        BackendServer.setApiKey("another-key")
        val list = openPrivileges().binding.rewardsList
        // Even when the request is refused, the refresh ends, and the grid stays hidden.
        waitFor { !list.swipeRefresh.isRefreshing }
        assertFalse(list.swipeRefresh.isRefreshing)
        assertTrue(!list.recyclerView.isVisible)
    }
}
