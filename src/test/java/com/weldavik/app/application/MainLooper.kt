package com.weldavik.app.application

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main looper run as the app's screens need it while their calls answer on other threads. */
object MainLooper {
    /** Runs the main looper (its clock too: the lists wait 500 ms before they show) until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** The intent of the next screen the app starts. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next!!
    }
}
