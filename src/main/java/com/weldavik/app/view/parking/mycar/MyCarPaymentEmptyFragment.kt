/*
 * Reuses the wallet's empty screen for a car with no saved cards. After the base setup it removes
 * the app bar's right button and sends back presses through the activity's back dispatcher. It
 * hides textView and secondButton, shows flow, and replaces the placeholder body with the empty
 * card-list message.
 */
package com.weldavik.app.view.parking.mycar

import app.ui.components.MenuAction
import com.weldavik.app.R
import com.weldavik.app.view.wallet.WalletEmptyFragment
import com.tormera.ui_utils.extension.hide
import extensions.leftClicks
import com.tormera.ui_utils.extension.show
import org.koin.core.component.KoinComponent
import app.screen.TrackingName

class MyCarPaymentEmptyFragment : WalletEmptyFragment(), KoinComponent {

    override val screenName: String = "MyCarPaymentSelectionFragment"


    override fun onViewsReady() {
        super.onViewsReady()

        binding.apply {
            appBar.apply {
                rightButtonType = MenuAction.NONE
                leftClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }

            // Runs after super.onViewsReady, so these visibility changes override whatever the
            // wallet screen set.
            textView.hide()
            flow.show()
            secondButton.hide()

            placeholderView.body = getLocalizedString(R.string.card_list_empty_message)
        }
    }

    /** Reached only from the car's card settings (MyCarPaymentSelectionFragment), never from the checkout. */
    override val screenType: TrackingName
        get() = TrackingName.VIEW_PARKING_CAR_PAYMENT_SETTINGS
}
