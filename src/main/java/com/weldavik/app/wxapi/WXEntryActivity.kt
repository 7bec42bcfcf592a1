package com.weldavik.app.wxapi

import android.content.Intent
import android.util.Log
import androidx.lifecycle.Observer
import com.weldavik.app.databinding.ActivityInAppPaymentBinding
import com.weldavik.app.view.base.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import extensions.updateVisibility
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.SettingsViewModel
import wechat.SessionRepository

/**
 * Open so that a same-named subclass in another package can reuse all of this handling.
 */
open class WXEntryActivity : BaseActivity<ActivityInAppPaymentBinding>(), IWXAPIEventHandler {
    private val viewModel: SettingsViewModel by viewModel()

    private val wxViewModel: SessionRepository by inject()

    override fun initViews() {
        super.initViews()
        updateVisibility(binding.rootLayout)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            themeLiveData.observe(this@WXEntryActivity, launchObserver())
            languageLiveData.observe(this@WXEntryActivity, launchObserver())
            notificationLiveData.observe(this@WXEntryActivity, launchObserver())
            saveStateLiveData.observe(this@WXEntryActivity, launchObserver())
        }
    }

    /**
     * Each pair is (error, message). No error is ignored, an error with a message closes the
     * screen after 5000 ms, and an error without one only hides the progress.
     */
    private fun launchObserver() = Observer<Pair<Boolean, String>> {
        val (error, event) = (it ?: return@Observer)

        when {
            !error -> Unit
            event.isNotEmpty() -> dismissAfter(5000) {
                dismissProgress()
                onBackPressed()
            }
            else -> dismissProgress()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that the call in onResume passes the newest intent to the API, not the one
        // that launched the activity.
        setIntent(intent)

        wxViewModel.api?.handleIntent(intent, this)
    }

    override fun onResume() {
        super.onResume()
        // Without a WeChat API instance there is nothing to handle here
        if (wxViewModel.api?.handleIntent(intent, this) == null) {
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp?) {
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Payment results only set pendingRequests and return, so this activity stays
                // open.
                if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    wxViewModel.pendingRequests.value = true
                    return
                }
                try {
                    // Any other response type fails this cast and lands in the catch, which closes
                    // the activity.
                    val resp = baseResp as SendAuth.Resp
                    viewModel.nameLiveData.value = resp.code
                    viewModel.loadProfileInfo()
                } catch (e: Exception) {
                    Log.d("**", "ERR_OK")
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED,
            BaseResp.ErrCode.ERR_COMM,
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    wxViewModel.pendingRequests.value = false
                    return
                }
                Log.d("**", "WeChat ERR")
                // Failures that are not payments reset pendingCallbacks to empty before closing.
                wxViewModel.pendingCallbacks.value = ""
                finish()
            }
        }
    }
}
