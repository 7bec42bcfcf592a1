/*
 * Maps the shop filter screen's navigation calls onto the shared store graph actions. Each method
 * just returns what NavigationGraphStoreDirections produces, so these routes match the other store
 * screens' routes of the same name.
 */
package com.weldavik.app.view.store

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphStoreDirections
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store

/**
 * The private constructor keeps this class as a holder for its companion functions only.
 */
class ShopFilterFragmentDirections private constructor() {
  companion object {
    /**
     * The Store and HappeningType go to NavigationGraphStoreDirections.actionToDetail with no
     * checks or defaults applied here.
     */
    public fun actionToDetail(item: Store, promotionType: HappeningType): NavDirections =
        NavigationGraphStoreDirections.actionToDetail(item, promotionType)

    public fun actionToDining(): NavDirections = NavigationGraphStoreDirections.actionToDining()

    public fun actionToDiningFilter(): NavDirections =
        NavigationGraphStoreDirections.actionToDiningFilter()

    public fun actionToShopping(): NavDirections = NavigationGraphStoreDirections.actionToShopping()

    public fun actionToShoppingFilter(): NavDirections =
        NavigationGraphStoreDirections.actionToShoppingFilter()
  }
}
