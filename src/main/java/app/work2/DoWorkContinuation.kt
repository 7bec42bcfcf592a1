/*
 * Runs the worker's doWork and completes its future with the result, or with any Throwable it
 * throws, so a failure reaches the future rather than escaping.
 */
package app.work2

import androidx.work.CoroutineWorker

private class DoWorkContinuation(
    private val worker: CoroutineWorker,
) : Continuation {

    override suspend fun invokeSuspend() {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (throwable: Throwable) {
            worker.future.setException(throwable)
        }
    }
}
