package com.weldavik.app.view.parking.info

import androidx.recyclerview.widget.Q_2
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingLocationBinding
import db.DatabaseViewModel
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.viewmodel.ParkingViewModel

class ParkingLocationFragment : BaseFragment<FragmentParkingLocationBinding>() {

    private val parkingViewModel: ParkingViewModel by viewModel()

    private val detailViewModel: DatabaseViewModel by viewModel(parameters = { parametersOf(arguments) })

    private val items = ArrayList<Any>()

    private val recyclerHelper = Q_2()

    /**
     * With Delegates.notNull, reading any of these four fields before loadData assigns it throws
     * IllegalStateException.
     */
    private var address: String by Delegates.notNull()
    private var latitude: Double by Delegates.notNull()
    private var longitude: Double by Delegates.notNull()
    private var count: Int by Delegates.notNull()

    companion object

    override fun onViewsReady() {

    }

    override fun onAfterViewsReady() {
        parkingViewModel.parking.observe(viewLifecycleOwner) {
            binding.locationDescription = it
        }
        parkingViewModel.diff.observe(viewLifecycleOwner) {
            binding.btnDiff = it
        }
    }

    override fun loadData() {
        // A missing bundle fails fast. Missing keys fall back to an empty address, 0.0 coordinates
        // and a count of 0.
        val arguments = arguments ?: throw NullPointerException("argument missing")
        address = arguments.getString("address", "")
        longitude = arguments.getDouble("longitude", 0.0)
        latitude = arguments.getDouble("latitude", 0.0)
        count = arguments.getInt("count", 0)
    }
}
