/*
 * Handles a Unit click signal from HomeFragment: kind 0 refreshes parking data through
 * ParkingRefresher on the fragment's view model, and any other kind opens the portal at its
 * REGISTER route through the MainActivity callback.
 */
package app.home.announcement;

import com.weldavik.app.R;
import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.home.HomeFragment;

import navigation.PortalDirections;
import parking.ParkingRefresher;

public final class HomeNavigationConsumer implements io.reactivex.rxjava3.functions.Consumer {
    // Selects which click this instance handles.
    public final int kind;
    public final HomeFragment fragment;

    public HomeNavigationConsumer(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                // This branch needs no callback, so it works even before fragmentCallback is set.
                ParkingRefresher.refresh(this.fragment.getViewModel());
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                FragmentCallback fragmentCallback = this.fragment.callback;
                if (fragmentCallback != null) {
                    // The callback must be a MainActivity, or the cast throws ClassCastException.
                    t2.d_2.g((MainActivity) fragmentCallback, R.id.base_nav_host_fragment).n(new PortalDirections(PortalRoute.REGISTER));
                } else {
                    // Without a callback, the register branch throws
                    // UninitializedPropertyAccessException naming "fragmentCallback".
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
        }
    }
}
