/*
 * Serves two buttons on the badge location detail fragment through one click consumer, selected by
 * kind. Kind 0 asks the hosting BadgeDetailActivity to navigate to the nav_entrance destination.
 * Any other kind navigates to the portal's register route. The same action class as the login
 * button is used, with only the route changed.
 */
package app.badges.ui;

import com.weldavik.app.R;
import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeLocationDetailFragment;
import com.weldavik.app.view.base.BaseActivity;

import rx.ClickConsumer;
import kotlin.jvm.internal.Intrinsics;
import U0.NavAction;
import app.navigation.RegisterAction;
import kotlin.Unit;

public final class BadgeDetailRegisterClickHandler implements ClickConsumer {
    /**
     * Fixed at construction; 0 selects the entrance destination and every other value the register
     * route.
     */
    public final int kind;
    public final BadgeLocationDetailFragment fragment;

    public BadgeDetailRegisterClickHandler(BadgeLocationDetailFragment badgeLocationDetailFragment, int i) {
        this.kind = i;
        this.fragment = badgeLocationDetailFragment;
    }

    @Override // Ae.ClickConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Each branch first requires a non-null Unit, so a null emission throws before any
                // navigation.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((BadgeDetailActivity) this.fragment.getCallback()).navigate(new NavAction(R.id.nav_entrance));
                break;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The callback is cast to BadgeDetailActivity; any other host type throws
                // ClassCastException.
                BadgeDetailActivity badgeDetailActivity = (BadgeDetailActivity) this.fragment.getCallback();
                PortalRoute portalRoute = PortalRoute.REGISTER;
                Intrinsics.checkNotNullParameter(portalRoute, "route");
                BaseActivity.navigateWithDirections(badgeDetailActivity, new RegisterAction(portalRoute));
                break;
        }
    }
}
