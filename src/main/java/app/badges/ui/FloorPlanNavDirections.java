/*
 * Navigation directions to the floor plan destination, carrying a name, a location string and a
 * map link as Bundle string arguments. equals, hashCode and toString use all three values, and
 * getActionId gives the fixed action this navigation runs.
 */
package app.badges.ui;

import android.os.Bundle;

import app.badge.ParcelUtils;
import app.dispatch3.NavigationDirections;
import collections.RuntimeChecks;

public final class FloorPlanNavDirections implements NavigationDirections {
    public final String name;
    public final String location;
    public final String mapLink;

    public FloorPlanNavDirections(String name, String location, String mapLink) {
        this.name = name;
        this.location = location;
        this.mapLink = mapLink;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys "name", "location" and "mapLink" are what the destination reads back, so
        // renaming one breaks the receiving side.
        bundle.putString("name", this.name);
        bundle.putString("location", this.location);
        bundle.putString("mapLink", this.mapLink);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloorPlanNavDirections)) {
            return false;
        }
        FloorPlanNavDirections floorPlanNavDirections = (FloorPlanNavDirections) obj;
        return RuntimeChecks.valuesEqual(this.name, floorPlanNavDirections.name) && RuntimeChecks.valuesEqual(this.location, floorPlanNavDirections.location) && RuntimeChecks.valuesEqual(this.mapLink, floorPlanNavDirections.mapLink);
    }

    @Override
    public final int getActionId() {
        // Fixed resource id of the navigation action; navigation throws if the graph has no such
        // action.
        return 2131427479;
    }

    @Override
    public final int hashCode() {
        // Adds mapLink's hash to the hash that ParcelUtils.combineHash builds from location and 31
        // times name's hash; a null name or mapLink throws NullPointerException here.
        return this.mapLink.hashCode() + ParcelUtils.combineHash(this.location, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Yields the text "ActionToFloorPlan(name=…, location=…, mapLink=…)" with the three
        // current values.
        return ParcelUtils.appendAndBuild(new StringBuilder("ActionToFloorPlan(name=").append(this.name).append(", location=").append(this.location).append(", mapLink="), this.mapLink, ")");
    }
}
