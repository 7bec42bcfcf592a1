package com.weldavik.app.view.parking.mycar

import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import api.ApiError
import app.navigation.rewards.CarSelectionCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityMyCarBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.parking.ParkingActivity
import app.lifecycle.observer.SingleUseValue
import filterapply.FilterApplyListener
import livedata.postEvent
import mycarcallbacks.MyCarActivityCallbacks
import app.navigation.MyCarArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks3.PaymentCallback
import app.callbacks3.PaymentStepListener
import app.payment.PaymentStatus
import app.nav.args.RedemptionCallback
import app.nav.args.RedemptionRewardClickListener
import app.navigation.rewards.ActionToRewardDetail
import app.mycar.ui.PaymentSelectionHandler
import app.navigation.actions.RewardFilterListener
import app.viewmodel.ItemListViewModel
import app.viewmodel.ParkingViewModel

/**
 * Hosts the my_car_nav_host graph and implements every listener its fragments call back into. The
 * filter and redemption callbacks do nothing here.
 */
class MyCarActivity : BaseActivity<ActivityMyCarBinding>(), MyCarActivityCallbacks,
    PaymentStepListener, PaymentCallback, RedemptionRewardClickListener, RedemptionCallback, RewardFilterListener, FilterApplyListener,
    PaymentSelectionHandler, CarSelectionCallback {

    private val args by navArgs<MyCarArgs>()

    private val viewModel: ParkingViewModel by viewModel()
    private val walletViewModel: ItemListViewModel by viewModel()

    override fun setupViews() {

        // Only Details, CarDetail and EntryEmpty navigate away from the graph's default start.
        // getDirections() is force-unwrapped for them, so it must return non-null for these three.
        when (args.startDestination) {
            MyCarStartDestination.Details -> {
                // Details shows the loading state and requests the page for args.index before
                // navigating.
                updateLoadingState(true)
                viewModel.loadParkingPage(args.index, isLoading = true)
                findNavController(R.id.my_car_nav_host).navigate(args.startDestination.getDirections()!!)
            }
            MyCarStartDestination.CarDetail, MyCarStartDestination.EntryEmpty -> findNavController(R.id.my_car_nav_host)
                .navigate(args.startDestination.getDirections()!!)
            else -> {}
        }

        // Runs for every start destination, after any initial navigation.
        viewModel.startObservers()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Refresh events are keyed by the simple name of the receiving screen
        LiveEventBus.get<Any>("com.weldavik.app.refresh." + MyCarActivity::class.simpleName)
            .observe(this) { viewModel.startObservers() }
        viewModel.loading.observe(this, { updateLoadingState(it) })
        viewModel.displayMessage.observe(this, { singleUseValue -> singleUseValue.redeem { resultDialog(false, it) } })
        walletViewModel.singleEventLink.observe(this, { singleUseValue ->
            singleUseValue.redeem { openLink(it) }
        })

        walletViewModel.viewMode.observe(this, { singleUseValue ->
            singleUseValue.redeem {
                viewModel.startObservers()
            }
        })
        walletViewModel.viewModeWithExtra.observe(this, { singleUseValue ->
            singleUseValue.redeem {
                findNavController(R.id.my_car_nav_host).popBackStack()
            }
        })
        walletViewModel.showErrorDialog.observe(this, { singleUseValue -> singleUseValue.redeem { resultDialog(false, it) } })

        viewModel.navigation.observe(this, { singleUseValue ->
            singleUseValue.redeem { findNavController(R.id.my_car_nav_host).navigate(it) } })
        viewModel.successMessage.observe(this, { singleUseValue -> singleUseValue.redeem { resultDialog(true, it) } })
    }

    override fun onEmptyAction() {

    }

    override fun onStepChanged(step: Int) {
        // Pops back to parkingDetailFragment and keeps it, so the detail for the new step replaces
        // it rather than stacking on top.
        findNavController(R.id.my_car_nav_host).popBackStack(R.id.parkingDetailFragment, false)
        viewModel.loadSelectedDetail(step)
    }

    override fun onPaymentFailed(status: PaymentStatus) {
        when (status) {
            PaymentStatus.FAILED -> {
                walletViewModel.showErrorDialog.value = SingleUseValue(ApiError(-1))
            }
            PaymentStatus.CANCELLED -> findNavController(R.id.my_car_nav_host).popBackStack()
            PaymentStatus.SUCCESS -> {
                // Removes the checkout screen as well, since inclusive is true. With no hosted
                // payment held, it stops after popping and nothing is reloaded.
                findNavController(R.id.my_car_nav_host).popBackStack(R.id.parkingCheckoutFragment, true)
                val hostedPayment = viewModel.hostedPayment.value?.value ?: return
                viewModel.loadSelectedDetail(paymentId = hostedPayment.hostedPaymentId)
            }
            else -> {}
        }
    }

    override fun onPaymentStatus(status: PaymentStatus, message: Int?) {
        // A null message drops the status entirely, including SUCCESS.
        message ?: return
        when (status) {
            PaymentStatus.FAILED -> walletViewModel.showErrorDialog.value = SingleUseValue(ApiError(-1))
            PaymentStatus.CANCELLED -> findNavController(R.id.my_car_nav_host).popBackStack()
            // Handled by the viewMode observer above, which restarts the view model's observers.
            PaymentStatus.SUCCESS -> postEvent(Unit, walletViewModel.viewMode)
            // Handled by the viewModeWithExtra observer, which pops one screen.
            PaymentStatus.ATTACHMENT_SUCCESS -> postEvent(Unit, walletViewModel.viewModeWithExtra)
            PaymentStatus.UNKNOWN -> {}
        }
    }

    override fun onRewardRedeemed(redemption: Reward, vararg views: View) {
        // No-op
    }

    override fun onRewardClicked(reward: Reward, vararg views: View) {
        navigateWithTransition(ActionToRewardDetail(reward), *views)
    }


    override fun onCarSelected(index: Int) {
        navigateWithId(R.id.action_carSelection)
    }

    override fun onClearFilters() {
    }

    override fun onFiltersReset() {
    }

    override fun onApplyRegularFilter(button: View) {
    }

    override fun onApplySpecialOfferFilter(button: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key scheme as the refresh observer, so the screen keyed to ParkingActivity
        // reloads once this one closes.
        LiveEventBus.get<Unit>("com.weldavik.app.refresh." + ParkingActivity::class.simpleName).post(Unit)
    }
}
