package com.weldavik.app.view.rewards.redemption

import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityRedemptionDetailBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.rewards.redemption.view.RedemptionQrCodeDialogDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.weldavik.app.extension.Event
import com.weldavik.app.view.parking.coupon.ParkingCouponRedemptionDetailFragmentDirections
import app.navigation.rewards.CarSelectionCallback
import app.nav.args.RedemptionCallback
import app.nav.args.RedemptionDetailArgs
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel

/**
 * Hosts the detail fragment. It is that fragment's RedemptionCallback and receives
 * CarSelectionCallback results.
 */
class RedemptionDetailActivity : BaseActivity<ActivityRedemptionDetailBinding>(),
    RedemptionCallback, CarSelectionCallback, RedemptionResultFragment.FragmentCallback {
    private val args: RedemptionDetailArgs by navArgs()
    val detailViewModel: RedemptionDetailViewModel by viewModel { parametersOf(args.reward) }

    override fun setupViews() {
        detailViewModel.getRedemptionDetail()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(detailViewModel) {
            // A redemption that is gone closes the screen; other errors are shown.
            redemptionNotFound.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { finish() } }
            isLoading.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { if (it) showLoading() else hideLoading() } }
            isCouponLoading.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { if (it) showLoading() else hideLoading() } }
            getRedemptionDetailFail.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { handleError(it, true) } }
            getCouponInfoFailed.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { useCouponFailed.value = Event(Unit) } }
            // The coupon's QR code opens the QR dialog; its result opens the result screen.
            couponQrCode.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { navController().navigate(RedemptionQrCodeDialogDirections.actionUseCoupon()) } }
            useCouponSuccess.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { navController().navigate(R.id.redemptionResultFragment) } }
            useCouponFailed.observe(this@RedemptionDetailActivity) { event -> event.getContentIfNotHandled()?.let { navController().navigate(R.id.redemptionResultFragment) } }
            // This gives the cars in the car park an active observer. onRedeemClick reads them directly.
            myCarsInCarParkOnly.observe(this@RedemptionDetailActivity) { }
        }
    }

    private fun navController() = findNavController(R.id.navFragmentWrapper)

    override fun onRedeemClick() {
        // A reward with a uniqueRedemptionCode gets the code dialog. Any other reward gets its
        // QR code for the picked quantity first.
        // Parking coupons go to car selection while one of the member's cars is in the car park.
        if (detailViewModel.redemption.value?.isParkingCoupon == true && detailViewModel.myCarsInCarParkOnly.value?.isNotEmpty() == true)
            navController().navigate(ParkingCouponRedemptionDetailFragmentDirections.actionToSelectCar(
                detailViewModel.redemption.value?.giftId.orEmpty(), detailViewModel.useCouponQuantity.value!!))
        else if (detailViewModel.redemption.value?.uniqueRedemptionCode != null)
            navController().navigate(RedemptionQrCodeDialogDirections.actionUseUniqueCodeCoupon())
        else
            detailViewModel.getCouponInfo()
    }

    /** A car was picked for a parking coupon: the screen closes. */
    override fun onCarSelected(carId: Int) {
        finish()
    }

    /** Back to the gift box once the coupon is used. */
    override fun onCouponFulfilled() = finish()

    override fun onFulfillCouponFailed() {
        navController().popBackStack(R.id.redemptionDetailFragment, false)
        detailViewModel.getRedemptionDetail()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
