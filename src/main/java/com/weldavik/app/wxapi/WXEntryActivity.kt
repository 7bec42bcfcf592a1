package com.weldavik.app.wxapi

import android.content.Intent
import android.util.Log
import com.weldavik.app.databinding.ActivityInAppPaymentBinding
import com.weldavik.app.view.base.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.viewModel.SharedWeChatViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Open so that a same-named subclass in another package can reuse all of this handling.
 */
open class WXEntryActivity : BaseActivity<ActivityInAppPaymentBinding>(), IWXAPIEventHandler {
    private val weChatViewModel: SharedWeChatViewModel by viewModel()

    private val wxViewModel: IWeChatService by inject()

    private var handledIntent: Intent? = null


    override fun observeViewModel() {
        super.observeViewModel()
        weChatViewModel.apply {
            // The code is traded for a token and openid, then for the user: its union id is the
            // WeChat identity the log-in waits for. Any failure hands back an empty id.
            getDataSuccess.observe(this@WXEntryActivity) { getWeChatUser() }
            getUserSuccess.observe(this@WXEntryActivity) { launchObserver(wxViewModel.unionId.orEmpty()) }
            getDataFail.observe(this@WXEntryActivity) { launchObserver("") }
            getUserFail.observe(this@WXEntryActivity) { launchObserver("") }
        }
    }

    /**
     * Hands the WeChat identity (empty when there is none) to the waiting log-in and closes.
     */
    private fun launchObserver(id: String) {
        wxViewModel.weChatId.onNext(id)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns the newest intent, not the one that launched the
        // activity; once handled here, onResume does not pass it to the API again.
        setIntent(intent)

        if (wxViewModel.service?.handleIntent(intent, this) != null) {
            handledIntent = intent
        }
    }

    override fun onResume() {
        super.onResume()
        if (intent === handledIntent) return
        handledIntent = intent
        // Without a WeChat API instance there is nothing to handle here
        if (wxViewModel.service?.handleIntent(intent, this) == null) {
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp?) {
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Payment results only go to onPayResult, then this activity closes.
                if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    wxViewModel.onPayResult.onNext(true)
                    finish()
                    return
                }
                try {
                    // Any other response type fails this cast and lands in the catch, which closes
                    // the activity.
                    val resp = baseResp as SendAuth.Resp
                    weChatViewModel.authCode.value = resp.code
                    weChatViewModel.getAuthData()
                } catch (e: Exception) {
                    Log.d("**", "ERR_OK")
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED,
            BaseResp.ErrCode.ERR_COMM,
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    wxViewModel.onPayResult.onNext(false)
                    finish()
                    return
                }
                Log.d("**", "WeChat ERR")
                // Failures that are not payments hand back an empty WeChat id before closing.
                wxViewModel.weChatId.onNext("")
                finish()
            }
        }
    }
}
