package com.weldavik.app.view.rewards.reward

import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityRewardDetailBinding
import com.weldavik.app.view.base.BaseActivity
import app.lifecycle.observer.SingleUseValue
import navhelper.dialogResult
import api.ApiError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.PaymentStatus
import app.callbacks3.PaymentCallback
import app.callbacks3.PaymentStepListener
import app.rewards2.RewardDetailViewModel
import app.navigation.actions.RewardDetailActivityArgs
import rewardnav.RewardDetailCallback
import rewards.DetailViewModel
import screen.ScreenInfo
import app.wallet.WalletRefreshable

/**
 * Hosts the reward detail screens and routes dialog results, payment callbacks and step changes
 * into the one RewardDetailViewModel.
 */
class RewardDetailActivity :
    BaseActivity<ActivityRewardDetailBinding>(),
    RewardDetailCallback,
    PaymentStepListener,
    WalletRefreshable,
    PaymentCallback {

    private val rewardsViewModel: RewardDetailActivityArgs by navArgs()

    /**
     * The launch arguments are handed to Koin, so the view model is built from them; fragments
     * asking for activityViewModel() get this same instance.
     */
    val viewModel: RewardDetailViewModel by viewModel { parametersOf(rewardsViewModel) }

    private val userViewModel: DetailViewModel by viewModel()

    override fun setupViews() {
        viewModel.loadRewardDetail()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Results of the dialogs of this screen, keyed by the screen name
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name, this, false).onResult { }
        // Confirming the redeem dialog is what starts the redemption; each suffix must match the
        // key the dialog reports its result under.
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".redeem.confirmation", this, false).onResult {
            viewModel.redeem()
        }
        // Success and expiry close the screen, while the stock dialogs reload the detail instead.
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".redeem.success", this, false).onResult {
            finish()
        }
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".not.enough.stock", this, false).onResult {
            viewModel.loadRewardDetail()
        }
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".remaining.inventory", this, false).onResult {
            viewModel.loadRewardDetail()
        }
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".reward.expired", this, false).onResult {
            finish()
        }
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".out.of.stock", this, false).onResult {
            viewModel.loadRewardDetail()
        }
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".pay.failed", this, false).onResult { }
        findNavController(2131427998).dialogResult((currentScreen() as ScreenInfo).name + ".reward.in.progress", this, false).onResult { }

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        // getContentIfNotHandled lets each dialog show once, even when the observer attaches again
        // after a configuration change.
        viewModel.redeemConfirmation.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        viewModel.redeemSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        viewModel.notEnoughStock.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        viewModel.remainingInventory.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        viewModel.rewardExpired.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        viewModel.outOfStock.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        viewModel.payFailed.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        viewModel.rewardInProgress.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showDialog(it) }
        }
        // Both payment success paths end in a reload of the detail, not a dialog.
        viewModel.paymentSuccessEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { viewModel.loadRewardDetail() }
        }
        viewModel.orderIdEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { viewModel.loadRewardDetail() }
        }
        viewModel.errorEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showError(it) }
        }
        // Every emission of the user reloads the detail, so a login or register result refreshes
        // the screen.
        userViewModel.user.observe(this) {
            viewModel.loadRewardDetail()
        }
    }

    /**
     * SUCCESS and REPEATED must carry an orderId, because a null throws at the !! below. FAILED
     * becomes a generic ApiError(-1), CANCELLED backs out, and any other status is ignored.
     */
    override fun onPaymentStatus(status: PaymentStatus, orderId: Int?) {
        when (status) {
            PaymentStatus.SUCCESS -> {
                viewModel.orderIdEvent.m(SingleUseValue(orderId!!))
            }

            PaymentStatus.REPEATED -> {
                viewModel.orderIdEvent.m(SingleUseValue(orderId!!))
            }

            PaymentStatus.FAILED -> {
                viewModel.errorEvent.postValue(SingleUseValue(ApiError(-1)))
            }
            PaymentStatus.CANCELLED -> onBackPressed()
            else -> {}
        }
    }

    /**
     * Pops back to a fixed destination, keeping it on the stack, before creating an order for the
     * new step with no quantity.
     */
    override fun onStepChanged(step: Int) {
        findNavController(2131427998).popBackStack(2131428460, false)

        viewModel.createOrder(
            step = step,
            quantity = null,
        )
    }

    override fun refresh() {
    }

    /**
     * A SUCCESS arriving here has no order id, so it only triggers a reload through
     * paymentSuccessEvent.
     */
    override fun onPaymentFailed(status: PaymentStatus) {
        when (status) {
            PaymentStatus.SUCCESS ->
                viewModel.paymentSuccessEvent.m(SingleUseValue(Unit))
            PaymentStatus.FAILED -> {
                viewModel.errorEvent.postValue(SingleUseValue(ApiError(-1)))
            }
            PaymentStatus.CANCELLED -> onBackPressed()
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
