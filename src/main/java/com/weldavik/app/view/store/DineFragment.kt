/*
 * Dining store list that turns each store into a list row with its distance from the device's
 * current location, using the behaviour set up in BaseStoreListFragment.
 */
package com.weldavik.app.view.store

import com.weldavik.app.view.store.base.BaseStoreListFragment
import app.screen.TrackingName

class DineFragment : BaseStoreListFragment() {
    override val screenType: TrackingName = TrackingName.VIEW_STORE_DINING
    override val screenName: String = "DineFragment"

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

        with(storeViewModel) {
            // Each new store list is mapped again and resubmitted, so distances use the location
            // known at that moment. When there is no current location, null is passed to
            // calculateDistance.
            items.observe(viewLifecycleOwner) {
                adapter.submitList(it.map { store ->
                    StoreListItem(store, "${store.calculateDistance(locationRepository.getCurrentLocation()?.latLng).oneDecimal()}")
                })
            }
        }
    }
}
