/*
 * Wraps the WeChat open SDK client: init() creates the IWXAPI and registers the app id taken from
 * string resources, and pay() and auth() then build requests and send them through it. Before
 * init() runs, service is null, so both send calls do nothing. The subjects and the token and id
 * fields are holders for other code, since nothing in this class emits on the subjects or writes
 * those fields.
 */
package com.weldavik.app.service.weChat

import android.content.Context
import com.weldavik.app.R
import com.weldavik.app.model.payment.WeChatOrder
import com.weldavik.app.service.base.IWeChatService
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.subjects.PublishSubject

class WeChatService(val context: Context): IWeChatService {
    override var service: IWXAPI? = null
    override var weChatId = PublishSubject.create<String>()
    override var unionId: String? = null
    override var accessToken: String? = null
    override var openId: String? = null
    /**
     * Read from resources on every access, not cached.
     */
    override val appId: String
        get() = context.getString(R.string.wechat_app_id)
    override var verifyCode: String? = null
    override val appSecret: String
        get() = context.getString(R.string.wechat_app_secret)
    override var onPayResult: PublishSubject<Boolean> = PublishSubject.create()

    override fun init() {
        service = WXAPIFactory.createWXAPI(context, context.getString(R.string.wechat_app_id), true)
        service?.registerApp(appId)
    }

    override val isWeChatAppInstalled: Boolean
        // false, rather than throwing, when init() has not run.
        get() = service != null && service?.isWXAppInstalled == true

    override fun pay(order: WeChatOrder) {
        val request = PayReq()
        request.appId = appId
        request.partnerId = order.partnerId
        request.packageValue = order.packageValue
        request.prepayId = order.nonceStr
        request.nonceStr = order.nonceStr
        request.timeStamp = order.timeStamp
        request.sign = order.sign
        service?.sendReq(request)
    }

    /**
     * Sends an authorization request for the snsapi_userinfo scope with a fixed state value.
     */
    override fun auth() {
        val authRequest =
            SendAuth.Req().apply {
                this.openId = appId
                scope = "snsapi_userinfo"
                state = "wechat_sdk_xb_live_state"
            }
        service?.sendReq(authRequest)
    }
}
