package com.weldavik.app.view.receipt.scan

import androidx.navigation.NavDirections

import com.weldavik.app.NavigationGraphDigitalReceiptDirections

/**
 * Mirrors BraleVoFragmentDirections exactly, so the scan and preview screens navigate with the
 * same action ids and arguments.
 */
class BraleVoPreviewFragmentDirections private constructor() {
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
