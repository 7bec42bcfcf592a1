package com.weldavik.app.service.base

import com.weldavik.app.model.payment.WeChatOrder
import com.tencent.mm.opensdk.openapi.IWXAPI

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Contract for WeChat login and payment. It holds the app credentials, the IWXAPI instance and the
 * values gathered during auth, and publishes the WeChat id and payment outcomes through subjects.
 */
interface IWeChatService {
    val appId: String
    val appSecret: String
    val isWeChatAppInstalled: Boolean

    var service: IWXAPI?
    var verifyCode: String?
    var accessToken: String?
    var openId: String?
    var unionId: String?
    var weChatId: PublishSubject<String>
    var onPayResult: PublishSubject<Boolean>

    fun init()
    fun auth()
    fun pay(order: WeChatOrder)
}
