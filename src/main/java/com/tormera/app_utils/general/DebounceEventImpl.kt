package com.tormera.app_utils.general

internal class DebounceEventImpl : DebounceEvent {

    /**
     * Starting at 0 lets the first call run.
     */
    private var lastActionTime: Long = 0

    private fun getNow(): Long = System.currentTimeMillis()

    // Runs the action only if the given delay has passed since the last run.
    override fun processAction(
        delayInMilliSecond: Long,
        action: () -> Unit
    ) {
        getNow().let {
            if (it - lastActionTime >= delayInMilliSecond) {
                action.invoke()
                // The time is taken after the action, so a slow action widens the gap. With a 300
                // ms delay, an action at 0 that takes 50 ms allows the next run at 350.
                lastActionTime = getNow()
            }
        }
    }
}
