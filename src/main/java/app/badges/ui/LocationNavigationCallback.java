/*
 * Handles a click on the location's map button by navigating to the floor plan with the name, the
 * address text and the location's map URL. The name and address are captured at bind time, and the
 * map URL is read when the click happens.
 */
package app.badges.ui;

import collections.RuntimeChecks;
import com.weldavik.app.model.badges.BadgeLocation;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeLocationFragment;
import com.weldavik.app.view.base.BaseActivity;
import core.NoResult;
import rx.ClickConsumer;

public final class LocationNavigationCallback implements ClickConsumer {
    public final BadgeLocationFragment fragment;
    public final String name;
    public final String address;
    public final BadgeLocation location;

    public LocationNavigationCallback(BadgeLocationFragment badgeLocationFragment, String name, String address, BadgeLocation badgeLocation) {
        this.fragment = badgeLocationFragment;
        this.name = name;
        this.address = address;
        this.location = badgeLocation;
    }

    @Override
    public final void accept(Object obj) {
        RuntimeChecks.checkParameter((NoResult) obj, "it");
        // fragmentCallback must be set before clicks arrive; if not, throwUninitialized reports
        // the missing property.
        BadgeLocationCallback fragmentCallback = this.fragment.fragmentCallback;
        if (fragmentCallback == null) {
            RuntimeChecks.throwUninitialized("fragmentCallback");
            throw null;
        }
        Store.StoreAddress address = this.location.getAddress();
        String mapUrl = address != null ? address.getMapUrl() : null;
        // The button is only shown when a map URL exists, and the URL is checked again here.
        RuntimeChecks.checkValue(mapUrl);
        // The callback is cast to BadgeDetailActivity, so any other implementation fails with
        // ClassCastException.
        BaseActivity.navigateWithDirections((BadgeDetailActivity) fragmentCallback, new FloorPlanNavDirections(this.name, this.address, mapUrl));
    }
}
