/*
 * Adapts a FragmentActivity to IPermissionHandler by forwarding both calls to one RxPermissions
 * instance bound to that activity.
 */
package com.weldavik.app.handler

import androidx.fragment.app.FragmentActivity
import com.weldavik.app.handler.base.IPermissionHandler
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

class ActivityPermissionHandler(val activity: FragmentActivity) : IPermissionHandler {

    /* Properties */

    private val rxPermissions = RxPermissions(activity)


    /* Methods */

    override fun checkPermissionStatus(permission: String): Boolean {

        return rxPermissions.isGranted(permission)
    }

    override fun checkAndRequestPermission(vararg permissions: String): Observable<Boolean> {

        // Passes the varargs through by spread, so a single request covers every listed
        // permission.
        return rxPermissions.request(*permissions)
    }
}
