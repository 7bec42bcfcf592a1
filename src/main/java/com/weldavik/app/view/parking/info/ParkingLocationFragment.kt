/*
 * Shows one car park location: its address and its vacancy. newInstance packs the location into
 * arguments, and loadData reads them back into notNull fields. onViewsReady then shows the address
 * and the vacancy from the arguments. After that, parkingLocationData from the activity-scoped
 * view model keeps the vacancy current. loadData must run before onViewsReady, or reading the
 * fields throws.
 */
package com.weldavik.app.view.parking.info

import android.widget.TextView
import androidx.core.os.bundleOf
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingLocationBinding
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.R
import com.weldavik.app.extension.localize
import com.weldavik.app.model.parking.ParkingLocation
import com.weldavik.app.viewModel.SharedParkingViewModel

class ParkingLocationFragment : BaseFragment<FragmentParkingLocationBinding>() {

    /**
     * Taken from the activity, so it is the same instance that ParkingMemberFragment observes.
     */
    private val parkingViewModel: SharedParkingViewModel by activityViewModel()

    private val items = ArrayList<Any>()

    /**
     * Reading any of these four before loadData assigns them throws IllegalStateException.
     */
    private var address: String by Delegates.notNull()
    private var latitude: Double by Delegates.notNull()
    private var longitude: Double by Delegates.notNull()
    private var count: Int by Delegates.notNull()

    companion object {
        /** The page of the car park at [location]: its address, coordinates and vacancy as arguments. */
        fun newInstance(location: ParkingLocation) = ParkingLocationFragment().apply {
            // A null localized address is stored as null, and loadData's getString then falls back
            // to "". Missing coordinates become 0.0.
            arguments = bundleOf("address" to location.address?.localize(), "latitude" to (location.latitude ?: 0.0),
                "longitude" to (location.longitude ?: 0.0), "count" to location.count)
        }
    }

    override fun onViewsReady() {
        binding.root.findViewById<TextView>(R.id.explanation_text_view).text = address
        // The count from the arguments shows until the live count arrives.
        showVacancy(count)
    }

    override fun onAfterViewsReady() {
        // The vacancy follows the car park's live count.
        parkingViewModel.parkingLocationData.observe(viewLifecycleOwner) {
            showVacancy(it.count)
        }
    }

    override fun loadData() {
        // The fragment cannot work without arguments, so it has to be made through newInstance.
        val arguments = arguments ?: throw NullPointerException("argument missing")
        address = arguments.getString("address", "")
        longitude = arguments.getDouble("longitude", 0.0)
        latitude = arguments.getDouble("latitude", 0.0)
        count = arguments.getInt("count", 0)
    }

    /** A negative vacancy (not known yet) shows "--". */
    private fun showVacancy(vacancy: Int) {
        // For example, 12 shows as "12" and -1 as "--". Zero still shows as "0".
        binding.locationTitleTextView.text = getString(R.string.lbl_parking_vacancy, if (vacancy >= 0) vacancy.toString() else "--")
    }
}
