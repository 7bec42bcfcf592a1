package Mb;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

import com.weldavik.app.view.store.DineFragment;

/**
 * Span sizes assume a two-column grid, and the view type is read from the fragment's store adapter
 * on every lookup.
 */
public final class StoreSpanSizeLookup extends SpanSizeLookup {

    public final DineFragment fragment;

    public StoreSpanSizeLookup(DineFragment dineFragment) {
        this.fragment = dineFragment;
    }

    // Items of view type 0 span both columns, all others take one.
    @Override
    public final int getSpanSize(int position) {
        return this.fragment.getStoreAdapter().getItemViewType(position) == 0 ? 2 : 1;
    }
}
