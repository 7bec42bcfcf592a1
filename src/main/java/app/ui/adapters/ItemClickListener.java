/*
 * Declares onItemClick, which receives the Happenings item it is called for.
 */
package app.ui.adapters;

import app.happening.Happenings;

public interface ItemClickListener {
    void onItemClick(Happenings item);
}
