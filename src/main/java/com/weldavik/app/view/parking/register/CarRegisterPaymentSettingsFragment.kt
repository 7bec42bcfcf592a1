/*
 * Lets the member pick a payment method during car registration and submit it to the vehicle
 * registration step. A tapped item's id goes to two places. One is the base view model's
 * selectedPaymentId, which drives the submit button and the submitted value. The other is the
 * activity-scoped CarRegisterViewModel. Skip opens a dialog whose confirmation, heard in
 * onAfterViewsReady, sends the host home. When the loaded methods hold no positive id, the screen
 * moves to the empty-payment screen instead.
 */
package com.weldavik.app.view.parking.register

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.weldavik.app.model.view.PaymentItem
import com.weldavik.app.model.wallet.PaymentMethod
import navigation.setResultListener
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.view.parking.viewmodel.CarRegisterViewModel
import extensions.navigationClicks
import extensions.rightClicks
import com.tormera.ui_utils.extension.show
import app.screen.TrackingName
import app.ui.components.MenuAction
import com.weldavik.app.R
import com.weldavik.app.view.payment.PaymentSelectionFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CarRegisterPaymentSettingsFragment : PaymentSelectionFragment() {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_REGISTER_PAYMENT_SETTINGS
    override val screenName = "CarRegisterPaymentSettingsFragment"

    /** The registration's form, shared with the other screens of the registration flow: it keeps the chosen card. */
    private val carRegisterViewModel: CarRegisterViewModel by activityViewModel()

    /**
     * Set to false for this flow; leaving goes through the app bar's navigation icon, which calls
     * backToHome on the host.
     */
    override val backEnabled: Boolean = false

    override fun onViewsReady() {
        super.onViewsReady()

        binding.run {
            appBar.run {
                // Cleared so the app bar shows no title from the base screen.
                titleId = null
                rightButtonType = MenuAction.SKIP
                rightButtonColor = R.color.dark_dodger_blue50
                navigationClicks()
                    .subscribe {
                        (requireActivity() as CarRegisterNavigator).backToHome()
                    }
                rightClicks().subscribe {
                    navigate(CarRegisterPaymentSettingsFragmentDirections.actionShowSkipDialog(parentActivity.appConstants.REQUEST_KEY_SKIP_PARKING_PAYMENT_DIALOG))
                }
            }
            subtitleTextView.show()
            button.run {
                setText(R.string.car_register_submit)
                // Reads selectedPaymentId at click time, so the id submitted is the last item
                // tapped.
                clicks()
                    .subscribe {
                        (requireActivity() as CarRegisterNavigator).navigateToVehicleRegister(
                            getViewModel().selectedPaymentId.value
                        )
                    }
            }
            actionButton.setText(getLocalizedString(R.string.add_payment_method))
        }
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // The key comes from parentActivity here: the skip dialog answers under it.
        findNavController()
            .setResultListener(
                parentActivity.appConstants.REQUEST_KEY_SKIP_PARKING_PAYMENT_DIALOG,
                viewLifecycleOwner,
                true
            )
            .subscribe {
                (requireActivity() as CarRegisterNavigator).backToHome()
            }
        // selectedPaymentId carries the chosen token id, set in onItemClicked. Submit is enabled only
        // while it is non-null.
        getViewModel().selectedPaymentId.observe(
            viewLifecycleOwner,
            Observer {
                binding.button.isEnabled = it != null
            }
        )
    }

    override fun onItemClicked(item: PaymentItem) {
        // Both stores are updated: the base view model feeds this screen's button and submit, and
        // the shared CarRegisterViewModel keeps the same card for the other registration screens.
        getViewModel().selectedPaymentId.value = item.id
        carRegisterViewModel.setSelectedPaymentId(item.id)
    }

    /** With no saved card yet (only the in-app ways, under negative ids), the empty screen offers to add one. */
    override fun showPaymentMethods(methods: List<PaymentMethod>?) {
        super.showPaymentMethods(methods)
        // A null id counts as 0, and only ids above 0 count as saved cards. For example, methods
        // with ids -1 and -2 only, or an empty or null list, lead to the empty screen, while any
        // method with id 5 keeps this list. The base class renders the list first in every case.
        if (methods.orEmpty().none { (it.id ?: 0) > 0 }) navigate(CarRegisterPaymentSettingsFragmentDirections.actionToEmptyPayment())
    }
}
