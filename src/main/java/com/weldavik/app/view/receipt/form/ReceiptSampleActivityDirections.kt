/*
 * Non-instantiable holder whose functions forward directly to
 * NavigationGraphPointsRegistrationDirections. The receipt sample screen can therefore start the
 * graph's shared preview-sample, receipt-preview and tutorial actions without building
 * NavDirections itself.
 */
package com.weldavik.app.view.receipt.form

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphPointsRegistrationDirections

class ReceiptSampleActivityDirections private constructor() {
    companion object {
        fun actionToPreviewSample(url: String): NavDirections =
                NavigationGraphPointsRegistrationDirections.actionToPreviewSample(url)

        fun actionToReceiptPreview(transactionId: String, isSaleReceipt: Boolean): NavDirections =
                NavigationGraphPointsRegistrationDirections.actionToReceiptPreview(transactionId,
                isSaleReceipt)

        fun actionToTutorial(fromHome: Boolean): NavDirections =
                NavigationGraphPointsRegistrationDirections.actionToTutorial(fromHome)
    }
}
