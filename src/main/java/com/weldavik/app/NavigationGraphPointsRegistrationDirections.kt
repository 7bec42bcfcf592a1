/*
 * Builds NavDirections for three actions in the points-registration graph. Each data class pairs
 * its action ID with a Bundle built from its constructor values. The keys match the property
 * names. The companion factories return each class typed only as NavDirections.
 */
package com.weldavik.app

import android.os.Bundle
import androidx.navigation.NavDirections

class NavigationGraphPointsRegistrationDirections private constructor() {
  data class ActionToTutorial(
    val fromHome: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_tutorial

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  /**
   * The url is non-null, so the Bundle always holds a String under "url".
   */
  data class ActionToPreviewSample(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_preview_sample

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  data class ActionToReceiptPreview(
    val transactionId: String,
    val isSaleReceipt: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_receipt_preview

    /**
     * A new Bundle is made on each access and holds both values. transactionId goes in as a String
     * and isSaleReceipt as a Boolean.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("transactionId", this.transactionId)
        result.putBoolean("isSaleReceipt", this.isSaleReceipt)
        return result
      }
  }

  companion object {
    fun actionToTutorial(fromHome: Boolean): NavDirections = ActionToTutorial(fromHome)

    fun actionToPreviewSample(url: String): NavDirections = ActionToPreviewSample(url)

    fun actionToReceiptPreview(transactionId: String, isSaleReceipt: Boolean): NavDirections =
        ActionToReceiptPreview(transactionId, isSaleReceipt)
  }
}
