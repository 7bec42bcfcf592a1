package app.flow.collect

import app.dispatch2.CallbackDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Lets at most one job submitted through [singleRunner] run at a time.
 *
 * A new job cancels the running one with a [SupersededException] when its priority is
 * higher than the running job's priority, or equal to it while [fair] is set.
 * Otherwise the new job is refused.
 */
public class SingleFlightRunner(
  private val singleRunner: CallbackDispatcher,
  private val fair: Boolean
) {
  private val mutex = Mutex()
  private var currentJob: Job? = null
  /**
   * Only meaningful while currentJob is active; an inactive job is replaced whatever this holds.
   */
  private var priority: Int = 0

  /**
   * Tries to start a job. If a previous job is running, check the priority.
   *
   *   1. If [newPriority] < previous priority, or equal to it without [fair], do nothing.
   *   2. Otherwise cancel the previous job, wait for it to complete
   *     and update job & priority.
   *
   */
  internal suspend fun tryStart(
    newPriority: Int,
    job: Job
  ): Boolean {
    return mutex.withLock {
      val old = currentJob
      // Refused when running priority is higher, or equal without fair. E.g. running 2, new 2:
      // refused if fair is false, replaces if true.
      if (old?.isActive == true && (
              priority >= newPriority &&
                  (priority != newPriority || !fair)
              )
      ) {
        // A job that may not be superseded is already running
        return@withLock false
      }
      // Cancelling before join keeps join from waiting on a job left to run; the lock stays held,
      // so other tryStart calls wait meanwhile.
      old?.cancel(SupersededException(singleRunner))

      // wait until the old job has completed
      old?.join()

      currentJob = job
      priority = newPriority
      return@withLock true
    }
  }

  internal suspend fun clearIfCurrent(job: Job) {
    mutex.withLock {
      // Identity check stops a superseded job, finishing late, from clearing its successor.
      if (job === currentJob) {
        currentJob = null
      }
    }
  }
}
