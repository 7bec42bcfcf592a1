package com.weldavik.app.view.parking.mycar

import app.ui.components.MenuAction
import com.weldavik.app.R
import com.weldavik.app.view.wallet.WalletEmptyFragment
import com.tormera.ui_utils.extension.hide
import extensions.leftClicks
import com.tormera.ui_utils.extension.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import app.screen.TrackingName
import app.viewmodel.ParkingViewModel
import viewmodel.PaymentMode

class MyCarPaymentEmptyFragment : WalletEmptyFragment(), KoinComponent {

    override val logTag: String = "MyCarPaymentSelectionFragment"

    private val viewModel: ParkingViewModel by activityViewModel()


    override fun onViewsReady() {
        super.onViewsReady()

        binding.apply {
            appBar.apply {
                setRightButtonType(MenuAction.NONE)
                leftClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }

            textviewTitle.hide()
            flowPaymentIcons.show()
            paymentRecordButton.hide()

            placeholderView.body = localizedString(R.string.card_list_empty_message)

            // Only Checkout mode gets the checkout description. A null mode counts as not
            // checkout. The mode is read once, when the views are built.
            updateDescription(viewModel.paymentMode.value == PaymentMode.Checkout)
        }
    }

    override val screenType: TrackingName
        get() = when (viewModel.paymentMode.value) {
            PaymentMode.Settings -> TrackingName.VIEW_PARKING_CAR_PAYMENT_SETTINGS
            else -> TrackingName.VIEW_PARKING_CAR_PAYMENT_SELECT
        }
}
