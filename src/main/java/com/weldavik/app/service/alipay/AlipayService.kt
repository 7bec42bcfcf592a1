/*
 * Starts an Alipay payment and publishes its outcome. pay runs the blocking PayTask.payV2 call on
 * a new thread, then posts the returned map to a main-looper handler tagged with SDK_PAY_FLAG. For
 * status 9000 the handler emits true on onPayResult. For any other non-blank result it shows a
 * toast and emits false. For a blank result it only shows the toast. The installation check looks
 * up the wallet's package name.
 */
package com.weldavik.app.service.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.alipay.sdk.app.EnvUtils
import com.alipay.sdk.app.PayTask
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.service.alipay.utils.PayResult
import com.weldavik.app.service.base.IAlipayService

import io.reactivex.rxjava3.subjects.PublishSubject

class AlipayService(private val context: Context, private val localeManager: ILocaleManager) : IAlipayService {
    companion object {
        /**
         * Marks a message as a pay result; the handler emits false for any message with another
         * code.
         */
        private const val SDK_PAY_FLAG = 20220630
    }

    override val onPayResult = PublishSubject.create<Boolean>()

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus

                    // A blank result is treated as a cancellation, and subscribers of onPayResult
                    // receive nothing for it.
                    if (resultInfo.isBlank()) {
                        Log.d("**", "Alipay cancelled")
                        Toast.makeText(context, localeManager.string(R.string.alert_payment_cancelled), Toast.LENGTH_SHORT).show()
                    } else {
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Log.d("**", "Alipay success")
                            onPayResult.onNext(true)
                        } else {
                            Log.d("**", "Alipay failed")
                            Toast.makeText(context, localeManager.string(R.string.alert_payment_cancelled), Toast.LENGTH_SHORT).show()
                            onPayResult.onNext(false)
                        }
                    }
                }
                else -> {
                    onPayResult.onNext(false)
                }
            }
        }
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * isHK selects the Hong Kong wallet package instead of the mainland one.
     */
    override fun isAliPlayAppInstall(isHK: Boolean): Boolean {
        return if (isHK) {
            isPackageInstalled("hk.alipay.wallet")
        } else {
            isPackageInstalled("com.eg.android.AlipayGphone")
        }
    }

    override fun pay(activity: Activity, orderInfo: String) {
        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        // PayTask blocks, so it runs off the main thread and posts its result to mHandler
        val run = Runnable {
            val payTask = PayTask(activity)
            val result = payTask.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            // The handler is bound to the main looper, so the toasts and onPayResult emissions
            // happen on the main thread.
            mHandler.sendMessage(msg)
        }
        val thread = Thread(run)
        thread.start()
    }
}
