package com.weldavik.app.view.parking

import androidx.navigation.NavDirections
import com.weldavik.app.extension.navController
import androidx.navigation.navArgs
import com.weldavik.app.R
import parking.ParkingInfoCallbacks
import parking.MemberCallbacks
import com.tormera.api_utils.model.ApiError
import com.weldavik.app.extension.Event
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.databinding.ActivityParkingBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.viewModel.SharedParkingViewModel

class ParkingActivity : BaseActivity<ActivityParkingBinding>(), ParkingInfoCallbacks, MemberCallbacks {

    private val args by navArgs<ParkingActivityArgs>()

    private val parkingViewModel by viewModel<SharedParkingViewModel>()

    /**
     * fromMenu is stored before loading. ParkingFragment reads it from the same activity-scoped
     * view model.
     */
    override fun setupViews() {
        parkingViewModel.navigateFromMenu.value = args.fromMenu
        parkingViewModel.getParkingInfo()
    }

    /**
     * The channel name resolves to "com.weldavik.app.refresh.ParkingActivity". Each refresh
     * event reloads the parking data.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Refresh events are keyed by the receiving screen's class name
        LiveEventBus
            .get<Any>("com.weldavik.app.refresh." + ParkingActivity::class.simpleName)
            .observe(this) { parkingViewModel.getParkingInfo() }

        parkingViewModel.getParkingInfoFail.observe(this) { event -> event.getContentIfNotHandled()?.let { genericErrorDialog(it, true) } }
    }

    /** A row of the car park's info list opens its page in the car park's graph. */
    override fun navigateToParkingInfo(directions: NavDirections) {
        navController(R.id.parking_nav_host).navigate(directions)
    }

    override fun showLoading(loading: Event<Boolean>) {
        if (loading.peekContent()) showLoadingDialog() else hideLoadingDialog()
    }

    override fun showError(error: Event<ApiError?>) {
        error.getContentIfNotHandled()?.let { genericErrorDialog(it, true) }
    }
}
