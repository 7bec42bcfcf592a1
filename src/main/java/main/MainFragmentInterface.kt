package main

import com.weldavik.app.model.enums.general.LPNavigation
import deeplink.DeepLinkHandler

/**
 * What the main shell (app bar, drawer, bottom bar) asks of its host activity.
 */
interface MainFragmentInterface : DeepLinkHandler {
    fun navigateTo(navigation: LPNavigation, isMenu: Boolean)

    fun showQrCodeDialog(port: Boolean, onClose: () -> Unit)
}
