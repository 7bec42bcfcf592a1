package com.weldavik.app.view.parking.mycar

import com.weldavik.app.view.payment.PaymentSelectionFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paymentmethod.PaymentMethodViewModel
import app.screen.TrackingName
import app.viewmodel.ParkingViewModel

class MyCarCheckoutPaymentSelectionFragment : PaymentSelectionFragment() {

    override val logTag: String = "MyCarCheckoutPaymentSelectionFragment"

    override val isBackEnabled: Boolean = true

    /******************************************************************************
     * VIEW MODEL
     *******************************************************************************/
    private val viewModel: ParkingViewModel by activityViewModel()

    /**
     * Scoped to this fragment and built with the fragment as its parameter. ParkingViewModel, by
     * contrast, is shared with the activity.
     */
    private val paymentViewModel: PaymentMethodViewModel by viewModel { parametersOf(this) }

    override fun getViewModel(): PaymentMethodViewModel = paymentViewModel

    /******************************************************************************
     * LIFECYCLES
     *******************************************************************************/

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

        // The activity also reads hostedPayment after a successful payment, to reload the detail
        // by hostedPaymentId.
        viewModel.hostedPayment.observe(viewLifecycleOwner, { singleUseValue -> singleUseValue.redeem { startHostedPayment(it) } })

        viewModel.paymentError.observe(viewLifecycleOwner, { singleUseValue -> singleUseValue.redeem { resultDialog(false, it) } })
    }

    override fun onInitialized() {
        // The hosted payment is created once on initialization. The result arrives through the
        // hostedPayment observer.
        viewModel.createHostedPayment()
    }

    override fun onResume() {
        super.onResume()
        // Payment methods are reloaded on every resume, not only the first time.
        paymentViewModel.loadMethods()
    }

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_CHECKOUT_PAYMENT_SELECT

    /**
     * Back does nothing in this fragment.
     */
    override fun onBack() {}
}
