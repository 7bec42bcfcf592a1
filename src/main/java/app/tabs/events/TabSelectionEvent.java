/*
 * Abstract base of the three tab events; subclasses return the TabEntry they carry.
 */
package app.tabs.events;

import tabs.TabEntry;

public abstract class TabSelectionEvent {

    public abstract TabEntry getTab();
}
