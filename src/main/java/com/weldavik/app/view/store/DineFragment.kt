package com.weldavik.app.view.store

import com.weldavik.app.view.store.base.BaseStoreListFragment
import app.screen.TrackingName

class DineFragment : BaseStoreListFragment() {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_DINING
    override val screenName: String = "DineFragment"

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

    }
}
