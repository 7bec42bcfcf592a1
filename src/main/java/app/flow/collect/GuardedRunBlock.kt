package app.flow.collect

import app.dispatch2.CallbackDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 *
 * Only run block if there isn't a job running that it may not supersede.
 *
 * @param runner the dispatcher whose target is the [SingleFlightRunner]
 * @param priority The priority. Higher priority [GuardedRunBlock] calls supersede lower priority
 * ones, or the same if the [SingleFlightRunner] was created with `fair = true`.
 *
 */
public suspend fun CoroutineScope.GuardedRunBlock(
  runner: CallbackDispatcher,
  priority: Int,
  block: suspend () -> Unit
) {
  // The calling scope's job is registered, so superseding cancels this whole scope.
  val job = coroutineContext[Job] ?: error("Internal error. coroutineScope should've created a job.")
  // Throws ClassCastException when runner's target is not a SingleFlightRunner.
  val tracker = (runner.target as SingleFlightRunner)
  val doRun = tracker.tryStart(priority, job)
  // A refused call returns normally without running block.
  if (!doRun) return
  try {
    block()
  } finally {
    tracker.clearIfCurrent(job)
  }
}
