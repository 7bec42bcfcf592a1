package com.weldavik.app.view.general.qrCode

import androidx.navigation.findNavController
import app.di2.UserSession
import app.nav.ServiceStatus
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityQrCodeBinding
import com.weldavik.app.view.base.BaseActivity

class QrCodeActivity : BaseActivity<ActivityQrCodeBinding>() {

    override fun isBadgeScreen() = true

    override fun onBackPressed() {
        // DO NOTHING, LITERALLY
    }

    override fun observeForceLogout() {
        super.observeForceLogout()
        // Maintenance and force-update get their own screens; any other status closes this
        // activity.
        when((userSession as UserSession).serviceStatus) {
            ServiceStatus.SERVER_DOWN -> findNavController(R.id.navHostFragment).navigate(R.id.actionMaintenance)
            ServiceStatus.FORCE_UPDATE -> findNavController(R.id.navHostFragment).navigate(R.id.actionForceUpdate)
            else -> finish()
        }
    }
}
