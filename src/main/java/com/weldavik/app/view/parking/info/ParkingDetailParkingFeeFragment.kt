/*
 * Shows a car park's parking fee page. Each parkingData emission from databaseViewModel goes to
 * updateRemoteTask. The tabKey "parkingfee" matches the key that ParkingInfoFragment maps to this
 * page.
 */
package com.weldavik.app.view.parking.info

import com.weldavik.app.view.parking.base.BaseParkingDetailFragment
import app.screen.TrackingName

class ParkingDetailParkingFeeFragment : BaseParkingDetailFragment() {
    override val screen: TrackingName = TrackingName.VIEW_PARKING_PARKING_FEES
    val logTag = "ParkingDetailParkingFeeFragment"
    override val tabKey = "parkingfee"

    override fun onAfterViewsReady() {
        databaseViewModel.parkingData.observe(viewLifecycleOwner) {
            updateRemoteTask(it)
        }
    }

    override val screenType: TrackingName get() = screen

    override val screenName: String get() = logTag
}
