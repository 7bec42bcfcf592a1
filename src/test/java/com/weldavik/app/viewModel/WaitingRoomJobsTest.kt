/*
 * Drives SharedAppViewModel through the waiting room and the timed session over HTTP. The app is
 * assembled by OthersApp.start and the server is handled by the StandInBackend rule. Each test
 * sets BackendServer's queue or session settings before it calls appLoad. The first test follows
 * the queue from position 2 to entry; the second runs the session service for a 2-second session
 * to its end.
 */
package com.weldavik.app.viewModel

import android.os.Looper
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.application.OthersApp
import com.weldavik.app.application.OthersApp.await
import com.weldavik.app.application.OthersApp.awaitEvent
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.service.base.IAppSessionService
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** The waiting room and the timed session, through the app view model that every activity holds, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomJobsTest {

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        OthersApp.start()
    }

    @Test
    fun theAppQueuesWhileOthersAreAheadThenEntersAndStartsTheSession() {
        // With these settings the app is expected to start at position 2. After one progress check
        // it should reach position 1 with origin 2, and it should be let in on the second check.
        BackendServer.setQueue(true, 2)
        // The 600 here comes back as the 600-second session on entry.
        BackendServer.setSession(true, 600, 5)
        val app = OthersApp.get<SharedAppViewModel>()
        app.appLoad()
        assertEquals(LPAppMode.QUEUING, app.appMode.awaitEvent("the app mode"))
        assertEquals(2, app.queuePosition.value!!.position)
        // Queuing must have stored a queue token in AppPreferences.
        assertNotNull(AppPreferences.appQueue!!.token)

        // The waiting room checks the progress until the app may enter.
        assertEquals(LPAppMode.QUEUING, runBlocking { app.checkQueueProgress() })
        assertEquals(1, app.queuePosition.value!!.position)
        assertEquals(2, app.queuePosition.value!!.origin)
        assertEquals(LPAppMode.NORMAL, runBlocking { app.checkQueueProgress() })
        assertEquals(600.seconds, app.appSessionTrigger.awaitEvent("the session"))
        assertNotNull(AppPreferences.appQueue!!.sessionStartAt)
    }

    @Test
    fun aSessionEndsAfterItsDurationAndClearsTheQueue() {
        BackendServer.setSession(true, 2, 1)
        val app = OthersApp.get<SharedAppViewModel>()
        app.appLoad()
        assertEquals(LPAppMode.NORMAL, app.appMode.awaitEvent("the app mode"))
        val duration = app.appSessionTrigger.awaitEvent("the session")
        assertEquals(2.seconds, duration)

        // Every time-left notice is recorded. The first is expected to equal the whole 2-second
        // duration.
        val left = mutableListOf<Duration>()
        var ended = false
        OthersApp.get<IAppSessionService>().startSession(duration, object : IAppSessionService.StateChangedListener {
            override fun onEnded() { ended = true }
            override fun onNotified(timeLeft: Duration) { left += timeLeft }
        })
        // takeIf yields null until onEnded has set ended, so await keeps polling until then.
        await("the end of the session") { true.takeIf { ended } }
        assertEquals(2.seconds, left.first())
        // Ending the session must also clear the stored queue record.
        assertNull(AppPreferences.appQueue)
        // Runs whatever main-looper work is still pending before the test returns.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
