package com.weldavik.app.view.rewards.reward

import androidx.navigation.fragment.findNavController
import com.weldavik.app.view.payment.PaymentSelectionFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import com.weldavik.app.view.payment.viewModel.PaymentViewModel
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel

/**
 * Payment method list for a reward, fed by the activity-scoped RewardDetailViewModel instead of
 * its own data source.
 */
class RewardPaymentSelectionFragment : PaymentSelectionFragment() {
    private val weakRewardViewModel: RewardDetailViewModel by activityViewModel()
    /**
     * PaymentViewModel is shared with the auth step, built with the activity for its biometric prompt.
     */
    val paymentOptionsViewModel: PaymentViewModel by activityViewModel { parametersOf(requireActivity(), null) }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        // The card chosen (after the auth step) pays for the redemption.
        paymentOptionsViewModel.selectPaymentTrigger.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { id ->
                // WeChat Pay, Alipay HK and Alipay stand under negative ids: they pay through their app.
                val method = paymentOptionsViewModel.paymentMethods.value?.peekContent()?.find { it.id == id }
                if (id < 0 && method != null) weakRewardViewModel.attemptRedeemWithDirectPay(method.type, requireActivity())
                else weakRewardViewModel.redeemWithPaymentId(id)
            }
        }
        // Pops this fragment once the redemption succeeds.
        weakRewardViewModel.redeemSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { findNavController().popBackStack() }
        }
    }

    override fun loadPaymentMethods() {
        paymentOptionsViewModel.loadPaymentMethods()
    }

    override fun getViewModel(): PaymentViewModel {
        return paymentOptionsViewModel
    }

    override val screenName: String
        get() = TAG

    companion object {
        val TAG = "RewardPaymentSelectionFragment"
    }
}
