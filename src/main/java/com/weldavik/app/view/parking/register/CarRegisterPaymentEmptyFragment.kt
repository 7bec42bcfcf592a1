/*
 * Shows the empty-wallet screen inside car registration, with a skip action in the app bar and a
 * button to add a payment method. Skip does not leave at once: it opens a dialog, and that
 * dialog's answer comes back as a navigation result under the injected skip request key. The
 * dialog is opened in onViewsReady and the result listener is set in onAfterViewsReady. Both read
 * the same key, so they must stay equal for a confirmed skip to return home.
 */
package com.weldavik.app.view.parking.register

import androidx.navigation.fragment.findNavController
import com.weldavik.app.application.base.IAppConstProvider
import navigation.setResultListener
import com.weldavik.app.widget.base.observable.clicks
import com.tormera.ui_utils.extension.hide
import extensions.navigationClicks
import extensions.rightClicks
import com.tormera.ui_utils.extension.show
import app.screen.TrackingName
import app.ui.components.MenuAction
import com.weldavik.app.R
import com.weldavik.app.view.wallet.WalletEmptyFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Empty-wallet screen reused in car registration. Every action goes through the host activity,
 * which must implement CarRegisterNavigator or the cast throws ClassCastException.
 */
class CarRegisterPaymentEmptyFragment : WalletEmptyFragment(),
    KoinComponent {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_REGISTER_PAYMENT_SETTINGS
    override val screenName = "CarRegisterPaymentSettingsFragment"

    /**
     * Injected lazily through Koin, so it is first resolved in onViewsReady, where it supplies the
     * skip request key.
     */
    private val constants by inject<IAppConstProvider>()

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.run {
            rightButtonType = MenuAction.SKIP
            rightButtonColor = R.color.dark_dodger_blue50
            navigationClicks()
                .subscribe {
                    (requireActivity() as CarRegisterNavigator).backToHome()
                }
            // Skip asks first, in the skip dialog; the add button leads to adding a payment method.
            rightClicks().subscribe {
                navigate(CarRegisterPaymentEmptyFragmentDirections.actionShowSkipDialog(constants.REQUEST_KEY_SKIP_PARKING_PAYMENT_DIALOG))
            }
        }

        binding.button.clicks().subscribe {
            (requireActivity() as CarRegisterNavigator).navigateToAddPaymentMethod()
        }
        // Of the base empty-wallet layout, only the flow group stays visible here; the text view
        // and the second button are hidden.
        binding.textView.hide()
        binding.flow.show()
        binding.secondButton.hide()

        binding.placeholderView.body = getLocalizedString(R.string.payment_placeholder)
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        findNavController()
            .setResultListener(constants.REQUEST_KEY_SKIP_PARKING_PAYMENT_DIALOG, viewLifecycleOwner, true)
            .subscribe {
                (requireActivity() as CarRegisterNavigator).backToHome()
            }
    }
}
