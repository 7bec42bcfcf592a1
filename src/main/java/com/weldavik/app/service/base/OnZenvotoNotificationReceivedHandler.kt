package com.weldavik.app.service.base

interface OnZenvotoNotificationReceivedHandler {
    /**
     * Receives the link carried by an Zenvoto notification.
     */
    fun onHandleDeepLink(link: String)
}
