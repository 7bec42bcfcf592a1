package com.weldavik.app.service.base

interface OnZenvotoNotificationReceivedHandler {
    /**
     * Receives the link carried by an Emarsys notification.
     */
    fun onHandleDeepLink(link: String)
}
