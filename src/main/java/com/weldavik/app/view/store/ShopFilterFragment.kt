/*
 * Store filter screen for shopping; all filter behaviour comes from BaseStoreFilterFragment, and
 * this class only sets the tracking names.
 */
package com.weldavik.app.view.store

import com.weldavik.app.view.store.base.BaseStoreFilterFragment
import app.screen.TrackingName

class ShopFilterFragment : BaseStoreFilterFragment() {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_SHOPPING_FILTER
    override val screenName: String = "ShopFilterFragment"
}
