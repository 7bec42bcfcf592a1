/*
 * Drives the app's first run end to end under Robolectric, with the StandInBackend rule around the
 * test. The launch intent opens MainActivity, and the language screen's third button leads to a
 * restart intent. When that intent is replayed, the restarted MainActivity must start
 * AppTutorialActivity. The test then clicks through the tutorial pages, recording each page's
 * title, hosted fragment class and whether the highlight view has a rectangle. Finally it starts
 * MainActivity again to check that no tutorial follows. The helpers advance the main looper's
 * clock (waitFor), take the next started intent (nextStarted) and gather the visible texts
 * (texts).
 */
package com.weldavik.app.view.home.tutorial

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.splash.LanguageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** The first-run app tutorial: after the language and home, once. */
@RunWith(RobolectricTestRunner::class)
class AppTutorialJobsTest {

    /**
     * JUnit applies this rule around each test, built with inEnglish = false.
     */
    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    /**
     * A getter, not a stored value, so each access yields the application Robolectric made for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Defaults to the package's launch intent, as a launcher would start the app; the !! fails the
     * test if there is none. setup() takes the activity through create, start and resume before
     * returning it.
     */
    private fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The NavHostFragment's current screen is the last fragment in its child fragment manager, or
     * null before any has been added.
     */
    private fun MainActivity.shownFragment() =
        (supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    /** Runs the main looper, its clock going on (the tutorial's delays), until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The loop is bounded by ten seconds of wall-clock time. A condition that never holds
        // returns silently, and the assertion that follows reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round moves the paused main looper's clock on 100 ms and runs whatever falls
            // due, so posted delays pass without real waiting. The short sleep lets work on other
            // threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * nextStartedActivity removes the intent it returns, so the lambda keeps it in next the moment
     * one appears. The result is null if nothing starts within the ten-second bound.
     */
    private fun nextStarted(): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /**
     * Collects the non-blank texts of shown TextViews, depth first. A view that is not shown cuts
     * off its whole subtree, because isShown also checks its ancestors.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theFirstRunShowsTheTutorialsStepsAfterHomeAndTheNextStartDoesNot() {
        val first = start()
        waitFor { first.shownFragment() is LanguageFragment }
        (first.shownFragment() as LanguageFragment).binding.thirdButton.performClick()
        val restart = nextStarted()!!

        start(restart)
        val tutorialIntent = nextStarted()
        // A null intent also fails here, since its class name compares as null.
        assertEquals(AppTutorialActivity::class.java.name, tutorialIntent?.component?.className)

        val tutorial = Robolectric.buildActivity(AppTutorialActivity::class.java, tutorialIntent).setup().get()
        val titles = mutableListOf<String>()
        val screens = mutableListOf<String?>()
        val highlighted = mutableListOf<Boolean>()
        var homeTexts = emptyList<String>()
        // The four expected titles below mean this loop must run four times, so pageCount has to
        // be five for the assertions to match.
        for (step in 0 until AppTutorialActivity.pageCount - 1) {
            // One second of looper time lets each page's delayed transitions finish before the
            // page is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The model's page index must equal the step, which catches a click that was dropped
            // or doubled.
            assertEquals(step, tutorial.tutorialModel.currentPageIndex.value)
            titles += tutorial.binding.titleText.text.toString()
            screens += (tutorial.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment)
                .childFragmentManager.fragments.lastOrNull()?.javaClass?.simpleName
            // On failure, the message lists every visible text, showing what was on screen in
            // place of the title.
            assertTrue(texts(tutorial.window.decorView).toString(), tutorial.binding.titleText.isShown)
            // A non-null highlightRect means the page points at a control.
            highlighted += tutorial.binding.highlightView.highlightRect != null
            // Only the first page's texts are kept; they are checked below for the sample member's
            // points.
            if (step == 0) homeTexts = texts(tutorial.window.decorView)
            Thread.sleep(600) // the button's clicks are throttled to one in 500 ms
            tutorial.binding.actionButton.performClick()
        }
        // The activity finishes after the last click, but through posted work, so the test waits
        // for it rather than asserting at once.
        waitFor { tutorial.isFinishing }
        assertEquals(listOf("Welcome", "The menu", "Your wallet", "Redeem rewards"), titles)
        // The home step shows its sample member's points.
        assertTrue(homeTexts.toString(), "3,275 points" in homeTexts && "Your points" in homeTexts)
        // Two pages in a row share Tutorial1Fragment, so a page change does not always swap the
        // hosted fragment.
        assertEquals(listOf("Tutorial1Fragment", "Tutorial1Fragment", "Tutorial2Fragment", "Tutorial3Fragment"), screens)
        // The menu button, then the drawer, nothing on the wallet, the reward's redeem button.
        assertEquals(listOf(true, true, false, true), highlighted)
        assertTrue(tutorial.isFinishing)

        // The next start goes to home and shows no tutorial.
        start()
        // peek leaves the intent in place. takeIf yields the class name only when it is
        // AppTutorialActivity, so assertNull passes only if some other activity was started.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertNull(shadowOf(app).peekNextStartedActivity()?.component?.className?.takeIf { it == AppTutorialActivity::class.java.name })
    }
}
