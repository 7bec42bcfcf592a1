package com.weldavik.app.view.parking.register

import com.weldavik.app.view.payment.AddPaymentMethodFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.ParkingViewModel

/**
 * Add-payment screen selected from the car registration flow.
 */
class CarRegisterAddPaymentFragment : AddPaymentMethodFragment() {

    private val viewModel: ParkingViewModel by activityViewModel()

    /**
     * Lazy, so the activity view model is resolved on first access rather than at construction.
     */
    override val jsBridge: Any by lazy {
        viewModel.paymentMethods
    }
}
