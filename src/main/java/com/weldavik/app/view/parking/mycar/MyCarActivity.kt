package com.weldavik.app.view.parking.mycar

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.weldavik.app.extension.navController
import androidx.navigation.navArgs
import com.tormera.api_utils.model.ApiError
import app.navigation.rewards.CarSelectionCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.NavigationGraphMyCarArgs
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppConfigProvider
import com.weldavik.app.databinding.ActivityMyCarBinding
import com.weldavik.app.extension.Event
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.parking.ParkingActivity
import com.weldavik.app.view.parking.coupon.ParkingRewardsFragmentDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks3.PaymentCallback
import app.callbacks3.PaymentStepListener
import app.nav.args.RedemptionRewardClickListener
import app.nav.args.RedemptionCallback
import com.weldavik.app.NavigationGraphMyCarDirections
import com.weldavik.app.NavigationVehicleRegisterDirections
import com.weldavik.app.view.parking.register.CarRegisterNavigator
import com.weldavik.app.view.parking.viewmodel.CarRegisterViewModel
import app.payment.PaymentStatus
import app.navigation.actions.RewardFilterListener
import rewardlist.RewardClickListener
import com.weldavik.app.viewModel.SharedParkingViewModel
import com.weldavik.app.viewModel.SharedWalletViewModel

/**
 * Hosts the my_car_nav_host graph and implements every listener its fragments call back into. The
 * filter and redemption callbacks do nothing here.
 */
class MyCarActivity : BaseActivity<ActivityMyCarBinding>(),
    PaymentStepListener, PaymentCallback, RedemptionRewardClickListener, RedemptionCallback, RewardClickListener, RewardFilterListener,
    CarSelectionCallback, CarRegisterNavigator {

    private val args by navArgs<NavigationGraphMyCarArgs>()

    private val parkingViewModel: SharedParkingViewModel by viewModel()
    private val walletViewModel: SharedWalletViewModel by viewModel()
    private val registerViewModel: CarRegisterViewModel by viewModel()
    private val appConfig: IAppConfigProvider by inject()

    override fun setupViews() {

        // Only DETAIL, ADD and COUPONS navigate away from the graph's default start (the list).
        // Their directions are force-unwrapped, so they must be non-null for these three.
        when (args.startDestination) {
            MyCarStartDestination.DETAIL -> {
                // DETAIL shows the loading state and selects the car at args.index before
                // navigating.
                showLoading()
                parkingViewModel.setCarIndex(args.index)
                navController(R.id.my_car_nav_host).navigate(args.startDestination.directions!!)
            }
            MyCarStartDestination.ADD, MyCarStartDestination.COUPONS -> navController(R.id.my_car_nav_host)
                .navigate(args.startDestination.directions!!)
            else -> {}
        }

        // Runs for every start destination, after any initial navigation.
        parkingViewModel.getParkingInfo()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Refresh events are keyed by the simple name of the receiving screen
        LiveEventBus.get<Any>("com.weldavik.app.refresh." + MyCarActivity::class.simpleName)
            .observe(this) { parkingViewModel.getParkingInfo() }
        parkingViewModel.isLoading.observe(this, { event -> event.getContentIfNotHandled()?.let { if (it) showLoading() else hideLoading() } })
        parkingViewModel.parkingActionFail.observe(this, { event -> event.getContentIfNotHandled()?.let { genericErrorDialog(it, true) } })
        // The gateway's page opens in the app (the card steps' add-card page), whose bridge reports the card.
        walletViewModel.addPaymentMethodUrl.observe(this, { event ->
            event.getContentIfNotHandled()?.let { navController(R.id.my_car_nav_host).navigate(MyCarPaymentEmptyFragmentDirections.actionToAddPayment(it)) }
        })

        walletViewModel.addPaymentMethodSuccess.observe(this, { event ->
            event.getContentIfNotHandled()?.let {
                parkingViewModel.getCars()
                // Back on the card list that asked for the card, where it shows; else the registration's card list, or the car.
                val navController = navController(R.id.my_car_nav_host)
                val register = navController.currentDestination?.parent?.id == R.id.navigation_vehicle_register
                if (!navController.popBackStack(if (register) R.id.carRegisterPaymentSettingsFragment else R.id.myCarPaymentSelectionFragment, false)
                    && !navController.popBackStack(R.id.myCarCheckoutPaymentSelectionFragment, false))
                    navController.navigate(if (register) NavigationVehicleRegisterDirections.actionToSelectionPayment() else NavigationGraphMyCarDirections.actionBackToCarDetails())
            }
        })
        walletViewModel.paymentMethodDuplicated.observe(this, { event ->
            event.getContentIfNotHandled()?.let {
                navController(R.id.my_car_nav_host).popBackStack()
            }
        })
        walletViewModel.addPaymentMethodFailed.observe(this, { event -> event.getContentIfNotHandled()?.let { genericErrorDialog(it, true) } })

        // Adding a car registers one more only below the limit AppConfigProvider sets.
        parkingViewModel.eventAddCar.observe(this, { event ->
            event.getContentIfNotHandled()?.let {
                if ((parkingViewModel.myCars.value?.peekContent()?.size ?: 0) >= appConfig.MAX_MY_CAR_COUNT) {
                    AlertDialog.Builder(this).setTitle(R.string.lbl_parking_car_limit_title)
                        .setMessage(getString(R.string.lbl_parking_car_limit_message, appConfig.MAX_MY_CAR_COUNT))
                        .setPositiveButton(R.string.lbl_parking_car_limit_button, null).show()
                } else navController(R.id.my_car_nav_host).navigate(MyCarListFragmentDirections.actionToRegisterVehicle()) } })
        parkingViewModel.eventRemoveCar.observe(this, { event -> event.getContentIfNotHandled()?.let { navController(R.id.my_car_nav_host).popBackStack(R.id.myCarListFragment, false) } })
    }

    fun onEmptyAction() {

    }

    override fun onStepChanged(step: Int) {
        // Pops back to myCarDetailFragment and keeps it, so the detail for the new step replaces
        // it rather than stacking on top.
        navController(R.id.my_car_nav_host).popBackStack(R.id.myCarDetailFragment, false)
        parkingViewModel.getParkingPrice(step)
    }

    override fun onPaymentFailed(status: PaymentStatus) {
        when (status) {
            PaymentStatus.FAILED -> {
                walletViewModel.addPaymentMethodFailed.value = Event(ApiError(-1))
            }
            PaymentStatus.CANCELLED -> navController(R.id.my_car_nav_host).popBackStack()
            PaymentStatus.SUCCESS -> {
                // Removes the checkout screen as well, since inclusive is true, and reloads the
                // cars with their new parking state.
                navController(R.id.my_car_nav_host).popBackStack(R.id.myCarCheckoutPaymentSelectionFragment, true)
                parkingViewModel.getCars()
            }
            else -> {}
        }
    }

    override fun onPaymentStatus(status: PaymentStatus, tokenId: Int?) {
        // A null tokenId drops the status, including SUCCESS; the gateway's fail carries none and is shown.
        if (tokenId == null && status != PaymentStatus.FAILED) return
        when (status) {
            PaymentStatus.FAILED -> walletViewModel.addPaymentMethodFailed.value = Event(ApiError(-1))
            PaymentStatus.CANCELLED -> navController(R.id.my_car_nav_host).popBackStack()
            // Handled by the addPaymentMethodSuccess observer above, which reloads the cars.
            PaymentStatus.SUCCESS -> walletViewModel.addPaymentMethodSuccess.postValue(Event(Unit))
            // Handled by the paymentMethodDuplicated observer, which pops one screen.
            PaymentStatus.REPEATED -> walletViewModel.paymentMethodDuplicated.postValue(Event(Unit))
            PaymentStatus.LOADING -> {}
        }
    }

    /** Leaves the registration for the screen it was opened from. */
    override fun backToHome() {
        navController(R.id.my_car_nav_host).popBackStack(R.id.navigation_vehicle_register, true)
    }

    override fun navigateToAddPaymentMethod() = walletViewModel.addPaymentMethod()

    /** The chosen card goes with the car; the car's parking settings register it. */
    override fun navigateToVehicleRegister(paymentId: Int?) {
        registerViewModel.setSelectedPaymentId(paymentId)
        navController(R.id.my_car_nav_host).navigate(NavigationVehicleRegisterDirections.actionToSettings())
    }

    override fun onRedemptionClick(redemption: Reward, vararg views: View) {
        // No-op
    }

    override fun onRewardClick(reward: Reward, vararg views: View) {
        navController(R.id.my_car_nav_host).navigate(ParkingRewardsFragmentDirections.actionToRewardDetail(reward))
    }


    /** A car took parking coupons (the coupon's select-car screen): its detail shows them. */
    override fun onCarSelected(index: Int) {
        parkingViewModel.setCarIndex(index)
        navController(R.id.my_car_nav_host).navigate(NavigationGraphMyCarDirections.actionBackToCarDetails())
    }

    /** The coupon detail is its own RedemptionCallback. */
    override fun onRedeemClick() {
    }

    override fun onClearFilters() {
    }

    fun onFiltersReset() {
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
