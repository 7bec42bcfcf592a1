/*
 * Drives the WeChat callbacks with the real SDK and real activities under Robolectric. answer()
 * puts a response into a bundle and sends it with MMessageActV2. It then takes the intent
 * Robolectric recorded instead of launching, and starts the named entry activity with it.
 * weChatLogIn starts IAuthRepository.login on the main dispatcher and idles once, so the log-in is
 * already running when answer() delivers the code. idleUntil then polls the Deferred until it
 * completes. Keep that order: answering first would deliver the callback before any log-in had
 * started.
 */
package com.weldavik.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.login.LoginResult
import com.weldavik.app.repository.IAuthRepository
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.view.login.viewModel.LoginViewModel
import com.weldavik.app.view.register.viewModel.RegisterMobileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/**
 * WeChat's auth and pay callbacks (the WeChat app is the host: the test sends its answers through
 * the SDK's own channel) reach WXEntryActivity, which trades the code at WeChat's OAuth stand-in
 * and hands the identity to the waiting log-in, on the app as MainApplication starts it.
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /**
     * These are getters, so each use looks up the application and Koin's current context at that
     * moment rather than when the test instance was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val weChat get() = GlobalContext.get().get<IWeChatService>()
    private lateinit var host: AppCompatActivity

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        // A plain activity to pass through parametersOf wherever the repository or a view model is
        // built.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** WeChat answering the app: the intent its SDK channel starts, opened in the named activity. */
    private fun answer(resp: BaseResp, entry: Class<out Activity> = WXEntryActivity::class.java): Activity {
        val bundle = Bundle().apply {
            resp.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // Robolectric records the activity start that send makes rather than launching it, so
        // nextStartedActivity below returns the intent. targetClassName picks the entry class that
        // receives it.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://sendresp?appid=wx-local"
            this.bundle = bundle
        })
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup() takes the activity through create, start and resume with that intent. The
        // instance is returned so tests can check isFinishing.
        return Robolectric.buildActivity(entry, intent).setup().get()
    }

    private fun authCode(code: String, errCode: Int = BaseResp.ErrCode.ERR_OK) =
        SendAuth.Resp().apply { this.code = code; this.errCode = errCode }

    /**
     * Runs the main looper, returns the first non-null result of done, and sleeps 10 ms between
     * rounds so work on other threads can move on. After 10 s of real time it fails with "timed
     * out".
     */
    private fun <T> idleUntil(done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun <T> await(data: LiveData<Event<T>>): T = idleUntil { data.value?.getContentIfNotHandled() }

    /** The log-in with WeChat as the view model starts it once WeChat is installed. */
    private fun weChatLogIn() = CoroutineScope(Dispatchers.Main).async {
        GlobalContext.get().get<IAuthRepository> { parametersOf(host) }.login(SocialMedia.WECHAT)
    }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun weChatLogInTakesTheIdentityFromWeChatsCallbackAndLinksOnceToAMobileAccount() {
        val first = weChatLogIn()
        val entry = answer(authCode("c1"))
        // getCompleted throws while the Deferred is still running, hence the isCompleted check
        // each round.
        val refused: Resource<LoginResult> = idleUntil { if (first.isCompleted) first.getCompleted() else null }
        assertTrue(entry.isFinishing)
        assertEquals(ApiStatus.ERROR, refused.status)
        assertEquals(ErrorKey.WECHAT_ACCOUNT_NOT_FOUND.value, refused.error?.error?.key)
        // The WeChat identity travels in the refusal's message and is reused below to link the
        // account.
        val weChatIdentity = refused.error!!.message!!

        // The password path of AuthApi.login checks the password and then calls linkSocial.
        // linkSocial stores this WeChat id on the demo member, or throws wechat_id_already_used if
        // another member has it.
        val link = GlobalContext.get().get<LoginViewModel> { parametersOf(host) }.apply {
            weChatId.value = weChatIdentity
            countryCode.value = "852"
            mobileNumber.value = "91234567"
            password.value = "Passw0rd"
            login()
        }
        await(link.loginSuccess)

        val again = weChatLogIn()
        // The same code c1 again, now through the debug entry class. The OAuth endpoint derives
        // the openid from the code alone, so the identity matches the one just linked and the
        // log-in succeeds as the demo member.
        answer(authCode("c1"), com.weldavik.app.wxapi.debug.WXEntryActivity::class.java)
        val result = idleUntil { if (again.isCompleted) again.getCompleted() else null }
        assertEquals(ApiStatus.SUCCESS, result.status)
        assertEquals("91234567", result.data?.mobileNumber)
    }

    @Test
    fun aCancelledOrUnanswerableWeChatLogInLogsNobodyIn() {
        val cancelled = weChatLogIn()
        assertTrue(answer(authCode("", BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing)
        val result = idleUntil { if (cancelled.isCompleted) cancelled.getCompleted() else null }
        assertEquals(ErrorKey.WECHAT_LOGIN_CANCEL.value, result.error?.error?.key)

        // With the server down the code cannot be traded, and that failure is expected to end with
        // the same cancel key as a user cancel. The finally block restarts the server even if the
        // assertion fails, so the rest of the test still has it.
        BackendServer.stop()
        try {
            val unreachable = weChatLogIn()
            answer(authCode("c2"))
            val failed = idleUntil { if (unreachable.isCompleted) unreachable.getCompleted() else null }
            assertEquals(ErrorKey.WECHAT_LOGIN_CANCEL.value, failed.error?.error?.key)
        } finally {
            BackendServer.start(BackendServer.DEFAULT_PORT)
        }

        // Without the WeChat app the log-in screen is told so and nothing is sent.
        val model = GlobalContext.get().get<RegisterMobileViewModel> { parametersOf(host) }
        model.loginByWeChat()
        assertFalse(await(model.isWeChatAppInstalled))
    }

    @Test
    fun payResultsGoToThePaymentAndCloseTheEntry() {
        // test() records every pay result emitted from here on. ERR_OK is expected to arrive as
        // true and ERR_USER_CANCEL as false, in that order.
        val results = weChat.onPayResult.test()
        assertTrue(answer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }).isFinishing)
        assertTrue(answer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }).isFinishing)
        results.assertValues(true, false)
    }
}
