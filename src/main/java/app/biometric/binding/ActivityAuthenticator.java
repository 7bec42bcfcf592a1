/*
 * Requests runtime permissions for a FragmentActivity and returns the result as an RxJava
 * Observable through ResourceLookup. The constructor attaches a PermissionRequester to a lazily
 * created permission fragment on the activity's support fragment manager.
 */
package app.biometric.binding;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.permission.PermissionRequester;
import java.util.Arrays;
import permissions.PermissionFragmentLazy;
import resource.ResourceLookup;
import io.reactivex.rxjava3.core.Observable;

public final class ActivityAuthenticator implements ResourceLookup {
    public final PermissionRequester authService;

    public ActivityAuthenticator(FragmentActivity activity) {
        PermissionRequester requester = new PermissionRequester();
        FragmentManager fm = activity.getSupportFragmentManager();
        requester.subject = new PermissionFragmentLazy(requester, fm);
        authService = requester;
    }

    @Override
    public final Observable lookup(String... names) {
        // Copies the varargs so the requester gets its own array, apart from the caller's.
        String[] _args = Arrays.copyOf(names, names.length);
        return authService.request(_args);
    }

}
