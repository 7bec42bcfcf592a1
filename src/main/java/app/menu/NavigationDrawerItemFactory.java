/*
 * Produces one drawer menu entry per caseId when invoked as a no-argument function. Cases 0, 1 and
 * 3 to 7 call NavigationDrawer.createMenuItem with a MenuItem identifier and two resource ids.
 * Case 2 builds a FooterMenuView instead, and any other caseId falls through to HAPPENINGS. Each
 * invoke creates a new object, so repeated calls do not return the same item.
 */
package app.menu;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import com.weldavik.app.widget.base.menu.NavigationDrawer;

import kotlin.jvm.internal.Lambda;

import mc.b_2;

import nav.MenuItem;

public final class NavigationDrawerItemFactory extends Lambda implements Function0 {
    /**
     * Fixed at construction. Values 0 to 7 select specific items, and every other value maps to
     * HAPPENINGS.
     */
    public final int caseId;
    public final NavigationDrawer drawer;

    public NavigationDrawerItemFactory(NavigationDrawer navigationDrawer, int i) {
        // The argument 0 sets the lambda's arity to zero, matching Function0.
        super(0);
        this.caseId = i;
        this.drawer = navigationDrawer;
    }

    @Override
    public final Object invoke() {
        NavigationDrawer navigationDrawer = this.drawer;
        switch (this.caseId) {
            case 0:
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.BADGES.getIdentifier(), 2131230965, 2132018058);
            case 1:
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.DINING.getIdentifier(), 2131230981, 2132018062);
            case 2:
                {
                    // Static read kept from the original code; the value is not used.
                    int itemCount = NavigationDrawer.itemCount;
                    Context context = navigationDrawer.getContext();
                    // Unlike the other cases, the footer is built directly from the drawer's
                    // context. It reads the app config at this moment, so its buttons reflect the
                    // config present when case 2 runs.
                    b_2 footerMenu = new FooterMenuView(context);
                    footerMenu.a = 101L;
                    footerMenu.c = false;
                    footerMenu.d = false;
                    return footerMenu;
                }
            case 3:
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.PARKING.getIdentifier(), 2131231013, 2132018120);
            case 4:
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.PROFILE.getIdentifier(), 2131231029, 2132018081);
            case 5:
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.SETTINGS.getIdentifier(), 2131231039, 2132018092);
            case 6:
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.SHOPPING.getIdentifier(), 2131231041, 2132018094);
            case 7:
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.WALLET.getIdentifier(), 2131231051, 2132018098);
            default:
                // The default case also catches any caseId outside 0 to 7.
                return NavigationDrawer.createMenuItem(navigationDrawer, MenuItem.HAPPENINGS.getIdentifier(), 2131230990, 2132018099);
        }
    }
}
