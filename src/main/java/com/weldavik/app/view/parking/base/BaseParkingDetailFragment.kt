package com.weldavik.app.view.parking.base

import app.ui.adapters.ParkingDetailAdapter
import android.annotation.SuppressLint
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentParkingInfoDetailBinding
import extensions.attach
import extensions.navigationClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import parkingmodels.ParkingDetailViewModel
import app.viewmodel.ParkingViewModel

abstract class BaseParkingDetailFragment : BaseFragment<FragmentParkingInfoDetailBinding>() {

    private val firstViewModel: ParkingViewModel by activityViewModel()

    /**
     * Scoped to this fragment but built from the activity-scoped ParkingViewModel, so detail state
     * goes with the fragment while shared parking state outlives it.
     */
    private val secondViewModel: ParkingDetailViewModel by viewModel {
        parametersOf(firstViewModel)
    }

    private val primaryAdapter by lazy {
        ParkingDetailAdapter(this)
    }

    private val secondaryAdapter by lazy {
        ParkingDetailAdapter(this)
    }

    /**
     * Final, so subclasses cannot skip the back navigation and list setup.
     */
    @SuppressLint("CheckResult")
    final override fun onViewsReady() {
        val binding = this.binding!!
        binding.appBar.navigationClicks().subscribe { findNavController().navigateUp() }

        // Both lists share one decoration; only the primary list is multiline.
        binding.primaryRecyclerView.attach(primaryAdapter, R.drawable.item_decoration_20, multiline = true)
        binding.secondaryRecyclerView.attach(secondaryAdapter, R.drawable.item_decoration_20, multiline = false)
    }
}
