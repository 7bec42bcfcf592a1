/*
 * Builds navigation steps for the dine filter screen. Each companion method forwards to the action
 * with the same name in NavigationGraphStoreDirections and returns that NavDirections unchanged.
 * Nothing is held between calls.
 */
package com.weldavik.app.view.store

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphStoreDirections
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store

/**
 * The private constructor leaves the companion object as the only entry point, so this class is
 * never instantiated.
 */
class DineFilterFragmentDirections private constructor() {
  companion object {
    /**
     * The store and promotion type are handed over as they are; any packing into arguments happens
     * in NavigationGraphStoreDirections.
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
