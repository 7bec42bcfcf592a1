package com.weldavik.app.view.rewards.reward

import androidx.navigation.fragment.findNavController
import com.weldavik.app.view.payment.PaymentSelectionFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.biometric2.PasswordViewModel
import app.rewards2.RewardDetailViewModel

/**
 * Payment method list for a reward, fed by the activity-scoped RewardDetailViewModel instead of
 * its own data source.
 */
class RewardPaymentSelectionFragment : PaymentSelectionFragment() {
    private val weakRewardViewModel: RewardDetailViewModel by activityViewModel()
    /**
     * PasswordViewModel is built with the shared reward view model as its Koin parameter.
     */
    val paymentOptionsViewModel: PasswordViewModel by viewModel { parametersOf(weakRewardViewModel) }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        weakRewardViewModel.paymentMethods.observe(viewLifecycleOwner) {
            showPaymentMethods(it)
        }
        // Pops this fragment once an order id event reaches it.
        weakRewardViewModel.orderIdEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { findNavController().popBackStack() }
        }
    }

    override fun loadPaymentMethods() {
        weakRewardViewModel.fetchPaymentMethods()
    }

    override fun getViewModel(): PasswordViewModel {
        return paymentOptionsViewModel
    }

    override fun getScreenName(): String {
        return TAG
    }

    companion object {
        val TAG = "RewardPaymentSelectionFragment"
    }
}
