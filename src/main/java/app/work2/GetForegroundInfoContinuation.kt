/*
 * Fetches the worker's foreground info and sets it on the updater's future; an exception is not
 * caught here, so the future is then left unset.
 */
package app.work2

import androidx.work.CoroutineWorker

internal class GetForegroundInfoContinuation(
    private val updater: ForegroundUpdater,
    private val worker: CoroutineWorker,
): Continuation {
    override suspend fun invokeSuspend() {
        val foregroundInfo = worker.getForegroundInfo()
        updater.future.set(foregroundInfo)
    }
}
