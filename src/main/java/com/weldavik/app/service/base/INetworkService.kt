package com.weldavik.app.service.base

interface INetworkService {
    /**
     * Read-only for callers; the implementation updates it from its network callbacks.
     */
    val isNetworkConnected: Boolean
}
