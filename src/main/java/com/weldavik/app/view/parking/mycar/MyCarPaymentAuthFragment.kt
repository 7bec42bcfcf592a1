/*
 * Adds an activity-scoped PaymentViewModel to the inherited payment auth screen.
 */
package com.weldavik.app.view.parking.mycar

import com.weldavik.app.view.payment.PaymentAuthFragment
import com.weldavik.app.view.payment.viewModel.PaymentViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class MyCarPaymentAuthFragment : PaymentAuthFragment() {
	/**
	 * Resolved lazily on first access and built with the activity and null as Koin parameters.
	 */
	val paymentViewModel: PaymentViewModel by activityViewModel { parametersOf(requireActivity(), null) }
}
