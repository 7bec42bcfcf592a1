package com.weldavik.app.view.parking.mycar

import com.weldavik.app.databinding.DialogParkingUseCouponBinding
import app.dialog.base.BaseDialog
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.ParkingViewModel

/**
 * Dialog asking whether to use a coupon for parking.
 */
class MyCarUseCouponDialog : BaseDialog<DialogParkingUseCouponBinding>() {

    /**
     * Activity-scoped, so the button handlers reach the same ParkingViewModel as the host flow.
     */
    private val viewModel: ParkingViewModel by activityViewModel()

    /**
     * Not cancelable: only "No" dismisses the dialog here. The other buttons hand control to the
     * ParkingViewModel.
     */
    override fun isCancelableDialog() = false

    override fun onViewReady() {
        binding.buttonViewCoupons.clicks().subscribe { viewModel.onViewCouponsClick() }
        binding.buttonRewards.clicks().subscribe { viewModel.onRewardsClick() }
        binding.buttonNo.clicks().subscribe { dismiss() }
    }
}
