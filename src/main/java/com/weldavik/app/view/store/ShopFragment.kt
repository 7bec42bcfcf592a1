/*
 * Shopping store list that turns each store into a list row with its distance from the device's
 * current location, using the behaviour set up in BaseStoreListFragment.
 */
package com.weldavik.app.view.store

import com.weldavik.app.view.store.base.BaseStoreListFragment
import app.screen.TrackingName

class ShopFragment : BaseStoreListFragment() {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_SHOPPING
    override val screenName: String = "ShopFragment"

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        with(storeViewModel) {
            // Each new list is mapped and submitted again. The distance string is whatever
            // calculateDistance returns, passed through oneDecimal.
            items.observe(viewLifecycleOwner) {
                adapter.submitList(it.map { store ->
                    StoreListItem(store, "${store.calculateDistance(locationRepository.getCurrentLocation()?.latLng).oneDecimal()}")
                })
            }
        }
    }
}
