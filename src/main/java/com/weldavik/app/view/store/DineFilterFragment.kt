/*
 * Store filter screen for dining; all filter behaviour comes from BaseStoreFilterFragment, and
 * this class only sets the tracking names.
 */
package com.weldavik.app.view.store

import com.weldavik.app.view.store.base.BaseStoreFilterFragment
import app.screen.TrackingName

class DineFilterFragment : BaseStoreFilterFragment() {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_DINING_FILTER
    override val screenName: String = "DineFilterFragment"
}
