/*
 * Fragment that keeps one PublishSubject per permission name that is still waiting for an answer.
 * When the answer for request code 42 arrives, it emits one Permission per name, completes that
 * subject and removes its entry.
 */
package app.permission;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class PermissionFragment extends Fragment {
    /**
     * Maps permission names to their PublishSubject<Permission>. It is a raw map, so the casts on
     * read are unchecked.
     */
    public final HashMap pendingRequests = new HashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The retained instance keeps pendingRequests across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 42) {
            return;
        }
        // All rationale flags are read first and then used when building each Permission.
        boolean[] showRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            showRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            String permission = permissions[i];
            PublishSubject<Permission> pending = (PublishSubject<Permission>) this.pendingRequests.get(permission);
            if (pending == null) {
                Log.e("b", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                // Stops at the first unknown name. Names handled earlier in the loop are already
                // completed and removed.
                return;
            } else {
                this.pendingRequests.remove(permissions[i]);
                // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
                pending.onNext(new Permission(permissions[i], grantResults[i] == 0, showRationale[i]));
                pending.onComplete();
            }
        }
    }
}
