/*
 * Holds the badges screen's launch arguments, a fromMenu flag and a required start tab, and
 * rebuilds them from a Bundle. fromBundle checks fromMenu first, then the presence, type and
 * non-nullness of startTab. It throws on the first failure. equals, hashCode and toString cover
 * both fields.
 */
package app.badges.ui;

import android.os.Bundle;
import android.os.Parcelable;

import app.dispatch3.NavigationArgs;
import app.flow.collect.TextBuilderUtils;
import com.weldavik.app.view.badges.BadgesStartTab;

import java.io.Serializable;

public final class BadgesActivityArgs implements NavigationArgs {
    public final boolean fromMenu;
    public final BadgesStartTab startTab;

    public BadgesActivityArgs(boolean fromMenu, BadgesStartTab badgesStartTab) {
        this.fromMenu = fromMenu;
        this.startTab = badgesStartTab;
    }

    /**
     * Both keys are required; neither has a default, so a Bundle missing either one is rejected
     * rather than filled in.
     */
    public static final BadgesActivityArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", BadgesActivityArgs.class, "fromMenu")) {
            throw new IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue");
        }
        // getBoolean is read only after the presence check, because it would silently return false
        // for a missing key.
        boolean fromMenu = bundle.getBoolean("fromMenu");
        if (!bundle.containsKey("startTab")) {
            throw new IllegalArgumentException("Required argument \"startTab\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(BadgesStartTab.class) && !Serializable.class.isAssignableFrom(BadgesStartTab.class)) {
            throw new UnsupportedOperationException(BadgesStartTab.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of another type under "startTab" fails this cast; null is rejected just below.
        BadgesStartTab badgesStartTab = (BadgesStartTab) bundle.get("startTab");
        if (badgesStartTab != null) {
            return new BadgesActivityArgs(fromMenu, badgesStartTab);
        }
        throw new IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgesActivityArgs)) {
            return false;
        }
        BadgesActivityArgs badgesActivityArgs = (BadgesActivityArgs) obj;
        // startTab is compared by identity, which matches value equality for enum constants.
        return this.fromMenu == badgesActivityArgs.fromMenu && this.startTab == badgesActivityArgs.startTab;
    }

    @Override
    public final int hashCode() {
        // Example: fromMenu true adds Boolean.hashCode(true) times 31, that is 1231 * 31 = 38161,
        // to the tab's hash; false adds 1237 * 31 instead.
        return this.startTab.hashCode() + (Boolean.hashCode(this.fromMenu) * 31);
    }

    @Override
    public final String toString() {
        return "BadgesActivityArgs(fromMenu=" + this.fromMenu + ", startTab=" + this.startTab + ")";
    }
}
