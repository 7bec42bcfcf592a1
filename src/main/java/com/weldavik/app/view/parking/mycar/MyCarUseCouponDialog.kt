/*
 * Prompts about using a coupon for parking, routing each of three button clicks to the
 * activity-scoped SharedParkingViewModel, which the host activity's other screens share: two open
 * coupon or rewards views, one closes and validates payment.
 */
package com.weldavik.app.view.parking.mycar

import com.weldavik.app.databinding.DialogParkingUseCouponBinding
import app.dialog.base.BaseDialog
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.viewModel.SharedParkingViewModel

/**
 * Dialog asking whether to use a coupon for parking.
 */
class MyCarUseCouponDialog : BaseDialog<DialogParkingUseCouponBinding>() {

    private val viewModel: SharedParkingViewModel by activityViewModel()

    override val isDialogCancelable = false

    override fun onViewReady() {
        binding.addVehicleDetailsButton.clicks().subscribe { viewModel.onViewCouponsClick() }
        binding.addPlateNumberButton.clicks().subscribe { viewModel.onRewardsClick() }
        // This is the only handler here that calls dismiss, and it does so before starting payment
        // validation.
        binding.addGuestButton.clicks().subscribe { dismiss(); viewModel.validatePayment() }
    }
}
