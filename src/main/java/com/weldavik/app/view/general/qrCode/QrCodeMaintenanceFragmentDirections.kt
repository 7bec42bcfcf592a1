/*
 * Gives the maintenance screen the same two actions with no arguments as
 * QrCodeForceUpdateFragmentDirections, force update and maintenance, each forwarded to
 * NavigationGraphQrCodeDirections for its NavDirections.
 */
package com.weldavik.app.view.general.qrCode

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQrCodeDirections

class QrCodeMaintenanceFragmentDirections private constructor() {
    companion object {
        public fun actionToForceUpdate(): NavDirections =
                NavigationGraphQrCodeDirections.actionToForceUpdate()

        public fun actionToMaintenance(): NavDirections =
                NavigationGraphQrCodeDirections.actionToMaintenance()
    }
}
