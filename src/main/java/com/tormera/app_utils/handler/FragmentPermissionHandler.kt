/*
 * Requests the given runtime permissions through an RxPermissions instance bound to the wrapped
 * Fragment, and reports the result as an Observable<Boolean>.
 */
package com.tormera.app_utils.handler

import androidx.fragment.app.Fragment
import com.tormera.app_utils.handler.base.IPermissionHandler
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

class FragmentPermissionHandler(
    val fragment: Fragment,
) : IPermissionHandler {
    private val rxPermissions = RxPermissions(fragment)

    override fun isPermissionsGranted(vararg permissions: String): Observable<Boolean> {
        // Emits true only when every listed permission is granted.
        return rxPermissions.request(*permissions)
    }
}
