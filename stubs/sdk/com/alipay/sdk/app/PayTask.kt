// Stand-in for the Alipay SDK's PayTask (no registry serves the Alipay SDK). No cashier opens and no
// money moves: payV2 asks the cashier, which by default pays nothing and answers resultStatus 6001
// (the payer left) with an empty result. Only a test's own call sets a cashier that pays (9000).
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        if (cashier(orderInfo)) {
            mapOf("resultStatus" to "9000", "result" to "{\"order\":\"$orderInfo\"}", "memo" to "")
        } else {
            mapOf("resultStatus" to "6001", "result" to "", "memo" to "cancelled")
        }

    fun dismissLoading() {}

    companion object {
        /** Answers whether the order is paid; set only by tests. */
        @JvmStatic
        @Volatile
        var cashier: (String) -> Boolean = { false }
    }
}
