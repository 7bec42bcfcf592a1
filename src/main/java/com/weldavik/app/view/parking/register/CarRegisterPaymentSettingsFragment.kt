package com.weldavik.app.view.parking.register

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ads.state.TicketInfo
import app.biometric2.PasswordViewModel
import app.di2.AppConstants
import app.dialog.setResultListener
import com.weldavik.app.widget.base.observable.clicks
import app.payment.CarSelectionTracker
import extensions.navigationClicks
import extensions.rightClicks
import com.tormera.ui_utils.extension.show
import app.screen.TrackingName
import app.ui.components.MenuAction
import com.weldavik.app.R
import com.weldavik.app.view.payment.PaymentSelectionFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CarRegisterPaymentSettingsFragment : PaymentSelectionFragment() {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_REGISTER_PAYMENT_SETTINGS
    override val screenName = "CarRegisterPaymentSettingsFragment"

    /**
     * Scoped to the parent fragment, so the selection is shared with the other screens of the
     * registration flow.
     */
    override val viewModel: PasswordViewModel by viewModel(ownerProducer = { requireParentFragment() }) {
        parametersOf(this)
    }

    private val selectionStore: CarSelectionTracker by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * Hardware back is disabled. The app bar navigation, which goes home, is the way out.
     */
    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun onViewsReady() {
        super.onViewsReady()

        binding.run {
            appBar.run {
                titleId = null
                rightButtonType = MenuAction.SKIP
                rightButtonColor = R.color.dark_dodger_blue50
                navigationClicks()
                    .subscribe {
                        (requireParentFragment() as CarRegisterNavigator).backToHome()
                    }
                rightClicks().subscribe {
                    (requireParentFragment() as CarRegisterNavigator).navigateToAddPaymentMethod()
                }
            }
            textviewTitle.show()
            button.run {
                setText(R.string.car_register_submit)
                clicks()
                    .subscribe {
                        (requireParentFragment() as CarRegisterNavigator).navigateToVehicleRegister(
                            selectedItem?.id
                        )
                    }
            }
            actionButton.setText(getLocalizedString(R.string.add_payment_method))
        }
        updateDescription(false)
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // The key comes from parentActivity here. The cast throws if its constants are not
        // AppConstants.
        findNavController()
            .setResultListener(
                (parentActivity.appConstants as AppConstants).skipParkingAction,
                viewLifecycleOwner,
                true
            )
            .subscribe {
                (requireParentFragment() as CarRegisterNavigator).backToHome()
            }
        // passwordError carries the chosen token id, set in onItemClicked. Submit is enabled only
        // while it is non-null.
        viewModel.passwordError.observe(
            viewLifecycleOwner,
            Observer {
                binding.button.isEnabled = it != null
            }
        )
    }

    override fun onItemClicked(item: TicketInfo) {
        // Updates both the shared view model, which drives the submit button, and the selection
        // tracker.
        viewModel.passwordError.value = item.id
        selectionStore.select(item.id)
    }
}
