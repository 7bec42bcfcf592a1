package com.weldavik.app.view.rewards.redemption.view

import android.content.SharedPreferences
import android.os.CountDownTimer
import android.widget.ImageView
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.DialogCouponBinding
import com.weldavik.app.dialog.base.BaseQRDialog
import coupon.RedemptionQrCodeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Full-screen QR coupon dialog whose colours and closing are driven by its view model.
 */
class RedemptionQrCodeDialog : BaseQRDialog<DialogCouponBinding>() {

    private val viewModel: RedemptionQrCodeViewModel by viewModel()

    private val preferences: SharedPreferences by inject()

    lateinit var counter: CountDownTimer

    /**
     * Back and outside taps don't close it; only the close button or the dismiss event does.
     */
    override val isDialogCancelable: Boolean = false

    override val qrContent: String = ""

    override val qrImageView: ImageView by lazy { binding.qrCodeImageView }

    override fun onViewReady() {

        viewModel.run {
            error.observe(viewLifecycleOwner) { errorCode -> if (errorCode != null) showErrorDialog(errorCode) }
            loading.observe(viewLifecycleOwner) { isLoading -> if (isLoading) showLoadingDialog() else hideLoadingDialog() }
            couponCode.observe(viewLifecycleOwner) {}
            expiryTime.observe(viewLifecycleOwner) {}
            backgroundColor.observe(viewLifecycleOwner) { backgroundColor -> binding.root.run { setBackgroundColor(backgroundColor) } }
            // The colour goes to the host activity's window; it is skipped if the dialog is
            // already detached.
            statusBarColor.observe(viewLifecycleOwner) { statusBarColor -> activity?.run { window.statusBarColor = statusBarColor } }
            dismissEvent.observe(viewLifecycleOwner) { dismiss() }
        }

        binding.closeButton.clicks().subscribe { dismiss() }
    }

    /**
     * The timer may never have been assigned; the check avoids
     * UninitializedPropertyAccessException, and cancelling stops ticks after detach.
     */
    override fun onDetach() {

        super.onDetach()

        if (::counter.isInitialized) {
            counter.cancel()
        }
    }
}
