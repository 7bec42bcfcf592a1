package com.weldavik.app.view.parking.mycar

import app.screen.TrackingName
import androidx.core.content.ContextCompat
import com.weldavik.app.R
import com.weldavik.app.view.payment.PaymentSelectionFragment
import com.tormera.ui_utils.extension.hide
import extensions.primaryClicks
import extensions.secondaryClicks
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.viewmodel.ActionTypeObject
import app.viewmodel.ParkingViewModel
import app.biometric2.PasswordViewModel
import app.ui.components.MenuAction

/**
 * Payment selection screen for saved car parking payments.
 */
class MyCarPaymentSelectionFragment : PaymentSelectionFragment() {

    override val screenName = "MyCarPaymentSelectionFragment"

    val parkingViewModel: ParkingViewModel by activityViewModel()

    /**
     * The password view model receives the activity-scoped ParkingViewModel as its parameter, so
     * this screen and the parking flow share one ParkingViewModel.
     */
    override val viewModel: PasswordViewModel by viewModel { parametersOf(parkingViewModel) }

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.apply {
            setRightButtonType(MenuAction.SAVE)
            primaryClicks().subscribe { performRightButtonClick() }
            binding.rightButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            secondaryClicks().subscribe { performLeftButtonClick() }
        }
        binding.secondText.text = formatString(R.string.managePasswordTitle)
        binding.secondText.clicks().subscribe { performSecondTextClick() }
        binding.walletButton.hide()
        // The description mode is read once, when the views are ready. Later changes to actionType
        // do not update it.
        updateDescription(parkingViewModel.actionType.value == ActionTypeObject.Primary)
    }

    override fun onAfterViewsReady() {
        viewModel.hintText.observe(viewLifecycleOwner) { text -> updateHintText(text) }
        viewModel.closeEvent.observe(viewLifecycleOwner) { onExitAction() }
        viewModel.loadingState.observe(viewLifecycleOwner) { loading -> performLoadingChange(loading) }
        viewModel.confirmError.observe(viewLifecycleOwner) { showConfirmError() }
        viewModel.dialogEvent.observe(viewLifecycleOwner) { showResetPasswordDialog() }
        viewModel.toastEvent.observe(viewLifecycleOwner) { message -> showToast(message) }
        viewModel.clearEvent.observe(viewLifecycleOwner) { clearText() }
        // Both view models drive the same performLoadingChange, so whichever emits last decides
        // the loading state shown.
        parkingViewModel.loadingState.observe(viewLifecycleOwner) { loading -> performLoadingChange(loading) }
        parkingViewModel.confirmEvents.observe(viewLifecycleOwner) { event -> performConfirmEvent(event) }
        viewModel.passwordError.observe(viewLifecycleOwner) { passwordError ->
            showPasswordError(passwordError)
        }
    }

    /**
     * Back is disabled, so the user leaves only through the app bar buttons or the view model's
     * close event.
     */
    override fun isBackEnabled() = false

    /**
     * Tertiary maps to the checkout tracking name. Any other action type, including null, maps to
     * the plain payment-select name.
     */
    override fun getScreenType() = if (parkingViewModel.actionType.value == ActionTypeObject.Tertiary) {
        TrackingName.VIEW_PARKING_CAR_CHECKOUT_PAYMENT_SELECT
    } else {
        TrackingName.VIEW_PARKING_CAR_PAYMENT_SELECT
    }
}
