// Stand-in for the Alipay SDK's PayTask (no registry serves the Alipay SDK). No cashier opens and no
// money moves: payV2 answers resultStatus 6001 (the payer left the cashier) with an empty result,
// unless a test's own call marked that order paid with PayTask.markPaid; then it answers 9000.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        if (synchronized(paidOrders) { paidOrders.remove(orderInfo) }) {
            mapOf("resultStatus" to "9000", "result" to "{\"out_trade_no\":\"$orderInfo\"}", "memo" to "")
        } else {
            mapOf("resultStatus" to "6001", "result" to "", "memo" to "cancelled")
        }

    fun dismissLoading() {}

    companion object {
        private val paidOrders = mutableSetOf<String>()

        /** The next payV2 of this order answers paid. Only tests call it. */
        @JvmStatic
        fun markPaid(orderInfo: String) {
            synchronized(paidOrders) { paidOrders.add(orderInfo) }
        }
    }
}
