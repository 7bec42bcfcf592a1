/*
 * Bridges TabLayout selection callbacks to an EventObserver. Each of the three listener methods
 * wraps the view and tab in the matching TabSelectionEvent subclass and hands it to the observer.
 * Forwarding happens only while the inherited started flag reads false. onDetach removes this
 * object from the view's H0.
 */
package app.tabs.events;

import app.concurrent.MainThreadTask;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import reactive.EventObserver;

import tabs.TabEntry;
import tabs.TabSelectionListener;

public final class TabSelectionForwarder extends MainThreadTask implements TabSelectionListener {
    public final EventObserver observer;
    public final TabLayout view;

    @Override
    public final void onTabSelected(TabEntry tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // The started flag is read on every callback, so once it is true, events are dropped
        // rather than queued.
        if (!started.get()) {
            TabSelectedEvent event = new TabSelectedEvent(view, tab);
            observer.onEvent(event);
        }
    }

    @Override
    public final void onTabUnselected(TabEntry tab) {
        // Unlike the other two callbacks, this one does not null-check tab, and TabUnselectedEvent
        // also accepts a null tab.
        if (!started.get()) {
            TabUnselectedEvent event = new TabUnselectedEvent(view, tab);
            observer.onEvent(event);
        }
    }

    @Override
    public final void onTabReselected(TabEntry tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        if (!started.get()) {
            TabReselectedEvent event = new TabReselectedEvent(view, tab);
            observer.onEvent(event);
        }
    }

    public TabSelectionForwarder(TabLayout view, EventObserver observer) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override
    public final void onDetach() {
        TabLayout view = this.view;
        view.H0.remove(this);
    }
}
