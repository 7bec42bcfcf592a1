/*
 * Handles a Unit click signal from the home fragment by navigating: kind 0 opens the personal
 * settings screen through an action id, and any other kind opens the portal at its LOGIN route.
 * Both paths need the fragment's callback to be set and to be a MainActivity.
 */
package app.home.announcement;

import com.weldavik.app.R;
import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.home.HomeFragment;

import navigation.PortalDirections;
import util.SharedUtils;

public final class HomeAuthConsumer implements io.reactivex.rxjava3.functions.Consumer {
    // Selects which click this instance handles.
    public final int kind;
    public final HomeFragment fragment;

    public HomeAuthConsumer(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A null signal fails this check before any navigation happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                FragmentCallback fragmentCallback = this.fragment.callback;
                if (fragmentCallback != null) {
                    // The cast throws ClassCastException if the callback is some other
                    // FragmentCallback implementation.
                    SharedUtils.navigate(t2.d_2.g((MainActivity) fragmentCallback, R.id.base_nav_host_fragment), R.id.action_account_to_personal_setting, null, null);
                    return;
                } else {
                    // An unset callback throws UninitializedPropertyAccessException naming
                    // "fragmentCallback", so the throw null after it never runs.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                FragmentCallback fragmentCallback2 = this.fragment.callback;
                if (fragmentCallback2 != null) {
                    // Unlike kind 0, this branch passes a PortalDirections object with
                    // PortalRoute.LOGIN to n rather than using an action id.
                    t2.d_2.g((MainActivity) fragmentCallback2, R.id.base_nav_host_fragment).n(new PortalDirections(PortalRoute.LOGIN));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
        }
    }
}
