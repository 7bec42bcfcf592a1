/*
 * Maintenance version of the QR status screen. It keeps the shared layout and sets the maintenance
 * texts.
 */
package com.weldavik.app.view.general.qrCode

import app.screen.TrackingName
import com.weldavik.app.R
import com.tormera.ui_utils.extension.gone

class QrCodeMaintenanceFragment : BaseQrCodeFragment()  {

    override  val screen: TrackingName = TrackingName.VIEW_GENERAL_MAINTENANCE
    override  val fragmentTag: String = "QrCodeMaintenanceFragment"

    override fun onViewsReady() {
        super.onViewsReady()

        binding.descriptionText.text = getLocalizedString(R.string.maintenance_desc)
        binding.messageText.text = getLocalizedString(R.string.maintenance)
        // No action is offered during maintenance, so the button is removed from the layout.
        binding.actionButton.gone()
    }
}
