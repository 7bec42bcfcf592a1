/*
 * Hosts the badge-style QR status screen. It opens the maintenance page or the force-update page
 * depending on the session's app mode, and closes itself in any other mode.
 */
package com.weldavik.app.view.general.qrCode

import androidx.navigation.findNavController
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityQrCodeBinding
import com.weldavik.app.view.base.BaseActivity

class QrCodeActivity : BaseActivity<ActivityQrCodeBinding>() {

    override fun isBadgeScreen() = true

    /**
     * Back does nothing, so the back button cannot leave this status screen.
     */
    override fun onBackPressed() {
        // DO NOTHING, LITERALLY
    }

    override fun observeForceLogout() {
        super.observeForceLogout()
        // SERVER_DOWN opens the maintenance page and FORCE_UPDATE opens the update page; any other
        // mode finishes the activity.
        when(userSession.appMode) {
            LPAppMode.SERVER_DOWN -> findNavController(R.id.navHostFragment).navigate(R.id.action_to_maintenance)
            LPAppMode.FORCE_UPDATE -> findNavController(R.id.navHostFragment).navigate(R.id.action_to_force_update)
            else -> finish()
        }
    }
}
