package com.weldavik.app.service.base

import io.reactivex.rxjava3.subjects.PublishSubject

interface INetworkService {
    /**
     * Read-only for callers; the implementation updates it from its network callbacks.
     */
    val isNetworkConnected: Boolean

    /** Each change of isNetworkConnected, as the system reports it. */
    val networkStateChanged: PublishSubject<Boolean>
}
