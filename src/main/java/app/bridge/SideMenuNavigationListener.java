/*
 * Routes side-menu selections, delivered as RxJava values, to the hosting MainFragment's
 * navigation listener. Mode 0 takes a Unit and always opens GIFT through
 * NavigationCallbacks.navigate. Any other mode takes a MenuItem2, passes it to
 * MainActivity.navigateTo with true, then logs a side-menu analytics event for items that have a
 * tracking name. Both branches need fragment.fragmentCallback to be assigned first; otherwise
 * accept throws an uninitialized property exception.
 */
package app.bridge;

import Cg.B_2;

import kotlin.Unit;

import app.callback.NavigationCallbacks;
import app.core.AnalyticsTracker;
import app.nav.MenuItem2;
import app.screen.TrackingName;
import app.service.AnalyticsService;

import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.MainFragment;

public final class SideMenuNavigationListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Fixed per instance: 0 means the gift shortcut, and every other value means the emitted value
     * is a menu item.
     */
    public final int mode;
    public final MainFragment fragment;

    public SideMenuNavigationListener(MainFragment mainFragment, int mode) {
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
                    NavigationCallbacks.navigate(mainNavigationListener, MenuItem2.GIFT);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
            default:
                MenuItem2 nav = (MenuItem2) obj;
                // A null item fails here, before navigation or logging.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nav, "nav");
                MainFragment mainFragment = this.fragment;
                MainNavigationListener mainNavigationListener2 = mainFragment.fragmentCallback;
                // The listener is cast to MainActivity; true is passed here, while the
                // bottom-navigation listener passes false for the same call.
                if (mainNavigationListener2 != null) {
                    ((MainActivity) mainNavigationListener2).navigateTo(nav, true);
                    TrackingName trackingName = null;
                    // Nine items map to a tracking name; note that PROFILE logs the my-account
                    // value and REGISTER logs the login value. HOME, REWARDS, RECEIPT, INBOX, GIFT
                    // and NONE are listed on purpose and log nothing. Any other constant throws
                    // B_2(6), and by then navigateTo has already run.
                    switch (nav) {
                        case HAPPENINGS:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_HAPPENINGS;
                            break;
                        case BADGES:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_BADGES;
                            break;
                        case SHOPPING:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_SHOP;
                            break;
                        case DINING:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_DINE;
                            break;
                        case PARKING:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_PARKING;
                            break;
                        case SETTINGS:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_SETTINGS;
                            break;
                        case PROFILE:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_MY_ACCOUNT;
                            break;
                        case REGISTER:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_LOGIN;
                            break;
                        case WALLET:
                            trackingName = TrackingName.EVENT_GENERAL_SIDE_MENU_WALLET;
                            break;
                        case HOME:
                        case REWARDS:
                        case RECEIPT:
                        case INBOX:
                        case GIFT:
                        case NONE:
                            break;
                        default:
                            throw new B_2(6);
                    }
                    // Logged under the shared EVENT_GENERAL_SIDE_MENU name, with the item's value
                    // as the parameter. Example: SETTINGS sends the value of
                    // EVENT_GENERAL_SIDE_MENU_SETTINGS.
                    if (trackingName != null) {
                        AnalyticsService analyticsService = mainFragment.getAnalyticsService();
                        TrackingName name = TrackingName.EVENT_GENERAL_SIDE_MENU;
                        String value = trackingName.getValue();
                        ((AnalyticsTracker) analyticsService).logEvent(name, value);
                    }
                    return;
                }
                // Reached only when the fragment's callback was never assigned; the call always
                // throws, so the throw null after it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                throw null;
        }
    }
}
