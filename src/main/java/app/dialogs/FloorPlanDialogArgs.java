/*
 * Carries the name, location and map link arguments for a floor plan dialog. fromBundle checks
 * that each of the three string keys is present and non-null before building the instance. equals,
 * hashCode and toString all cover the three fields in the same order.
 */
package app.dialogs;

import android.os.Bundle;

import app.badge.ParcelUtils;

import androidx.navigation.NavArgs;

import app.flow.collect.TextBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FloorPlanDialogArgs implements NavArgs {
    public final String name;
    public final String location;
    public final String mapLink;

    public FloorPlanDialogArgs(String name, String location, String mapLink) {
        this.name = name;
        this.location = location;
        this.mapLink = mapLink;
    }

    /**
     * Keys are checked in the order name, location, mapLink, and the first failing one throws
     * IllegalArgumentException; absence and a null value get different messages. Only the name
     * check goes through TextBuilderUtils.containsArgument, while the other two call containsKey
     * directly.
     */
    public static final FloorPlanDialogArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", FloorPlanDialogArgs.class, "name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("location")) {
            throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
        }
        String location = bundle.getString("location");
        if (location == null) {
            throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("mapLink")) {
            throw new IllegalArgumentException("Required argument \"mapLink\" is missing and does not have an android:defaultValue");
        }
        String mapLink = bundle.getString("mapLink");
        if (mapLink == null) {
            throw new IllegalArgumentException("Argument \"mapLink\" is marked as non-null but was passed a null value.");
        }
        return new FloorPlanDialogArgs(name, location, mapLink);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloorPlanDialogArgs)) {
            return false;
        }
        FloorPlanDialogArgs floorPlanDialogArgs = (FloorPlanDialogArgs) other;
        if (!Intrinsics.areEqual(this.name, floorPlanDialogArgs.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, floorPlanDialogArgs.location)) {
            return false;
        }
        // This is reached only when name and location already match, so this last comparison
        // decides the result.
        if (Intrinsics.areEqual(this.mapLink, floorPlanDialogArgs.mapLink)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three string hashes with multiplier 31. For name "a" (97), location "b"
        // (98) and mapLink "c" (99) it gives (97*31+98)*31+99 = 96354.
        return (((this.name.hashCode() * 31) + this.location.hashCode()) * 31) + this.mapLink.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FloorPlanDialogArgs(name=");
        sb.append(this.name);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", mapLink=");
        // appendField receives the builder, the map link and the closing parenthesis, and its
        // result is returned.
        return ParcelUtils.appendField(sb, this.mapLink, ")");
    }
}
