package callback

import android.view.View
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store

/**
 * What a store list asks of its host activity: open the filter, open a store.
 */
interface StoreListCallback {
    fun openFilter()

    fun onStoreSelected(store: Store, type: HappeningType, vararg views: View)
}
