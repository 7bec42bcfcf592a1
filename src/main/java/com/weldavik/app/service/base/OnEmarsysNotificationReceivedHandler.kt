package com.weldavik.app.service.base

/**
 * Callback that is handed a deep link string to handle.
 */
interface OnEmarsysNotificationReceivedHandler {
    fun onHandleDeepLink(link: String)
}
