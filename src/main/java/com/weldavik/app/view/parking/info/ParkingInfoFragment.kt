package com.weldavik.app.view.parking.info

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingInfoBinding
import db.DatabaseViewModel
import extensions.setUp
import list.ItemListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import parking.ParkingInfoCallbacks
import app.screen.TrackingName
import app.viewmodel.ParkingViewModel

class ParkingInfoFragment : BaseFragment<FragmentParkingInfoBinding>() {
    lateinit var callbacks: ParkingInfoCallbacks
    val screen: TrackingName = TrackingName.VIEW_PARKING_LIST
    val logTag = "ParkingInfoFragment"

    /**
     * Shares the parent fragment's ParkingViewModel. requireParentFragment throws unless this
     * fragment is nested in another fragment.
     */
    val locationViewModel: ParkingViewModel by lazy {
        ViewModelProvider(requireParentFragment())[ParkingViewModel::class.java]
    }

    /**
     * Scoped to this fragment and built from its arguments bundle, which may be null.
     */
    val infoViewModel: DatabaseViewModel by viewModel(
        ownerProducer = { this },
        parameters = { parametersOf(arguments) }
    )

    val adapter: ItemListAdapter by lazy {
        ItemListAdapter()
    }

    override fun onViewsReady() {
        binding.recyclerView.setUp(adapter)
    }

    override fun onAfterViewsReady() {
        infoViewModel.onSuccessDetail.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        locationViewModel.isShowLoading.observe(viewLifecycleOwner) {
            // Every loading-state change forces a full rebind of the list.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement ParkingInfoCallbacks, or attaching fails with a
            // ClassCastException.
            callbacks = context as ParkingInfoCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = logTag
}
