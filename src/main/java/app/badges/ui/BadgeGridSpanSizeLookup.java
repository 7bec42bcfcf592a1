/*
 * Tells a GridLayoutManager how many columns each RecyclerView position spans, asking the view's
 * current adapter for that item's view type.
 */
package app.badges.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class BadgeGridSpanSizeLookup extends SpanSizeLookup {
    /**
     * Chooses a switch branch, but all three branches compute the same value, so every id yields
     * the same span sizes.
     */
    public final int id;
    public final RecyclerView recyclerView;
    public final GridLayoutManager layoutManager;

    public BadgeGridSpanSizeLookup(RecyclerView recyclerView, GridLayoutManager layoutManager, int id) {
        super();
        this.id = id;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    // Items of view type 1 take the whole row.
    @Override
    public final int getSpanSize(int position) {
        switch (this.id) {
            case 0: {
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                // With no adapter attached, every position spans one column; with a span count of
                // 3, a position of view type 1 returns 3 and any other type returns 1.
                return (adapter == null || adapter.getItemViewType(position) != 1) ? 1 : this.layoutManager.getSpanCount();
            }
            case 1: {
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                return (adapter == null || adapter.getItemViewType(position) != 1) ? 1 : this.layoutManager.getSpanCount();
            }
            default: {
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                return (adapter == null || adapter.getItemViewType(position) != 1) ? 1 : this.layoutManager.getSpanCount();
            }
        }
    }
}
