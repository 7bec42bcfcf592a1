/*
 * Lets the user choose how to pay the parking fee at checkout, then starts that payment. Both view
 * models are activity-scoped, so this screen, the base PaymentSelectionFragment and the host
 * activity share one payment state and one parking state. A choice arrives through
 * selectPaymentTrigger and starts either a direct wallet payment or a checkout with a saved card
 * on the parking view model. Success is passed back to the activity as a PaymentCallback, and
 * failures go to checkAccess.
 */
package com.weldavik.app.view.parking.mycar

import com.weldavik.app.view.payment.PaymentSelectionFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.callbacks3.PaymentCallback
import app.payment.PaymentStatus
import org.koin.core.parameter.parametersOf
import com.weldavik.app.view.payment.viewModel.PaymentViewModel
import com.weldavik.app.model.enums.PaymentType
import app.screen.TrackingName
import com.weldavik.app.viewModel.SharedParkingViewModel

class MyCarCheckoutPaymentSelectionFragment : PaymentSelectionFragment() {

    override val screenName: String = "MyCarCheckoutPaymentSelectionFragment"

    override val backEnabled: Boolean = true

    /******************************************************************************
     * VIEW MODEL
     *******************************************************************************/
    private val parkingViewModel: SharedParkingViewModel by activityViewModel()

    /**
     * Shared with the activity, as the auth step that runs the chosen payment reads the same one.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModel { parametersOf(requireActivity(), null) }

    /**
     * Hands the base class the same activity-scoped instance, so its selection list and the
     * observer below work on one PaymentViewModel.
     */
    override fun getViewModel(): PaymentViewModel = paymentViewModel

    /******************************************************************************
     * LIFECYCLES
     *******************************************************************************/

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

        // The way chosen (after the auth step) pays the fee: a saved card, or WeChat Pay / Alipay HK / Alipay (-2 / -3 / -4).
        paymentViewModel.selectPaymentTrigger.observe(viewLifecycleOwner, { event -> event.getContentIfNotHandled()?.let { when (it) {
            -2 -> parkingViewModel.attemptCheckoutWithDirectPay(PaymentType.WECHAT_PAY, requireActivity())
            -3 -> parkingViewModel.attemptCheckoutWithDirectPay(PaymentType.ALIPAY_HK, requireActivity())
            -4 -> parkingViewModel.attemptCheckoutWithDirectPay(PaymentType.ALIPAY, requireActivity())
            else -> parkingViewModel.checkoutWithPaymentId(it) } } })
        // Reuses the activity's payment callback with SUCCESS. MyCarActivity handles that by
        // popping up to and including this screen and reloading the cars. The host activity must
        // implement PaymentCallback, or this cast throws.
        parkingViewModel.eventCheckoutSuccess.observe(viewLifecycleOwner, { event -> event.getContentIfNotHandled()?.let { (requireActivity() as PaymentCallback).onPaymentFailed(PaymentStatus.SUCCESS) } })

        parkingViewModel.paymentMethodProcessFailed.observe(viewLifecycleOwner, { event -> event.getContentIfNotHandled()?.let { checkAccess(it, true) } })
    }

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_CHECKOUT_PAYMENT_SELECT

    override fun onBack() {}
}
