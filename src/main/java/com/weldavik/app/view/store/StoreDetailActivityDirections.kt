/*
 * Gives the store detail activity its navigation actions by forwarding each call unchanged to
 * NavigationGraphStoreDirections, so the returned NavDirections are exactly what that object
 * builds. The private constructor leaves the companion functions as the only way in.
 */
package com.weldavik.app.view.store

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphStoreDirections
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store

class StoreDetailActivityDirections private constructor() {
    companion object {
        fun actionToDetail(
            item: Store,
            promotionType: HappeningType
        ): NavDirections = NavigationGraphStoreDirections.actionToDetail(item, promotionType)

        fun actionToDining(): NavDirections = NavigationGraphStoreDirections.actionToDining()

        fun actionToDiningFilter(): NavDirections = NavigationGraphStoreDirections.actionToDiningFilter()

        fun actionToShopping(): NavDirections = NavigationGraphStoreDirections.actionToShopping()

        fun actionToShoppingFilter(): NavDirections = NavigationGraphStoreDirections.actionToShoppingFilter()
    }
}
