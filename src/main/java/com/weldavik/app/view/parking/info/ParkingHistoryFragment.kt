/*
 * Shows parking payment history by reusing the wallet payment record screen. It gives that screen
 * its own title and tracking name, and loads parking payment records in place of the base records.
 */
package com.weldavik.app.view.parking.info

import com.weldavik.app.R
import com.weldavik.app.view.wallet.WalletPaymentRecordFragment
import app.screen.TrackingName

class ParkingHistoryFragment : WalletPaymentRecordFragment() {
    override val screen = TrackingName.VIEW_PARKING_HISTORY
    val logTag: String = "ParkingHistoryFragment"

    override fun onViewsReady() {
        super.onViewsReady()
        // This runs after super.onViewsReady, so this title wins over any title the base sets.
        binding.appBar.titleId = R.string.lbl_parking_history_title
    }

    override val screenType: TrackingName get() = screen

    override val screenName: String get() = logTag

    /**
     * Does not call super, so only the car park's records load.
     */
    override fun loadData() {
        recordsViewModel.getParkingPaymentRecords()
    }
}
