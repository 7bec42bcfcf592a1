package app.tabs.events;

import com.google.android.material.tabs.TabLayout;

import collections.k_2;

import tabs.TabEntry;

public final class TabSelectedEvent extends TabSelectionEvent {
    public final TabLayout view;
    public final TabEntry tab;

    @Override
    public final TabEntry getTab() {
        return this.tab;
    }

    public TabSelectedEvent(TabLayout view, TabEntry tab) {
        super();
        k_2.g(view, "view");
        k_2.g(tab, "tab");
        this.view = view;
        this.tab = tab;
    }

    @Override
    public final String toString() {
        return "TabLayoutSelectionSelectedEvent(view=" + this.view + ", tab=" + this.tab + ")";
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
            if (other instanceof TabSelectedEvent) {
                TabSelectedEvent event = (TabSelectedEvent)other;
                if (k_2.a(this.view, event.view) && k_2.a(this.tab, event.tab)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
