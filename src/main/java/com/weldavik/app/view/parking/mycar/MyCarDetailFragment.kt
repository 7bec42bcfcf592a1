package com.weldavik.app.view.parking.mycar

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.adapter.MyCarCouponAdapter
import com.weldavik.app.adapter.MyCarPagerAdapter
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppConfigProvider
import com.weldavik.app.databinding.FragmentMyCarDetailsBinding
import com.weldavik.app.extension.durationFormat
import com.weldavik.app.extension.formatToTime
import com.weldavik.app.viewModel.CarState
import com.weldavik.app.viewModel.SharedParkingViewModel
import extensions.leftClicks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * A car of the member's: its plate, whether it is in the car park, and while it is parked the fee
 * to pay, which is priced again once MY_CAR_CHECKOUT_REFRESH_DURATION has passed. From here the
 * member pays the fee, changes the car's parking settings or removes the car (after a warning).
 * The car's page (MyCarPagerAdapter) leads to its payment card, settings, history and coupons.
 */
class MyCarDetailFragment : BaseFragment<FragmentMyCarDetailsBinding>(),
    MyCarPagerAdapter.OnMyCarClickListener, MyCarCouponAdapter.OnClickListener {

    override val screenType: TrackingName = TrackingName.VIEW_PARKING_CAR_DETAIL

    override val screenName: String = "MyCarDetailFragment"

    private val parkingViewModel: SharedParkingViewModel by activityViewModel()

    private val appConfig: IAppConfigProvider by inject()

    private val refreshHandler = Handler(Looper.getMainLooper())

    private val outdated = Runnable { parkingViewModel.setCheckoutOutdated() }

    private val pagerAdapter = MyCarPagerAdapter(onClickListener = this, couponClickListener = this)

    override fun onViewsReady() {
        binding.appBar.leftClicks().subscribe { findNavController().navigateUp() }
        // A car with no parking coupon on it is offered one before its fee is paid.
        binding.editButton.setOnClickListener {
            if (parkingViewModel.selectedCar.value?.parkingInfo?.coupons.isNullOrEmpty()) parkingViewModel.showUseCouponDialog()
            else parkingViewModel.validatePayment()
        }
        binding.shareButton.setOnClickListener {
            findNavController().navigate(MyCarDetailFragmentDirections.actionToParkingSetting())
        }
        binding.deleteButton.setOnClickListener { parkingViewModel.showRemoveCarDialog() }
        binding.detailsPager.adapter = pagerAdapter
    }

    override fun onAfterViewsReady() {
        parkingViewModel.selectedCar.observe(viewLifecycleOwner) { car ->
            binding.titleText.text = car?.registrationPlate
            pagerAdapter.replaceAll(listOfNotNull(car))
            binding.descriptionText.text = car?.parkingInfo?.driveInTime?.let {
                getString(R.string.lbl_parking_drive_in, it.formatToTime())
            }
        }
        parkingViewModel.getCarState().observe(viewLifecycleOwner) { state ->
            refreshHandler.removeCallbacks(outdated)
            binding.progressIndicator.isVisible = state == CarState.LoadingCheckoutInfo
            binding.editButton.isVisible = state is CarState.ReadyToCheckout
            binding.priceText.isVisible = state is CarState.ReadyToCheckout
            when (state) {
                is CarState.ReadyToCheckout -> {
                    binding.subtitleText.text = getString(R.string.lbl_parking_in_car_park)
                    binding.priceText.text = getString(R.string.lbl_parking_fee, state.price)
                    // The fee shown goes on rising: it is priced again after the refresh duration.
                    refreshHandler.postDelayed(outdated, appConfig.MY_CAR_CHECKOUT_REFRESH_DURATION)
                }
                is CarState.ReadyToLeave -> binding.subtitleText.text =
                    getString(R.string.lbl_parking_leave_before, state.time, state.duration.durationFormat())
                CarState.CheckoutInfoOutdated -> parkingViewModel.getParkingPrice()
                CarState.Verified -> binding.subtitleText.text = getString(R.string.lbl_parking_not_in_car_park)
                // Not priced yet: the cars came in before this page watched them (a quick answer during its start).
                CarState.Init -> parkingViewModel.getParkingPrice()
                else -> {}
            }
        }
        // A fee that changed since it was shown is priced again; an unchanged one goes to payment.
        parkingViewModel.eventValidatePrice.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { samePrice ->
                if (samePrice) findNavController().navigate(MyCarDetailFragmentDirections.actionToPaymentSelection())
                else parkingViewModel.getParkingPrice()
            }
        }
        parkingViewModel.eventNoCouponCheckout.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { findNavController().navigate(R.id.myCarUseCouponDialog) }
        }
        // The prompt's answers: it closes, and the car's coupons or the parking rewards open.
        parkingViewModel.eventViewCoupons.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { fromPrompt(MyCarDetailFragmentDirections.actionToCoupon(parkingViewModel.selectedCarIndex.value ?: -1)) }
        }
        parkingViewModel.eventRewards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { fromPrompt(MyCarDetailFragmentDirections.actionToRewards()) }
        }
        parkingViewModel.eventRemoveCarWarning.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.lbl_parking_remove_car_title)
                    .setMessage(R.string.lbl_parking_remove_car_message)
                    .setPositiveButton(R.string.lbl_parking_remove_car) { _, _ -> parkingViewModel.removeCar() }
                    .setNegativeButton(R.string.btn_cancel, null)
                    .show()
            }
        }
    }

    private fun fromPrompt(directions: NavDirections) {
        findNavController().popBackStack(R.id.myCarDetailFragment, false)
        findNavController().navigate(directions)
    }

    override fun onParkingSettingClick() =
        findNavController().navigate(MyCarDetailFragmentDirections.actionToParkingSetting())

    override fun onParkingHistoryClick() =
        findNavController().navigate(MyCarDetailFragmentDirections.actionToParkingHistory())

    override fun onPaymentSettingClick() =
        findNavController().navigate(MyCarDetailFragmentDirections.actionToMyCarPayment())

    override fun onViewCouponsClick() = findNavController()
        .navigate(MyCarDetailFragmentDirections.actionToCoupon(parkingViewModel.selectedCarIndex.value ?: -1))

    override fun onDecreaseCoupon(item: Reward) { item.giftId?.let { parkingViewModel.decreaseCouponQuantity(it) } }

    override fun onIncreaseCoupon(item: Reward) { item.giftId?.let { parkingViewModel.increaseCouponQuantity(it) } }

    override fun onRemoveCoupon(item: Reward) { item.giftId?.let { parkingViewModel.removeCoupon(it) } }

    override fun onDestroyView() {
        refreshHandler.removeCallbacks(outdated)
        super.onDestroyView()
    }
}
