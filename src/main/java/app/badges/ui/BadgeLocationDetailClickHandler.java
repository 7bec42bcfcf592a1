/*
 * Serves two buttons on the badge location detail fragment through one click consumer chosen by
 * kind. Kind 0 sends the fragment back. Any other kind has the hosting BadgeDetailActivity
 * navigate to the nav_entrance destination.
 */
package app.badges.ui;

import com.weldavik.app.R;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeLocationDetailFragment;

import rx.ClickConsumer;
import kotlin.jvm.internal.Intrinsics;
import U0.NavAction;
import kotlin.Unit;

public final class BadgeLocationDetailClickHandler implements ClickConsumer {
    public final int kind;
    public final BadgeLocationDetailFragment fragment;

    public BadgeLocationDetailClickHandler(BadgeLocationDetailFragment badgeLocationDetailFragment, int i) {
        this.kind = i;
        this.fragment = badgeLocationDetailFragment;
    }

    @Override // Ae.ClickConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                this.fragment.goBack();
                break;
            default:
                // Requires a non-null Unit, and the callback must be a BadgeDetailActivity or the
                // cast throws.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((BadgeDetailActivity) this.fragment.getCallback()).navigate(new NavAction(R.id.nav_entrance));
                break;
        }
    }
}
