package com.weldavik.app.view.parking

import androidx.navigation.navArgs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.databinding.ActivityParkingBinding
import com.weldavik.app.view.base.BaseActivity
import listener.ParkingResultListener
import listener.ParkingSetupListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.nav.parking.ParkingActivityArgs
import app.viewmodel.ParkingViewModel

class ParkingActivity : BaseActivity<ActivityParkingBinding>(),
    ParkingSetupListener, ParkingResultListener {

    private val args by navArgs<ParkingActivityArgs>()

    private val parkingViewModel by viewModel<ParkingViewModel>()

    /**
     * fromMenu is stored before loading. ParkingFragment reads it from the same activity-scoped
     * view model.
     */
    override fun setupViews() {
        parkingViewModel.fromMenu.value = args.fromMenu
        parkingViewModel.loadParking()
    }

    /**
     * The channel name resolves to "com.weldavik.app.refresh.ParkingActivity". Each refresh
     * event reloads the parking data.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Refresh events are keyed by the receiving screen's class name
        LiveEventBus
            .get("com.weldavik.app.refresh." + ParkingActivity::class.simpleName)
            .observe(this) { parkingViewModel.loadParking() }

        parkingViewModel.closeEvent.observe(this) { finish() }
    }
}
