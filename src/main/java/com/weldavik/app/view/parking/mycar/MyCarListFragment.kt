/*
 * Shows the user's cars in a pull-to-refresh list backed by the activity-scoped
 * SharedParkingViewModel. Loading runs through the view model's getCars, and the list and the
 * refresh spinner follow its myCars and isLoading streams. Picking a car stores its index in the
 * shared view model before the detail screen opens. The add button hands adding over to the view
 * model.
 */
package com.weldavik.app.view.parking.mycar

import app.ui.adapters.CarAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.components.MenuAction
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentMyCarListBinding
import extensions.leftClicks
import extensions.rightClicks
import app.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.screen.TrackingName
import com.weldavik.app.viewModel.SharedParkingViewModel

class MyCarListFragment : BaseFragment<FragmentMyCarListBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_LIST

    override val screenName: String = "MyCarListFragment"

    private val parkingViewModel: SharedParkingViewModel by activityViewModel()

    private lateinit var adapter: CarAdapter


    override fun onViewsReady() {
        // The adapter is created only once per fragment instance, so it outlives view recreation.
        // A selected car opens its detail.
        when(::adapter.isInitialized) {
            false -> adapter =  CarAdapter { navigateToCarDetail(it) }
            true -> {}
        }

        binding.appBar.apply {
            titleId = R.string.your_car
            leftClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
            rightButtonType = MenuAction.ADD
            rightClicks().subscribe {
                parkingViewModel.addCar()
            }
        }


        binding.carList.adapter = adapter

        binding.swipeRefresh.apply {

            setOnRefreshListener { loadData() }
        }
    }


    override fun loadData() {
        // Posted to the refresh view's queue, so the load starts on a later main-thread pass,
        // after the current setup has finished.
        binding.swipeRefresh.post { parkingViewModel.getCars() }
    }

    override fun onVisible() {
        binding.swipeRefresh.post { binding.swipeRefresh.isRefreshing = true }
    }

    override fun onAfterViewsReady() {
        // Reads peekContent instead of taking the event, so every emission refills the list,
        // including the one replayed to a recreated view. An empty list hides the RecyclerView.
        parkingViewModel.myCars.observe(viewLifecycleOwner, { cars ->
            adapter.items = cars.peekContent()
            adapter.notifyDataSetChanged()
            binding.carList.isVisible = cars.peekContent().isNotEmpty()

        })

        // Peeked rather than consumed because MyCarActivity takes the same isLoading events with
        // getContentIfNotHandled, and both need to react.
        parkingViewModel.isLoading.observe(viewLifecycleOwner, {
            binding.swipeRefresh.isRefreshing = it.peekContent()
        })
    }

    override fun onPause() {
        super.onPause()
        // Expects onViewsReady to have created the adapter already; onResume checks isInitialized
        // instead.
        adapter.enabled = false
    }


    override fun onResume() {
        super.onResume()

        if (::adapter.isInitialized) {
            adapter.enabled = true
        }
    }

    /**
     * Selects the car and opens its detail.
     */
    private fun navigateToCarDetail(index: Int) {
        // Set before navigating, so the detail screen reads the new index from the shared view
        // model.
        parkingViewModel.setCarIndex(index)
        findNavController().navigate(MyCarListFragmentDirections.actionToCarDetails())
    }

    fun onBack() {
        loadData()
    }
}
