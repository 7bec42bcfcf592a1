/*
 * Non-instantiable holder whose three functions pass their arguments unchanged to the same-named
 * functions of NavigationGraphPointsRegistrationDirections. This gives the receipt preview screen
 * the graph's shared preview-sample, receipt-preview and tutorial actions.
 */
package com.weldavik.app.view.receipt.approvalStatus

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphPointsRegistrationDirections

class ReceiptImagePreviewActivityDirections private constructor() {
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
