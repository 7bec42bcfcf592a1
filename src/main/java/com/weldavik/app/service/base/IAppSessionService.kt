package com.weldavik.app.service.base

import kotlin.time.Duration

/**
 * Contract for a timed session that reports remaining time through onNotified and its end through
 * onEnded.
 */
interface IAppSessionService {
    interface StateChangedListener {
        fun onEnded()
        fun onNotified(timeLeft: Duration)
    }

    fun startSession(duration: Duration, callback: StateChangedListener)
}
