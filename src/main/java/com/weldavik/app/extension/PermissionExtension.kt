package com.weldavik.app.extension

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/** Runtime permissions asked from a screen: [PermissionRequests.request] emits once whether it is granted. */
val Fragment.permissions: PermissionRequests
    get() = PermissionRequests(this)

class PermissionRequests(private val fragment: Fragment) {
    fun request(permission: String): Observable<Boolean> = Observable.create { emitter ->
        val activity = fragment.requireActivity()
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            emitter.onNext(true)
            return@create
        }
        // Asked through the activity's registry, which takes a request at any point of the screen's life.
        val key = "permission." + UUID.randomUUID()
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            emitter.onNext(granted)
        }
        launcher.launch(permission)
    }
}
