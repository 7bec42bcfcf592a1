/*
 * Activity counterpart of the fragment handler: one RxPermissions instance, built from the
 * FragmentActivity at construction, serves every permission request.
 */
package com.tormera.app_utils.handler

import androidx.fragment.app.FragmentActivity
import com.tormera.app_utils.handler.base.IPermissionHandler
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

class PermissionHandler(
    val activity: FragmentActivity,
) : IPermissionHandler {
    private val rxPermissions = RxPermissions(activity)

    override fun isPermissionsGranted(vararg permissions: String): Observable<Boolean> {
        return rxPermissions.request(*permissions)
    }
}
