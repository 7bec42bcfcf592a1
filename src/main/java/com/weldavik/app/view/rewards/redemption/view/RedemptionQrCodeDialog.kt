package com.weldavik.app.view.rewards.redemption.view

import android.os.CountDownTimer
import android.widget.ImageView
import com.jakewharton.rxbinding4.view.clicks
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.R
import com.weldavik.app.databinding.DialogCouponBinding
import com.weldavik.app.dialog.base.BaseQRDialog
import com.weldavik.app.extension.Event
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Full-screen QR coupon dialog whose colours and closing are driven by its view model.
 */
class RedemptionQrCodeDialog : BaseQRDialog<DialogCouponBinding>() {

    /** The detail's view model, which holds the coupon's QR code and how long it stays valid. */
    private val viewModel: RedemptionDetailViewModel by activityViewModel()

    lateinit var counter: CountDownTimer

    /**
     * Back and outside taps don't close it; only the close button or the dismiss event does.
     */
    override val isDialogCancelable: Boolean = false

    override val qrContent: String get() = viewModel.couponQrCode.value?.peekContent().orEmpty()

    override val qrImageView: ImageView by lazy { binding.iconView }

    override fun onViewReady() {
        super.onViewReady()

        viewModel.run {
            isCouponLoading.observe(viewLifecycleOwner) { isLoading -> if (isLoading.peekContent()) binding.progressBar.show() else binding.progressBar.hide() }
            useCouponQuantity.observe(viewLifecycleOwner) { quantity -> binding.disView.text = getString(R.string.text_coupon_qrcode_text, quantity.toString()) }
            // The code stays valid for the given seconds, counted down as mm:ss; then the dialog
            // closes as when the close button is tapped.
            couponQrCodeExpiryDuration.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { seconds ->
                    counter = object : CountDownTimer(seconds * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val left = millisUntilFinished / 1000
                            binding.useDateView.text = getString(R.string.text_coupon_qrcode_expiry, "%02d:%02d".format(left / 60 % 60, left % 60))
                        }

                        override fun onFinish() = close()
                    }.start()
                }
            }
        }

        binding.closeIcon.clicks().subscribe { close() }
    }

    /** The coupon is used once its code was shown: the host opens the result screen. */
    private fun close() {
        viewModel.useCouponSuccess.value = Event(Unit)
        dismissAllowingStateLoss()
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
