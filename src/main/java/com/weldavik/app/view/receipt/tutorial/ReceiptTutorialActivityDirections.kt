/*
 * Provides the tutorial activity's navigation actions by forwarding to
 * NavigationGraphPointsRegistrationDirections: one takes a url, one a transaction id and a
 * sale-receipt flag, and one the fromHome flag.
 */
package com.weldavik.app.view.receipt.tutorial

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphPointsRegistrationDirections

class ReceiptTutorialActivityDirections private constructor() {
  companion object {
    fun actionToPreviewSample(url: String): NavDirections =
        NavigationGraphPointsRegistrationDirections.actionToPreviewSample(url)

    /**
     * Both values are passed through unchanged and in their declared order.
     */
    fun actionToReceiptPreview(transactionId: String, isSaleReceipt: Boolean): NavDirections =
        NavigationGraphPointsRegistrationDirections.actionToReceiptPreview(transactionId,
        isSaleReceipt)

    fun actionToTutorial(fromHome: Boolean): NavDirections =
        NavigationGraphPointsRegistrationDirections.actionToTutorial(fromHome)
  }
}
