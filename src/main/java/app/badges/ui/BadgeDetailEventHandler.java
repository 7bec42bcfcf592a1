/*
 * RxJava Consumer for Unit events from a BadgeDetailFragment. Id 0 goes back through goBack(), and
 * any other id sends the host BadgeDetailActivity to PortalRoute.LOGIN through a RegisterAction.
 */
package app.badges.ui;

import app.navigation.RegisterAction;

import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeDetailFragment;
import com.weldavik.app.view.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeDetailEventHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final int id;
    public final BadgeDetailFragment fragment;

    public BadgeDetailEventHandler(BadgeDetailFragment badgeDetailFragment, int i) {
        this.id = i;
        this.fragment = badgeDetailFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The Unit item is only null-checked; a null item throws before goBack() runs.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                this.fragment.goBack();
                return;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The cast means hosting this fragment in any activity other than
                // BadgeDetailActivity throws ClassCastException.
                BadgeDetailActivity activity = (BadgeDetailActivity) this.fragment.requireHostActivity();
                PortalRoute route = PortalRoute.LOGIN;
                Intrinsics.checkNotNullParameter(route, "route");
                BaseActivity.navigateWithDirections(activity, new RegisterAction(route));
                return;
        }
    }
}
