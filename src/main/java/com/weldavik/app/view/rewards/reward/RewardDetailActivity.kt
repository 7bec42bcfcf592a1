/*
 * Runs the reward detail screen and its payment steps around one RewardDetailViewModel, which Koin
 * builds from the item navigation argument. setupViews starts the detail load. The observers in
 * observeViewModel turn each one-shot event into an action: showing or hiding loading, closing the
 * screen, reloading the detail, redeeming or showing an error. Payment results come in through the
 * PaymentStepListener and PaymentCallback methods and are posted back into the view model. A
 * successful payment therefore reaches redeemWithPaymentId through the same observer path as any
 * other event.
 */
package com.weldavik.app.view.rewards.reward

import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityRewardDetailBinding
import com.weldavik.app.view.base.BaseActivity
import com.tormera.api_utils.model.ApiError
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.PortalRoute
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.PaymentStatus
import app.callbacks3.PaymentCallback
import app.callbacks3.PaymentStepListener
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import app.wallet.WalletRefreshable

class RewardDetailActivity :
    BaseActivity<ActivityRewardDetailBinding>(),
    PaymentStepListener,
    WalletRefreshable,
    PaymentCallback {

    private val args: RewardDetailActivityArgs by navArgs()

    /**
     * args is a lazy delegate, so the item is read from the launch arguments only when the view
     * model is first created.
     */
    val detailViewModel: RewardDetailViewModel by viewModel { parametersOf(args.item) }

    override fun setupViews() {
        // Only the request starts here; its results arrive through the observers registered in
        // observeViewModel.
        detailViewModel.getRewardDetail()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each observer goes through getContentIfNotHandled, and a null result skips the let
        // block, so an event that has already been handled causes no action.
        detailViewModel.isLoading.observe(this) { event ->
            event.getContentIfNotHandled()?.let { isLoading -> if (isLoading) showLoading() else hideLoading() }
        }
        // Success and expiry close the screen, while the stock answers reload the detail instead.
        detailViewModel.redeemSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { finish() }
        }
        detailViewModel.redeemFailNotEnoughStock.observe(this) { event ->
            event.getContentIfNotHandled()?.let { detailViewModel.getRewardDetail() }
        }
        detailViewModel.redeemFailRemainInventory.observe(this) { event ->
            event.getContentIfNotHandled()?.let { detailViewModel.getRewardDetail() }
        }
        detailViewModel.redeemFailRewardExpired.observe(this) { event ->
            event.getContentIfNotHandled()?.let { finish() }
        }
        detailViewModel.redeemFailOutOfStock.observe(this) { event ->
            event.getContentIfNotHandled()?.let { detailViewModel.getRewardDetail() }
        }
        // A completed payment becomes a redemption here: onPaymentStatus posts the order id, and
        // this observer passes it to redeemWithPaymentId.
        detailViewModel.paymentMethodProcessSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { detailViewModel.redeemWithPaymentId(it) }
        }
        // The three failure streams all go to the base class's handleError, each with true as the
        // second argument.
        detailViewModel.redeemFail.observe(this) { event ->
            event.getContentIfNotHandled()?.let { handleError(it, true) }
        }
        detailViewModel.getRewardDetailFail.observe(this) { event ->
            event.getContentIfNotHandled()?.let { handleError(it, true) }
        }
        detailViewModel.paymentMethodProcessFailed.observe(this) { event ->
            event.getContentIfNotHandled()?.let { handleError(it, true) }
        }
    }

    /**
     * SUCCESS and REPEATED take the same path, and both expect a non-null orderId.
     */
    override fun onPaymentStatus(status: PaymentStatus, orderId: Int?) {
        when (status) {
            PaymentStatus.SUCCESS -> {
                // postValue lets this callback run off the main thread; LiveData delivers the
                // value to the observer later, on the main thread.
                detailViewModel.paymentMethodProcessSuccess.postValue(Event(orderId!!))
            }

            PaymentStatus.REPEATED -> {
                detailViewModel.paymentMethodProcessSuccess.postValue(Event(orderId!!))
            }

            PaymentStatus.FAILED -> {
                // A failed payment is reported as ApiError(-1) and then reaches handleError
                // through the paymentMethodProcessFailed observer.
                detailViewModel.paymentMethodProcessFailed.postValue(Event(ApiError(-1)))
            }
            // Cancelling acts as a back press; any status not listed is ignored.
            PaymentStatus.CANCELLED -> onBackPressed()
            else -> {}
        }
    }

    /**
     * The step number is ignored: any change pops the stack back to rewardDetailFragment, and
     * false keeps that destination itself on the stack.
     */
    override fun onStepChanged(step: Int) {
        findNavController(R.id.navFragmentWrapper).popBackStack(R.id.rewardDetailFragment, false)
    }

    override fun refresh() {
    }

    /** A guest is sent to log in (or to register); the result reloads the detail through the view model. */
    fun login(route: PortalRoute = PortalRoute.LOGIN) {
        // The default is LOGIN; the fragment's sign-up button passes PortalRoute.REGISTER instead.
        findNavController(R.id.navFragmentWrapper).navigate(RewardDetailFragmentDirections.actionToPortal(route))
    }

    /**
     * Unlike onPaymentStatus, SUCCESS here carries no order id, so it reloads the detail rather
     * than redeeming; FAILED and CANCELLED behave the same as in onPaymentStatus.
     */
    override fun onPaymentFailed(status: PaymentStatus) {
        when (status) {
            PaymentStatus.SUCCESS ->
                detailViewModel.getRewardDetail()
            PaymentStatus.FAILED -> {
                detailViewModel.paymentMethodProcessFailed.postValue(Event(ApiError(-1)))
            }
            PaymentStatus.CANCELLED -> onBackPressed()
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
