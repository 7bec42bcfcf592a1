/*
 * Receives a store together with any number of its row views, to act on them.
 */
package app.ui.adapters;

import android.view.View;

import com.weldavik.app.model.store.Store;

public interface StoreViewsCallback {
    void applyToViews(Store store, View... views);
}
