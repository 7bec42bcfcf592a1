/*
 * Creates navigation directions for the digital-receipt flow: the tutorial, scan to preview, and
 * back to scan. Primitive arguments go straight into a new Bundle through putBoolean and putFloat,
 * so there is no type check and no exception path.
 */
package com.weldavik.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphDigitalReceiptDirections private constructor() {
  public data class ActionToTutorial(
    public val fromHome: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_tutorial

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  /**
   * Height and width are both Floats passed by position, so swapping them at a call site compiles
   * and silently swaps the "targetHeight" and "targetWidth" values.
   */
  public data class ActionScanToPreview(
    public val showWarning: Boolean,
    public val targetHeight: Float,
    public val targetWidth: Float
  ) : NavDirections {
    public override val actionId: Int = R.id.action_scan_to_preview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showWarning", this.showWarning)
        result.putFloat("targetHeight", this.targetHeight)
        result.putFloat("targetWidth", this.targetWidth)
        return result
      }
  }

  public companion object {
    public fun actionToTutorial(fromHome: Boolean): NavDirections = ActionToTutorial(fromHome)

    public fun actionScanToPreview(
      showWarning: Boolean,
      targetHeight: Float,
      targetWidth: Float,
    ): NavDirections = ActionScanToPreview(showWarning, targetHeight, targetWidth)

    /**
     * The return trip to the scan screen passes no arguments, only the action id.
     */
    public fun actionPreviewToScan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preview_to_scan)
  }
}
