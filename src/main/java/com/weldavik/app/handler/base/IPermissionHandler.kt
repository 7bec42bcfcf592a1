/*
 * Declares a synchronous check of one permission and a request for several, whose outcome arrives
 * as an Observable.
 */
package com.weldavik.app.handler.base

import io.reactivex.rxjava3.core.Observable

/**
 * IPermissionHandler
 *
 * Interface for any permissions handler.
 */
interface IPermissionHandler {

    fun checkPermissionStatus(permission: String): Boolean

    fun checkAndRequestPermission(vararg permissions: String): Observable<Boolean>

}
