/*
 * Lists a car park's info pages as tappable rows. Each parkingData emission from the
 * activity-scoped SharedParkingViewModel becomes the rows, one for each tab whose key names a
 * known page. Tapping a row hands that page's navigation action to the host activity. The host
 * activity must implement ParkingInfoCallbacks.
 */
package com.weldavik.app.view.parking.info

import android.content.Context
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingInfoBinding
import com.weldavik.app.adapter.InfoListAdapter
import com.weldavik.app.extension.localize
import com.weldavik.app.model.parking.Parking
import com.weldavik.app.model.view.InfoItem
import com.weldavik.app.view.parking.ParkingFragmentDirections
import extensions.setup
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import parking.ParkingInfoCallbacks
import app.screen.TrackingName
import com.weldavik.app.viewModel.SharedParkingViewModel

class ParkingInfoFragment : BaseFragment<FragmentParkingInfoBinding>() {
    /**
     * Set in onAttach before any row can be tapped, so row actions always find it.
     */
    lateinit var callbacks: ParkingInfoCallbacks
    override val screen: TrackingName = TrackingName.VIEW_PARKING_LIST
    val logTag = "ParkingInfoFragment"

    /**
     * Shares the car park screen's SharedParkingViewModel, which ParkingActivity loads.
     */
    val locationViewModel: SharedParkingViewModel by activityViewModel()

    /**
     * Created on first use and kept for the fragment's life, so a view made again reuses it.
     */
    val adapter: InfoListAdapter by lazy {
        InfoListAdapter()
    }

    override fun onViewsReady() {
        binding.infoList.setup(adapter)
    }

    override fun onAfterViewsReady() {
        locationViewModel.parkingData.observe(viewLifecycleOwner) {
            // Each emission replaces every row; nothing is merged with the previous list.
            adapter.replaceAll(infoItems(it))
        }
        locationViewModel.isLoading.observe(viewLifecycleOwner) {
            // A loading change only redraws the current rows and builds none.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement ParkingInfoCallbacks fails here when the fragment is
            // attached, with a new ClassCastException.
            callbacks = context as ParkingInfoCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override val screenType: TrackingName get() = screen

    override val screenName: String get() = logTag

    /** A row for each of the car park's info pages (fees, free parking, charging stations) that opens it. */
    private fun infoItems(parking: Parking): List<InfoItem> = parking.tabs.orEmpty().mapNotNull { tab ->
        val page = when (tab.key) {
            "parkingfee" -> ParkingFragmentDirections.actionToParkingFee()
            "freeparking" -> ParkingFragmentDirections.actionToFreeParking()
            "evchargingstation" -> ParkingFragmentDirections.actionToChargingStation()
            else -> null
        } ?: return@mapNotNull null
        // Other keys were dropped just above. For example, tabs with keys parkingfee, parking and
        // evchargingstation give two rows, fees then charging stations, in tab order. The keys
        // match the tabKey values of the three detail fragments.
        InfoItem.InfoActionItem(headline = tab.headline.localize(), action = { callbacks.navigateToParkingInfo(page) })
    }
}
