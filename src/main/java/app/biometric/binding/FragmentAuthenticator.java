/*
 * Requests runtime permissions for a Fragment, the same way ActivityAuthenticator does for an
 * activity. The lazy permission fragment is hosted by the fragment's child fragment manager, so it
 * lives inside this fragment rather than the activity. lookup copies the requested names and
 * returns the requester's Observable.
 */
package app.biometric.binding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.permission.PermissionRequester;
import java.util.Arrays;
import permissions.PermissionFragmentLazy;
import resource.ResourceLookup;
import io.reactivex.rxjava3.core.Observable;

public final class FragmentAuthenticator implements ResourceLookup {
    public final PermissionRequester authService;

    public FragmentAuthenticator(Fragment fragment) {
        PermissionRequester requester = new PermissionRequester();
        FragmentManager fm = fragment.getChildFragmentManager();
        requester.subject = new PermissionFragmentLazy(requester, fm);
        authService = requester;
    }

    @Override
    public final Observable lookup(String... names) {
        String[] _args = Arrays.copyOf(names, names.length);
        return authService.request(_args);
    }
}
