/*
 * Binds the parking screen's app bar to the SharedParkingViewModel it shares with its host
 * activity. A tap on the bar finishes the activity, and the bar's left icon follows
 * navigateFromMenu. If the layout has no app bar, both steps are skipped.
 */
package com.weldavik.app.view.parking

import app.ui.components.NavigationIconMode
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.weldavik.app.widget.base.observable.clicks
import app.screen.TrackingName
import com.weldavik.app.viewModel.SharedParkingViewModel

class ParkingFragment : BaseFragment<FragmentParkingBinding>() {

    override val screenType = TrackingName.VIEW_PARKING_LIST

    private val tag = "ParkingFragment"

    private val parkingViewModel by sharedViewModel<SharedParkingViewModel>()

    override fun onViewsReady() {
        binding.rootLayout.appBar?.clicks()?.subscribe {
            finishActivity()
        }
    }

    override fun onAfterViewsReady() {
        // ParkingActivity sets this from its fromMenu arg; true shows BACK, while false or null
        // shows CLOSE.
        parkingViewModel.navigateFromMenu.observe(viewLifecycleOwner) { fromMenu ->
            binding.rootLayout.appBar?.leftButtonType =
                if (fromMenu == true) NavigationIconMode.BACK else NavigationIconMode.CLOSE

        }
    }

    override val screenName: String
        get() = tag
}
