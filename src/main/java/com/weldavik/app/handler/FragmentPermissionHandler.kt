/*
 * Mirrors the activity handler for a Fragment: the RxPermissions instance is bound to the fragment
 * when the handler is constructed, and both interface calls are forwarded to it unchanged.
 */
package com.weldavik.app.handler

import androidx.fragment.app.Fragment
import com.weldavik.app.handler.base.IPermissionHandler
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

/**
 * FragmentPermissionHandler
 *
 * Implementation of a permission handler for use within fragments.
 */
class FragmentPermissionHandler(val fragment: Fragment) : IPermissionHandler {

    /* Properties */

    private val rxPermissions = RxPermissions(fragment)


    /* Methods */

    override fun checkPermissionStatus(permission: String): Boolean {

        // Reports the current state only; nothing is requested here.
        return rxPermissions.isGranted(permission)
    }

    override fun checkAndRequestPermission(vararg permissions: String): Observable<Boolean> {

        return rxPermissions.request(*permissions)
    }
}
