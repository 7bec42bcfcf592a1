package com.weldavik.app.view.wallet

import api.ApiError
import callbacks.WalletCallback
import app.wallet.WalletRefreshable
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityWalletBinding
import com.weldavik.app.view.base.BaseActivity
import app.lifecycle.observer.SingleUseValue
import livedata.setAsUsed
import app.callbacks3.PaymentCallback
import app.payment.PaymentStatus

class WalletActivity : BaseActivity<ActivityWalletBinding>(),
    WalletRefreshable,
    WalletCallback,
    PaymentCallback {

    /**
     * Created on first use without locking, since it is only touched from lifecycle callbacks and
     * LiveData observers on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { walletRelation() }

    override fun setupViews() {
        viewModel.startRefresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.retryLiveData.observe(this) {
            viewModel.startRefresh()
        }
        viewModel.countLiveData.observe(this) {
            showError(it)
        }
        viewModel.refreshLiveData.observe(this) {
            viewModel.startRefresh()
        }
        viewModel.filterLiveData.observe(this) {
            showLoading(it)
        }
        // An empty wallet sends the user on to the payment record screen.
        viewModel.emptyStateLiveData.observe(this) {
            refresh()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onPaymentStatus(status: PaymentStatus, integer: Int?) {
        when (status) {
            // Success only raises refreshLiveData, and its observer above reloads the wallet.
            PaymentStatus.SUCCESS -> setAsUsed(Unit, viewModel.refreshLiveData)
            // A failure is shown as a one-shot ApiError with code -1 through the countLiveData
            // observer.
            PaymentStatus.FAILED -> viewModel.countLiveData.value = SingleUseValue(
                ApiError(-1)
            )

            PaymentStatus.CANCEL -> onBackPressed()

            // Missing payment methods reload the wallet through retryLiveData.
            PaymentStatus.REQUIRED_PAYMENT_METHODS -> setAsUsed(Unit, viewModel.retryLiveData)

            else -> Unit
        }
    }

    override fun onPaymentFailed(status: PaymentStatus) {
    }

    override fun refresh() {
        navigateWithId(R.id.walletPaymentRecordFragment)
    }

}
