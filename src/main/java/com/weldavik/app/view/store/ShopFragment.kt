package com.weldavik.app.view.store

import com.weldavik.app.view.store.base.BaseStoreListFragment
import app.screen.TrackingName

class ShopFragment : BaseStoreListFragment() {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_SHOPPING
    override val screenName: String = "ShopFragment"

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

    }
}
