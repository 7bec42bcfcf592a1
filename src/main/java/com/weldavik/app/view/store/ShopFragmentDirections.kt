/*
 * Supplies the shop screen with NavDirections to the store detail and to the dining and shopping
 * destinations and their filters. Each call delegates one to one to NavigationGraphStoreDirections
 * and keeps nothing.
 */
package com.weldavik.app.view.store

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphStoreDirections
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store

/**
 * It cannot be constructed; callers use the companion methods directly.
 */
class ShopFragmentDirections private constructor() {
  companion object {
    /**
     * Both detail arguments are required here; there is no default promotion type.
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
