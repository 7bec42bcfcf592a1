/*
 * Routes taps from the bottom navigation, delivered as RxJava values, to the hosting
 * MainFragment's navigation listener. The mode given at construction picks the branch: mode 0
 * takes a Unit and always opens the inbox through NavigationCallbacks.navigate. Any other mode
 * takes a MenuItem2, passes it to MainActivity.navigateTo with false, then logs an analytics event
 * for a few items. Both branches read fragment.fragmentCallback, which must be assigned before the
 * first event or accept throws an uninitialized property exception.
 */
package app.bridge;

import kotlin.Unit;

import app.callback.NavigationCallbacks;
import app.core.AnalyticsTracker;
import app.nav.MenuItem2;
import app.screen.TrackingName;
import app.service.AnalyticsService;

import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.MainFragment;

public final class BottomNavigationListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Fixed per instance: 0 means the inbox shortcut, and every other value means the emitted
     * value is a menu item.
     */
    public final int mode;
    public final MainFragment fragment;

    public BottomNavigationListener(MainFragment mainFragment, int mode) {
        this.mode = mode;
        this.fragment = mainFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Unit unit = (Unit) obj;
                // A null emission fails here with the Kotlin null-parameter exception, before any
                // navigation.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "it");
                MainNavigationListener mainNavigationListener = this.fragment.fragmentCallback;
                if (mainNavigationListener != null) {
                    NavigationCallbacks.navigate(mainNavigationListener, MenuItem2.INBOX);
                    return;
                } else {
                    // Reached only when the fragment's callback was never assigned; this call
                    // always throws, so the throw null after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
            default:
                MenuItem2 menuItem = (MenuItem2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
                MainFragment mainFragment = this.fragment;
                MainNavigationListener mainNavigationListener2 = mainFragment.fragmentCallback;
                // The listener is cast to MainActivity, so the callback must be that activity;
                // false is passed here, while the side-menu listener passes true for the same
                // call.
                if (mainNavigationListener2 != null) {
                    ((MainActivity) mainNavigationListener2).navigateTo(menuItem, false);
                    TrackingName trackingName = null;
                    // Only SHOPPING, BADGES, DINING, REWARDS and PARKING get a tracking name;
                    // every other item leaves it null and logging is skipped. Example: REWARDS
                    // selects EVENT_GENERAL_BOTTOM_NAVIGATION_PRIVILEGE.
                    switch (menuItem) {
                        case SHOPPING:
                            trackingName = TrackingName.EVENT_GENERAL_BOTTOM_NAVIGATION_SHOP;
                            break;
                        case BADGES:
                            trackingName = TrackingName.EVENT_GENERAL_BOTTOM_NAVIGATION_BADGES;
                            break;
                        case DINING:
                            trackingName = TrackingName.EVENT_GENERAL_BOTTOM_NAVIGATION_DINE;
                            break;
                        case REWARDS:
                            trackingName = TrackingName.EVENT_GENERAL_BOTTOM_NAVIGATION_PRIVILEGE;
                            break;
                        case PARKING:
                            trackingName = TrackingName.EVENT_GENERAL_BOTTOM_NAVIGATION_PARKING;
                            break;
                        default:
                            break;
                    }
                    // Logging runs after navigation, under the one shared event name, with the
                    // chosen item's tracking value as the parameter.
                    if (trackingName != null) {
                        AnalyticsService analyticsService = mainFragment.getAnalyticsService();
                        TrackingName name = TrackingName.EVENT_GENERAL_BOTTOM_NAVIGATION;
                        String value = trackingName.getValue();
                        ((AnalyticsTracker) analyticsService).logEvent(name, value);
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                throw null;
        }
    }
}
