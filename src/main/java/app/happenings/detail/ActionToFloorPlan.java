/*
 * Wraps a store's name, location and map link as a navigation action. getActionId names the
 * floor-plan destination, and getArguments packs the three strings into a new Bundle under the
 * keys name, location and mapLink, so the receiving screen must read those same keys. Equality and
 * toString cover all three fields.
 */
package app.happenings.detail;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.R;

public final class ActionToFloorPlan implements NavDirections {
    public final String name;
    public final String location;
    public final String mapLink;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToFloorPlan)) {
            return false;
        }
        ActionToFloorPlan actionToFloorPlan = (ActionToFloorPlan) obj;
        if (!Intrinsics.areEqual(this.name, actionToFloorPlan.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, actionToFloorPlan.location)) {
            return false;
        }
        return Intrinsics.areEqual(this.mapLink, actionToFloorPlan.mapLink);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as ((name * 31) + location) * 31 + mapLink, so swapping two
        // field values normally changes the result.
        return (((this.name.hashCode() * 31) + this.location.hashCode()) * 31) + this.mapLink.hashCode();
    }

    @Override
    public String toString() {
        return "ActionToFloorPlan(name=" + this.name + ", location=" + this.location + ", mapLink=" + this.mapLink + ")";
    }

    public ActionToFloorPlan(String str, String str2, String str3) {
        this.name = str;
        this.location = str2;
        this.mapLink = str3;
    }

    @Override
    public int getActionId() {
        return R.id.action_happenings_detail_to_floor_plan;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("name", this.name);
        bundle.putString("location", this.location);
        bundle.putString("mapLink", this.mapLink);
        return bundle;
    }
}
