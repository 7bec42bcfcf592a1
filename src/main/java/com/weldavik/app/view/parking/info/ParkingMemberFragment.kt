package com.weldavik.app.view.parking.info

import android.content.Context
import android.os.Bundle
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentParkingMemberBinding
import extensions.setup
import com.weldavik.app.adapter.MemberParkingAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pager.TabPagerAdapter
import parking.MemberCallbacks
import app.screen.TrackingName
import com.weldavik.app.R
import com.weldavik.app.extension.localize
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.view.MemberParkingItem
import com.weldavik.app.view.parking.ParkingFragmentDirections
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.viewModel.SharedParkingViewModel
import org.koin.android.ext.android.inject

/**
 * The car park's member part: the member's rows (cars, parking coupons, history; or the car park's member
 * info and a way to register a car) in recyclerView from memberAdapter, and the car park's location page in viewPager.
 */
class ParkingMemberFragment : BaseFragment<FragmentParkingMemberBinding>() {

    lateinit var callbacks: MemberCallbacks
    /**
     * Assigned in onViewsReady. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TabPagerAdapter
    override val screen = TrackingName.VIEW_PARKING_LIST
    val logTag: String = "ParkingMemberFragment"

    val parkingViewModel: SharedParkingViewModel by activityViewModel()

    private val userManager: IUserManager by inject()

    private val memberAdapter: MemberParkingAdapter by lazy {
        MemberParkingAdapter()
    }

    /**
     * Empty until the first member info emission. Each emission replaces the whole list.
     */
    var items: List<MemberParkingItem> = emptyList()

    override fun onViewsReady() {
        binding.recyclerView.setup(memberAdapter)
        adapter = TabPagerAdapter(this)
        binding.viewPager.adapter = adapter
    }

    override fun onAfterViewsReady() {
        parkingViewModel.parkingMemberInfo.observe(viewLifecycleOwner) {
            items = listOfNotNull(it?.let { info -> MemberParkingItem.InfoItem("", info.localize(), R.drawable.ic_drawer_item_parking) })
            memberAdapter.replaceAll(memberItems())
        }
        // The car park's location page, added once; it follows the live vacancy itself.
        parkingViewModel.parkingLocationData.observe(viewLifecycleOwner) {
            if (adapter.itemCount == 0) adapter.add(ParkingLocationFragment.newInstance(it))
        }
        parkingViewModel.isLoading.observe(viewLifecycleOwner) {
            callbacks.showLoading(it)
        }
        parkingViewModel.parkingRedemptionData.observe(viewLifecycleOwner) {
            // The emitted value is ignored. Any change of the member's coupons rebuilds every row of memberAdapter.
            memberAdapter.replaceAll(memberItems())
        }
        parkingViewModel.parkingActionFail.observe(viewLifecycleOwner) {
            callbacks.showError(it)
        }
        parkingViewModel.myCars.observe(viewLifecycleOwner) {
            // Becomes the contents of memberAdapter. replaceAll replaces the previous list.
            memberAdapter.replaceAll(memberItems())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement MemberCallbacks. Loading and error states are
            // forwarded to it.
            callbacks = context as MemberCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override val screenType: TrackingName get() = screen

    override val screenName: String get() = logTag

    /**
     * A member with cars: their cars (a mark when one is suspended), their parking coupons and the parking history.
     * Otherwise the car park's member info and a button that registers a car (a guest registers with the app first).
     */
    private fun memberItems(): List<MemberParkingItem> {
        val cars = parkingViewModel.myCars.value?.peekContent().orEmpty()
        if (cars.isEmpty()) return items + MemberParkingItem.ButtonItem(getString(R.string.btn_parking_register_car)) {
            navigate(if (userManager.isUserLoggedIn()) ParkingFragmentDirections.actionToMyCar(MyCarStartDestination.ADD)
                else ParkingFragmentDirections.actionToRegister(PortalRoute.REGISTER))
        }
        val coupons = parkingViewModel.parkingRedemptionData.value?.sumOf { it.couponQuantity ?: 0 }
        return listOf(
            MemberParkingItem.ActionItem(getString(R.string.your_car), R.drawable.ic_drawer_item_parking,
                R.drawable.ic_car_suspended.takeIf { cars.any { it.isSuspended } }, cars.size) {
                navigate(ParkingFragmentDirections.actionToMyCar(MyCarStartDestination.LIST))
            },
            MemberParkingItem.ActionItem(getString(R.string.lbl_parking_coupons_title), R.drawable.icon_coupon, number = coupons) {
                navigate(ParkingFragmentDirections.actionToMyCar(MyCarStartDestination.COUPONS))
            },
            MemberParkingItem.ActionItem(getString(R.string.lbl_parking_history_title), R.drawable.ico_more_location) {
                navigate(ParkingFragmentDirections.actionToParkingHistory())
            },
        )
    }
}
