/*
 * Drives a timed session: after the start handler runs on the main thread, the loop checks the
 * clock each second and, at each due tick, either reports the remaining time and moves the tick
 * one period ahead, or, once past endTime, reports the end and returns.
 */
package app.core

import app.libraries.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Continuously polls a request once in every "period".
 */
suspend fun runPollingTask(
    requestCode: Duration,
    periodInMillis: Long,
    endTime: Long,
    totalDelay: Long,
    callback: CallbackDispatcher
) {
    withContext(Dispatchers.Main){
        onSessionStartedHandler(
            requestCode,
            callback
        )
    }

    // The first tick is requestCode's milliseconds modulo the period, plus one period; for
    // example, 2500 ms and a 1000 ms period give 500 + 1000 = 1500 ms.
    val initialDelay = (requestCode.inWholeMilliseconds % periodInMillis) + periodInMillis
    var start = initialDelay.milliseconds.inWholeMilliseconds + System.currentTimeMillis()

    delay(1000L)

    while (true) {
        val now = System.currentTimeMillis()
        if (now >= start) {
            if (now >= endTime) {

                withContext(Dispatchers.Main){
                    onSessionEndedHandler(
                        callback
                    )
                }
                break
            } else {

                // For example, totalDelay 10000, now 7000 and period 1000 give 4000 ms.
                val sessionEndTime = (totalDelay - now) + periodInMillis
                withContext(Dispatchers.Main){
                    onSessionEndingHandler(
                        sessionEndTime.milliseconds,
                        callback
                    )
                }
                start += periodInMillis.milliseconds.inWholeMilliseconds
            }
        }
        //delay in every 1sec
        delay(1000L)
    }
}
