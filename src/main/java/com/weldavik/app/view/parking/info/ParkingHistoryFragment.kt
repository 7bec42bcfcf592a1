package com.weldavik.app.view.parking.info

import com.weldavik.app.view.wallet.WalletPaymentRecordFragment
import app.screen.TrackingName

class ParkingHistoryFragment : WalletPaymentRecordFragment() {
    val screen = TrackingName.VIEW_PARKING_HISTORY
    val logTag: String = "ParkingHistoryFragment"

    override fun onViewsReady() {
        super.onViewsReady()
        // Set after super.onViewsReady so this title replaces any title the parent sets.
        binding.appBar.titleId = 2132018065
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = logTag

    /**
     * Does not call super, so only viewModel.loadData runs.
     */
    override fun loadData() {
        viewModel.loadData()
    }
}
