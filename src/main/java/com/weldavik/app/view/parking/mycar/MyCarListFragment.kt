package com.weldavik.app.view.parking.mycar

import app.ui.adapters.CarAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.components.MenuAction
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentMyCarListBinding
import extensions.leftClicks
import extensions.rightClicks
import app.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.screen.TrackingName
import app.viewmodel.ParkingViewModel

class MyCarListFragment : BaseFragment<FragmentMyCarListBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_LIST

    override val logTag: String = "MyCarListFragment"

    private val viewModel: ParkingViewModel by activityViewModel()

    private lateinit var adapter: CarAdapter


    override fun onViewsReady() {
        // The adapter is created only once per fragment instance, so it outlives view recreation.
        // A selected car goes to viewModel.selectCar.
        when(::adapter.isInitialized) {
            false -> adapter =  CarAdapter { viewModel.selectCar(it) }
        }

        binding.appBar.apply {
            setTitleId(R.string.your_car)
            leftClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setRightButtonType(MenuAction.ADD)
            rightClicks().subscribe {
                this@MyCarListFragment.findNavController().navigate(R.id.action_carSelection)
            }
        }


        binding.carList.adapter = adapter

        binding.layoutSwipeRefresh.apply {

            refreshes().subscribe { loadData() }
        }
    }


    override fun loadData() {
        // Posted to the swipe layout's queue, so the reload runs after the current frame rather
        // than inside it.
        binding.layoutSwipeRefresh.post { viewModel.startObservers() }
    }

    override fun onVisible() {
        // The spinner is switched on here. The loading observer turns it off.
        binding.layoutSwipeRefresh.post { binding.layoutSwipeRefresh.isRefreshing = true }
    }

    override fun onAfterViewsReady() {
        viewModel.hasCars.observe(viewLifecycleOwner, { hasPageLinks ->
            binding.carList.isVisible = hasPageLinks

        })

        viewModel.loading.observe(viewLifecycleOwner, {
            binding.layoutSwipeRefresh.isRefreshing = it
        })
    }

    override fun onPause() {
        super.onPause()
        // Assumes onViewsReady has already created the adapter, unlike onResume, which checks
        // first.
        adapter.enabled = false
    }


    override fun onResume() {
        super.onResume()

        if (::adapter.isInitialized) {
            adapter.enabled = true
        }
    }

    override fun onBack() {
        // Back reloads the car list.
        loadData()
    }
}
