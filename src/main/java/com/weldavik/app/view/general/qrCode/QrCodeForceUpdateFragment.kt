/*
 * Force-update version of the QR status screen. After the shared layout is built, it sets the
 * update texts and makes the action button open the store.
 */
package com.weldavik.app.view.general.qrCode

import app.screen.TrackingName
import com.weldavik.app.R
import com.weldavik.app.widget.base.observable.clicks

class QrCodeForceUpdateFragment : BaseQrCodeFragment()  {

    override  val screen: TrackingName = TrackingName.VIEW_GENERAL_FORCE_UPDATE
    override  val fragmentTag: String = "QrCodeForceUpdateFragment"

    override fun onViewsReady() {
        // super runs first so the shared padding, guideline and QR block are in place before these
        // texts are set.
        super.onViewsReady()

        binding.descriptionText.text = getLocalizedString(R.string.version_maintenance_desc)
        binding.messageText.text = getLocalizedString(R.string.update_available)
        binding.actionButton.clicks().subscribe {
            openPlayStore()
        }
    }
}
