package com.weldavik.app.view.receipt.approvalStatus

import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityReceiptPreviewBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.receipt.viewModel.ReceiptApprovalStatusViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptImagePreviewActivity : BaseActivity<ActivityReceiptPreviewBinding>() {

    val navArgs by navArgs<ReceiptImagePreviewActivityArgs>()

    val receiptViewModel: ReceiptApprovalStatusViewModel by viewModel()

    override fun setupViews() {
        with(receiptViewModel) {
            // The transaction is set before either load call. isSaleReceipt chooses the sale
            // receipt; otherwise the e-payment receipt of the same transaction is loaded.
            currentTransactionId.value = navArgs.transactionId
            if (navArgs.isSaleReceipt) {
                getSaleReceiptImage()
            } else {
                getEPaymentReceiptImage()
            }
        }
    }
}
