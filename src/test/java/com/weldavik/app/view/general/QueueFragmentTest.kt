/*
 * Starts MainActivity with the backend's queue switched on, then checks the waiting room's status
 * and title, and the staff passcode route out of it. The StandInBackend rule and OthersApp.start
 * prepare the app before each test, and setUp clears the first-load flag on IAppManager. Building
 * activities and clicking run inside runOnMainSync, while the test thread polls fragment state
 * every 20 ms for up to ten seconds. The ActivityController kept in controller lets tearDown take
 * the activity through pause, stop and destroy after each test.
 */
package com.weldavik.app.view.general

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.weldavik.app.R
import com.weldavik.app.application.OthersApp
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.databinding.DialogPromptBinding
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.general.queue.QueueStaffPasscodeFragment
import com.weldavik.app.view.general.queue.StaffPasscodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** The waiting room from the app's start: MainActivity's splash asks app/load, which puts the app in the queue. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class QueueFragmentTest {

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        OthersApp.start()
        OthersApp.get<IAppManager>().isAppFirstLoad = false
    }

    /**
     * It is nullable so tearDown still runs when a test fails before building the activity. Each
     * test overwrites it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Destroying the activity ends its app view model's queue checks before Koin stops.
        InstrumentationRegistry.getInstrumentation().runOnMainSync { controller?.pause()?.stop()?.destroy() }
    }

    @Test
    fun theAppOpensTheWaitingRoomWhileTheQueueIsOn() {
        // The queue is switched on before the activity is built, so the launch already meets it.
        BackendServer.setQueue(true, 100)
        lateinit var activity: MainActivity
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            activity = controller!!.get()
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        // The main looper runs on its own thread, in real time: the waiting room checks the progress every second.
        var queue: QueueFragment? = null
        val end = System.currentTimeMillis() + 10_000
        // The loop ends once the host's first child is a QueueFragment with a view and non-empty
        // status text, or after ten seconds. If it times out, queue stays null or blank, and the
        // !! or the assertion below fails.
        while ((queue?.view == null || queue.binding.statusText.text.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            queue = host.childFragmentManager.fragments.firstOrNull() as? QueueFragment
        }
        val status = queue!!.binding.statusText.text.toString()
        // The status is passed as the assertion message so the actual text is reported on failure.
        // Any count is accepted, for example "People ahead of you: 3".
        assertTrue(status, status.matches(Regex("People ahead of you: \\d+")))
        assertEquals(activity.getString(R.string.lbl_queue_headline), queue.binding.titleText.text.toString())
    }

    /**
     * It returns quietly when it times out, so the assertions after each call decide whether the
     * test passes.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aStaffPasscodeLetsTheVisitorInAndAWrongOneIsRefused() {
        BackendServer.setQueue(true, 100)
        lateinit var activity: MainActivity
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            activity = controller!!.get()
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        waitUntil { (host.childFragmentManager.fragments.firstOrNull() as? QueueFragment)?.view != null }

        // The waiting room's staff passcode button starts the staff passcode screen.
        lateinit var screen: StaffPasscodeActivity
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            val queue = host.childFragmentManager.fragments.first() as QueueFragment
            queue.requireView().findViewById<View>(R.id.staffPasscodeButton).performClick()
            // nextStartedActivity removes the recorded intent from the shadow. The intent is not
            // launched, so the test builds StaffPasscodeActivity from it directly.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(StaffPasscodeActivity::class.java.name, started.component?.className)
            screen = Robolectric.buildActivity(StaffPasscodeActivity::class.java, started).setup().get()
        }
        val passcodeHost = screen.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val passcode = passcodeHost.childFragmentManager.fragments.first() as QueueStaffPasscodeFragment
        // Setting the text and clicking happen in one main-thread block, so the fragment reads the
        // new code when submit is clicked.
        fun submit(code: String) = InstrumentationRegistry.getInstrumentation().runOnMainSync {
            passcode.binding.passcodeField.setText(code)
            passcode.binding.submitButton.performClick()
        }

        // A wrong code sends the passcode host to the prompt dialog while the waiting room stays
        // first in the main host. Pressing the prompt's positive button brings back the passcode
        // form before the second code is tried.
        submit("111111")
        waitUntil { passcodeHost.navController.currentDestination?.id == R.id.navigation_dialog_prompt }
        assertEquals(R.id.navigation_dialog_prompt, passcodeHost.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.first() is QueueFragment)
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            // The prompt's view is bound with DialogPromptBinding to reach its button. last { it
            // is PromptDialog } picks the newest prompt if there are several.
            DialogPromptBinding.bind(passcodeHost.childFragmentManager.fragments.last { it is PromptDialog }.requireView()).positiveButton.performClick()
        }
        waitUntil { passcodeHost.navController.currentDestination?.id == R.id.queueStaffPasscodeFragment }

        // The right passcode lets the visitor in: the waiting room's next check enters the app.
        submit("246810")
        // Each condition is awaited before it is asserted, because waitUntil itself never fails.
        waitUntil { host.navController.currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        waitUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
