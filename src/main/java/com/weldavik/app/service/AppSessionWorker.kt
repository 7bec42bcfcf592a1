/*
 * Background WorkManager job that succeeds once MainApplication.sdkReady is set and asks for a
 * retry while it is not. If an exception is thrown, it retries for a few attempts and then fails.
 */
package com.weldavik.app.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.weldavik.app.application.MainApplication
import org.koin.core.component.KoinComponent

class AppSessionWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {
    override fun doWork(): Result {
        try {
            if (MainApplication.sdkReady) {
                Handler(Looper.getMainLooper()).post {
                }
                return Result.success()
            } else {
                // Retry reschedules the work under the request's backoff policy, and
                // runAttemptCount rises by one each time.
                return Result.Retry()
            }
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so exceptions on attempts 0, 1 and 2 retry and the
            // fourth attempt (count 3) fails.
            return if (runAttemptCount < 3) {
                Result.Retry()
            } else {
                Result.Failure()
            }
        }
    }
}
