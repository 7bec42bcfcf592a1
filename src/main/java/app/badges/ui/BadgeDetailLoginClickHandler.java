/*
 * Serves two buttons on the badge location detail fragment through one click consumer, with the
 * behaviour picked by kind. Kind 0 sends the fragment back. Any other kind asks the hosting
 * BadgeDetailActivity to navigate to the portal's login route.
 */
package app.badges.ui;

import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeLocationDetailFragment;
import com.weldavik.app.view.base.BaseActivity;

import rx.ClickConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.RegisterAction;
import kotlin.Unit;

public final class BadgeDetailLoginClickHandler implements ClickConsumer {
    /**
     * Chosen once at construction; 0 means back, every other value means login.
     */
    public final int kind;
    public final BadgeLocationDetailFragment fragment;

    public BadgeDetailLoginClickHandler(BadgeLocationDetailFragment badgeLocationDetailFragment, int i) {
        this.kind = i;
        this.fragment = badgeLocationDetailFragment;
    }

    @Override // Ae.ClickConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The emitted value must be a non-null Unit; anything else throws before the
                // fragment is touched.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                this.fragment.goBack();
                break;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The fragment's callback must be a BadgeDetailActivity, or the cast throws
                // ClassCastException and no navigation happens.
                BadgeDetailActivity badgeDetailActivity = (BadgeDetailActivity) this.fragment.getCallback();
                PortalRoute portalRoute = PortalRoute.LOGIN;
                Intrinsics.checkNotNullParameter(portalRoute, "route");
                // Navigation goes through the shared BaseActivity helper with a RegisterAction
                // carrying the LOGIN route.
                BaseActivity.navigateWithDirections(badgeDetailActivity, new RegisterAction(portalRoute));
                break;
        }
    }
}
