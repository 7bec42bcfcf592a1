/*
 * Declares a debouncer whose delay defaults to 300 ms; each get() call returns a new
 * DebounceEventImpl, so each instance keeps its own timing.
 */
package com.tormera.app_utils.general

interface DebounceEvent {

    fun processAction(
        delayInMilliSecond: Long = 300,
        action: () -> Unit
    )

    companion object {
        fun get(): DebounceEvent {
            return DebounceEventImpl()
        }
    }
}
