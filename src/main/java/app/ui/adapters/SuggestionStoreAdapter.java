/*
 * Shows suggested stores, using one suggestion layout for every row and reusing StoreListAdapter's
 * binding with the type fixed to DINING. Its own copies of the locale manager and callback are
 * returned by the overridden accessors, so the base binding localizes through them. After the base
 * binding runs, the item is handed to FavoriteAction together with this adapter.
 */
package app.ui.adapters;

import app.adapter.BindingViewHolder;
import app.feature.receipts.FavoriteAction;
import resources.ResourceProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldavik.app.databinding.ItemStoreSuggestionBinding;
import com.weldavik.app.model.enums.StoreType;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.view.store.StoreDetailFragment;

public final class SuggestionStoreAdapter extends StoreListAdapter {
    public final ResourceProvider localeManager2;
    public final StoreViewsCallback callback2;

    public SuggestionStoreAdapter(ResourceProvider localeManager, final StoreDetailFragment adapterCallback) {
        super(StoreType.DINING, localeManager, adapterCallback);
        this.localeManager2 = localeManager;
        this.callback2 = adapterCallback;
    }

    @Override
    public final void bindStore(BindingViewHolder holder, Store item, int position) {
        // The inherited view-type rules still apply, so a store with id -1 gets its English name
        // as a header would, even though it uses the suggestion layout.
        super.bindStore(holder, item, position);
        View root = holder.binding.getRoot();
        H5.g0_2.a(root).g(new Ee.b_2(new FavoriteAction(this, 18, item), Ce.b_2.e));
    }

    @Override
    public final StoreViewsCallback getCallback() {
        return callback2;
    }

    @Override
    public final ResourceProvider getLocaleManager() {
        return localeManager2;
    }

    @Override
    public final void bindView(BindingViewHolder holder, Object item, int position) {
        bindStore(holder, (Store) item, position);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, int viewType, ViewGroup parent) {
        // Ignores viewType, so header, dining and store positions all inflate the suggestion
        // layout, which must therefore contain a storeName view.
        return ItemStoreSuggestionBinding.inflate(inflater, parent, false);
    }
}
