/*
 * Opens SettingsActivity as the drawer's settings entry starts it, clicks three settings rows in
 * turn, and checks the TncActivity each click starts. Rows are found by searching the text views
 * inside each recycler child. Each started intent is built into an activity with Robolectric.
 * Every page must show its app bar title, the expected fragment class, and a text containing the
 * same sentence.
 */
package com.weldavik.app.view.general

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weldavik.app.application.MainDrawer
import com.weldavik.app.application.MainLooper
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.view.settings.SettingsActivity
import com.weldavik.app.view.settings.SettingsFragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.view.SignedInMember.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** Reading the T&C, the privacy policy and the disclaimer: TncActivity as the settings' rows start it from MainActivity's drawer. */
@RunWith(RobolectricTestRunner::class)
class TncJobsTest {

    @get:Rule
    val backend = StandInBackend(firstLoad = false, signedIn = true)

    /**
     * Descends through the last child fragment at each level and returns the deepest one. A
     * fragment with no children returns itself.
     */
    private fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull()?.innermost() ?: this

    /**
     * Collects the text of every TextView under the view, depth first. Null texts are dropped, and
     * other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** MainActivity's drawer opens the settings. */
    private fun settings(): SettingsFragment {
        val started = MainDrawer.startedFrom(LPNavigation.SETTINGS, SettingsActivity::class.java)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.navigation_settings) as NavHostFragment).innermost() as SettingsFragment
        // open() only searches attached rows, so at least one row must be laid out first.
        waitFor { screen.binding.recyclerView.childCount > 0 }
        return screen
    }

    /** The settings' row starts TncActivity with its page's type. */
    private fun SettingsFragment.open(row: String): TncActivity {
        val list = binding.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { row in texts(it) }.performClick()
        // The intent that the row's click started is taken from MainLooper and built into a
        // TncActivity.
        return Robolectric.buildActivity(TncActivity::class.java, MainLooper.nextStarted()).setup().get()
    }

    private fun TncActivity.page(): androidx.fragment.app.Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    @Test
    fun eachPageShowsItsTitleAndText() {
        val settings = settings()
        for ((row, title, page) in listOf(
            Triple("Terms and conditions", "Terms and Conditions", TermsAndConditionsFragment::class.java),
            Triple("Privacy policy", "Privacy Policy", PrivacyPolicyFragment::class.java),
            Triple("Disclaimer", "Disclaimer", DisclaimerFragment::class.java),
        )) {
            val activity = settings.open(row)
            // The title is awaited before the assertion, since it may be set after setup.
            waitFor { activity.binding.appBar.title == title }
            assertEquals(title, activity.binding.appBar.title)
            assertTrue(page.isInstance(activity.page()))
            val text = when (val shown = activity.page()) {
                is TermsAndConditionsFragment -> shown.binding.termsText.text
                is PrivacyPolicyFragment -> shown.binding.termsText.text
                else -> (shown as DisclaimerFragment).binding.termsText.text
            }
            assertTrue(text.toString().contains("These terms govern the use of the mall's membership app."))
        }
    }
}
