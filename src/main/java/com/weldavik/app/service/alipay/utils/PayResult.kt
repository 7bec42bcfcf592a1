package com.weldavik.app.service.alipay.utils

/**
 * The map that PayTask.payV2 answers, read by its keys: resultStatus ("9000" is paid), result and
 * memo. A missing key reads as an empty string.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String = rawResult?.get("resultStatus").orEmpty()
    val result: String = rawResult?.get("result").orEmpty()
    val memo: String = rawResult?.get("memo").orEmpty()

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
