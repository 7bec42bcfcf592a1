package com.weldavik.app.view.parking

import app.ui.components.NavigationIconMode
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.weldavik.app.widget.base.observable.clicks
import app.screen.TrackingName
import app.viewmodel.ParkingViewModel

class ParkingFragment : BaseFragment<FragmentParkingBinding>() {

    override val screenType = TrackingName.VIEW_PARKING_LIST

    private val tag = "ParkingFragment"

    /**
     * Shared with ParkingActivity, which sets fromMenu.
     */
    private val parkingViewModel by sharedViewModel<ParkingViewModel>()

    override fun onViewsReady() {
        // Any click on the app bar closes the screen, whichever icon is shown.
        binding.rootLayout.appBar?.clicks()?.subscribe {
            closeScreen()
        }
    }

    override fun onAfterViewsReady() {
        // A null or false value shows CLOSE. Only true shows BACK.
        parkingViewModel.fromMenu.observe(viewLifecycleOwner) { fromMenu ->
            binding.rootLayout.appBar?.setLeftButtonType(
                if (fromMenu == true) NavigationIconMode.BACK else NavigationIconMode.CLOSE
            )
        }
    }

    override fun getScreenName(): String {
        return tag
    }
}
