package com.weldavik.app.view.otp.base

import android.content.Context
import androidx.core.widget.doAfterTextChanged
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentOtpBinding
import app.reward.ui.RewardCountdownTimer
import image.BitmapResizer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import otpbase.OtpCallback
import com.weldavik.app.widget.base.observable.clicks
import verification.AuthSupportViewModel
import app.viewmodel.FormViewModel

abstract class BaseOTPFragment : BaseFragment<FragmentOtpBinding>() {

    /**
     * Activity-scoped, so values entered on earlier screens are visible here. otpViewModel is
     * scoped to this fragment.
     */
    val authViewModel by sharedViewModel<FormViewModel>()

    val otpViewModel by viewModel<AuthSupportViewModel>()

    private val bitmapResizer by inject<BitmapResizer>()

    /**
     * Bound in onAttach from the host context. The host must implement OtpCallback or attaching
     * throws.
     */
    lateinit var callback: OtpCallback

    /**
     * Assigned only by startResendTimer. onDestroy reads it, so loadData must have run before the
     * fragment is destroyed.
     */
    lateinit var timer: RewardCountdownTimer

    override fun onViewsReady() {
        binding.rootLayout.appBar?.clicks()
            ?.subscribe {
                closeScreen()
            }

        // The phone values are read once, at view setup. For example, code "852" and number
        // "91234567" display as "+852 91234567".
        binding.messageText.text = formatString(
            R.string.otp_message,
            "+${otpViewModel.phoneCode.value} ${otpViewModel.phoneNumber.value}"
        )

        binding.pinView.setOnTextCompleteListener { false }

        binding.pinView.doAfterTextChanged {
            callback.onOtpChanged()
        }

        binding.pinView.clicks().subscribe {
            callback.onOtpFieldClicked()
        }

        binding.submitButton.clicks().subscribe {
            callback.onSubmit()
        }

        binding.resendButton.clicks().subscribe {
            callback.onResendOTP()
        }

        binding.resendButton.paint.isUnderlineText = true
    }

    /**
     * Observers use the fragment's lifecycle, not viewLifecycleOwner.
     */
    override fun onAfterViewsReady() {
        otpViewModel.countryCodes.observe(this) { callback.onCountryCodesLoaded(it) }

        authViewModel.formEnabled.observe(this) { callback.onFormEnabled(it) }

        otpViewModel.fieldType.observe(this) { callback.onFieldTypeChanged(it) }

        otpViewModel.loadingStarted.observe(this) { callback.onLoadingStarted() }

        otpViewModel.loadingEnded.observe(this) { callback.onLoadingEnded() }

        otpViewModel.errorMessage.observe(this) { callback.onErrorReceived(it) }

        otpViewModel.otpVerified.observe(this) { callback.onOtpVerified() }

        otpViewModel.success.observe(this) { callback.onSuccessReceived(it) }
    }

    /**
     * Each call replaces the field held in timer with a new timer.
     */
    fun startResendTimer() {
        binding.pinView.setText(null)

        bitmapResizer.reset()

        timer = RewardCountdownTimer(this)

        timer.start()
    }

    /**
     * Final so subclasses cannot skip binding the callback.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = try {
            context as OtpCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        timer.cancel()
    }

    /**
     * Both subclasses override this and call startResendTimer themselves after filling the view
     * models.
     */
    override fun loadData() {
        startResendTimer()
    }
}
