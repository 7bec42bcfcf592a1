/*
 * Exposes the scan screen's navigation actions. Each companion function forwards its arguments
 * unchanged to NavigationGraphDigitalReceiptDirections and returns that result, so action ids and
 * argument packing are defined in one place.
 */
package com.weldavik.app.view.receipt.scan

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphDigitalReceiptDirections

/**
 * The private constructor means the class is only reached through its companion functions.
 */
class BraleVoFragmentDirections private constructor() {
  companion object {
    fun actionPreviewToScan(): NavDirections = NavigationGraphDigitalReceiptDirections.actionPreviewToScan()

    fun actionScanToPreview(
      showWarning: Boolean,
      targetHeight: Float,
      targetWidth: Float
    ): NavDirections = NavigationGraphDigitalReceiptDirections.actionScanToPreview(showWarning,
        targetHeight, targetWidth)

    fun actionToTutorial(fromHome: Boolean): NavDirections =
        NavigationGraphDigitalReceiptDirections.actionToTutorial(fromHome)
  }
}
