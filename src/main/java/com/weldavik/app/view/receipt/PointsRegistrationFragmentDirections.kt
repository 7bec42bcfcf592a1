/*
 * Forwards the points registration screen's three actions to
 * NavigationGraphPointsRegistrationDirections with their arguments unchanged. The url,
 * transactionId, isSaleReceipt and fromHome values pass through without any checks here.
 */
package com.weldavik.app.view.receipt

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphPointsRegistrationDirections

class PointsRegistrationFragmentDirections private constructor() {
    companion object {
        fun actionToPreviewSample(url: String): NavDirections = NavigationGraphPointsRegistrationDirections.actionToPreviewSample(url)

        fun actionToReceiptPreview(transactionId: String, isSaleReceipt: Boolean): NavDirections = NavigationGraphPointsRegistrationDirections.actionToReceiptPreview(transactionId, isSaleReceipt)

        fun actionToTutorial(fromHome: Boolean): NavDirections = NavigationGraphPointsRegistrationDirections.actionToTutorial(fromHome)
    }
}
