/*
 * Robolectric tests that open a store's page through a VIEW intent given to MainActivity, which
 * routes it by starting StoreDetailActivity. Each test reads that started intent, builds
 * StoreDetailActivity from it and reaches StoreDetailFragment as the nav host's primary navigation
 * fragment. The first test checks the page's texts, the related-store list and the map button's
 * navigation. The second checks that a store id the backend does not know ends in the view model's
 * generic error trigger.
 */
package com.weldavik.app.view.store

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.IntentCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.weldavik.app.R
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainLooper.waitFor
import com.weldavik.app.application.MainLooper.nextStarted

/** A store's detail: MainActivity's store link, the store's page and its suggestions. */
@RunWith(RobolectricTestRunner::class)
class StoreDetailJobsTest {
    /**
     * JUnit builds a new test instance for every test, so this is read once per test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Applied around each test, so the backend answers before any activity is built.
     */
    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    @Test
    fun aStoresLinkShowsItsPageAndASuggestionOpensAnother() {
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/store/3")).setPackage(app.packageName)).setup()
        // MainActivity only routes the link; nextStarted gives the activity it started for it.
        val next = nextStarted()
        assertEquals(StoreDetailActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, next).setup().get()
        val page = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as StoreDetailFragment
        // The store loads after setup, so the assertions wait until the name is filled.
        waitFor { page.binding.nameText.text.isNotEmpty() }
        assertEquals("Atelier Moda", page.binding.nameText.text.toString())
        assertEquals("Fashion", page.binding.subtitleText.text.toString())
        assertEquals("1/F Shop 1/F 3", page.binding.headerText.text.toString())
        // The stand-in's stores take no e-vouchers: the note stays hidden.
        assertEquals(View.GONE, page.binding.footerText.visibility)

        // Zephyr Denim shares its category: it is suggested, and opens its own page.
        val suggestions = page.binding.relatedRecycler
        // Waits for the adapter count and for an attached child, because the click needs a real
        // child view.
        waitFor { suggestions.adapter!!.itemCount == 1 && suggestions.childCount == 1 }
        suggestions.getChildAt(0).performClick()
        val other = nextStarted()
        assertEquals(StoreDetailActivity::class.java.name, other.component!!.className)
        // The started intent carries the chosen Store as a Parcelable under the "item" key, and
        // its id shows which store opens.
        assertEquals(6, IntentCompat.getParcelableExtra(other, "item", Store::class.java)!!.id)
        // The map button opens the store's floor plan at its place.
        page.binding.fab.performClick()
        // The fab navigates inside the same nav graph; the new back stack entry's location
        // argument equals the page's header text.
        assertEquals("1/F Shop 1/F 3", page.findNavController().currentBackStackEntry!!.arguments!!.getString("location"))
    }

    @Test
    fun anUnknownStoresLinkShowsTheAppsErrorPrompt() {
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/store/99")).setPackage(app.packageName)).setup()
        // The store id is unknown here, so only the route to StoreDetailActivity and its error
        // trigger are checked.
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, nextStarted()).setup().get()
        // The stand-in answers 404: the screen hands the error to the app's generic error prompt.
        waitFor { activity.viewModel.genericErrorTrigger.value != null }
    }
}
