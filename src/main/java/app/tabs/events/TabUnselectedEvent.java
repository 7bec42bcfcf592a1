/*
 * Immutable event value for a tab losing selection, built by TabSelectionForwarder.onTabUnselected
 * from the TabLayout and the TabEntry. Its field-wise equals, hashCode and toString mirror the
 * other two event classes.
 */
package app.tabs.events;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import tabs.TabEntry;

public final class TabUnselectedEvent extends TabSelectionEvent {
    public final TabLayout view;
    public final TabEntry tab;

    @Override
    public final TabEntry getTab() {
        return this.tab;
    }

    public TabUnselectedEvent(TabLayout view, TabEntry tab) {
        super();
        // Only the view is null-checked; tab may be null. That is why hashCode maps a null tab to
        // 0 and equals compares with the null-safe areEqual.
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.tab = tab;
    }

    @Override
    public final String toString() {
        return "TabLayoutSelectionUnselectedEvent(view=" + this.view + ", tab=" + this.tab + ")";
    }

    @Override
    public final int hashCode() {
        TabLayout view = this.view;
        int result = (view != null ? view.hashCode() : 0) * 31;
        TabEntry tab = this.tab;
        return result + (tab != null ? tab.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TabUnselectedEvent) {
                TabUnselectedEvent event = (TabUnselectedEvent)other;
                if (Intrinsics.areEqual(this.view, event.view) && Intrinsics.areEqual(this.tab, event.tab)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
