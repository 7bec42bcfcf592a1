/*
 * Runs a timed app session on a background coroutine that checks the clock about once a second and
 * reports to a listener on the main thread. It announces the full duration at start, then sends
 * remaining-time alerts spaced by the queue's alert interval. On expiry it clears the shared
 * AppPreferences.appQueue and calls onEnded. A duration under one second ends the session at once,
 * without launching a coroutine.
 */
package com.weldavik.app.service

import android.util.Log
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.service.base.IAppSessionService
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSessionService : IAppSessionService {

    /**
     * Holds the most recently launched session coroutine; each startSession call replaces it.
     */
    var job: Job? = null

    override fun startSession(duration: Duration, callback: IAppSessionService.StateChangedListener) {
        if (duration.inWholeSeconds <= 0) {
            Log.d("**", "app session ended")
            AppPreferences.appQueue = null
            callback.onEnded()
            return
        }

        // Alert spacing in milliseconds, 5000 when no queue is set.
        val alertDuration = AppPreferences.appQueue?.sessionAlertDuration ?: 5000L

        val gap = alertDuration

        val startTime = System.currentTimeMillis()
        val alertEndTime = System.currentTimeMillis() + duration.inWholeMilliseconds
        val endTime = startTime + duration.inWholeMilliseconds

        job = CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main) {
                Log.d("**", "app session started: $duration in total")
                callback.onNotified(duration)
            }
            // First alert is aligned so that later alerts fall on multiples of the gap before the end
            var nextGap = (duration.inWholeMilliseconds % gap + gap).milliseconds.inWholeMilliseconds +
                System.currentTimeMillis()
            delay(1000)
            while (true) {
                val currentTime = System.currentTimeMillis()

                // With a 12000 ms duration and a 5000 ms gap, the first alert fires about 7000 ms
                // in and reports roughly 5000 ms left; the next deadline falls at the end, so the
                // session ends instead.
                if (currentTime >= nextGap || currentTime >= endTime) {
                    if (currentTime < endTime) {
                        val remainingTime = (alertEndTime - currentTime).milliseconds

                        withContext(Dispatchers.Main) {
                            Log.d("**", "app session will end soon: $remainingTime remained")
                            callback.onNotified(remainingTime)
                        }
                        // Alerts can lag their deadline by up to about a second because the loop
                        // only wakes each second.
                        nextGap += gap.milliseconds.inWholeMilliseconds
                    } else {
                        withContext(Dispatchers.Main) {
                            Log.d("**", "app session ended")
                            AppPreferences.appQueue = null
                            callback.onEnded()
                        }
                        // Leaving the loop ends the coroutine, so onEnded is delivered once.
                        break
                    }
                }

                delay(1000)
            }
        }
    }

}
