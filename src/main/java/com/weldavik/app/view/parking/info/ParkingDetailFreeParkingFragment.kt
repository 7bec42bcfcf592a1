package com.weldavik.app.view.parking.info

import com.weldavik.app.view.parking.base.BaseParkingDetailFragment
import app.screen.TrackingName

class ParkingDetailFreeParkingFragment : BaseParkingDetailFragment() {
    val screen: TrackingName = TrackingName.VIEW_PARKING_FREE_PARKING
    val logTag = "ParkingDetailFreeParkingFragment"

    /**
     * Passes each detail result to updateRemoteTask. Observing on viewLifecycleOwner stops
     * delivery once the view is destroyed.
     */
    override fun onAfterViewsReady() {
        databaseViewModel.onSuccessDetail.observe(viewLifecycleOwner) {
            updateRemoteTask(it)
        }
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = logTag
}
