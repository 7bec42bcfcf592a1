package com.weldavik.app.service.base

import com.weldavik.app.model.enums.firebase.LogType

/**
 * Contract for logging analytics events and view names, each tagged with a LogType.
 */
interface IFirebaseService {
    fun logEvent(type: LogType, eventId: String)
    fun logView(type: LogType, viewName: String)
}
