/*
 * Shows a Turnstile captcha in a WebView that never scrolls, and publishes whether it is solved.
 * Init enables JavaScript, registers a bridge object as CaptchaBridge, then loads inline HTML from
 * getGenerateHtml. The page's success and expiry callbacks call that bridge, which holds
 * setVerified. setVerified updates verifiedState from a coroutine, and outside code observes it
 * through verified.
 */
package com.weldavik.app.widget

import bridge.CaptchaJavascriptBridge
import localization.LocaleManager
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.weldavik.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import language.Language
import org.koin.core.component.KoinComponent

class CloudflareCaptcha @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs, 0), KoinComponent {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val localeManager: LocaleManager by lazy { getKoin().get() }

    /**
     * Starts false; only setVerified writes it.
     */
    private val verifiedState = MutableStateFlow(false)
    val verified = verifiedState.asStateFlow()

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // The captcha script and its callbacks run only with JavaScript turned on.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Registered before loading so scripts on this page can reach CaptchaBridge; the name must
        // match the one the inline script calls.
        this.addJavascriptInterface(CaptchaJavascriptBridge(::setVerified), "CaptchaBridge")
        // api_host becomes the base URL, which gives the inline page that origin instead of an
        // opaque one; encoding and history URL are left null.
        this.loadDataWithBaseURL(
            resources.getString(R.string.api_host),
            getGenerateHtml(),
            "text/html",
            null,
            null
        )
    }

    // The captcha content is kept fixed in place; scrolling is suppressed.
    override fun computeScroll() {}

    override fun scrollTo(x: Int, y: Int) {}

    /**
     * Skipping super keeps onOverScrolled from running, so drags past the edges move nothing.
     */
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        return false
    }

    private fun getGenerateHtml(): String {
        // The language when has no else, so every Language value needs a branch here; for example,
        // SIMPLIFIED_CHINESE gives zh-cn. The data-callback names must match the JavaScript
        // functions defined above.
        return """
            <!DOCTYPE html>
            <html lang="en">
            <head>
            <meta name="viewport" content="initial-scale=1">
            <link rel="stylesheet" href="https://cdnjs.cloudflare.com/ajax/libs/bootstrap/5.2.1/css/bootstrap.min.css" integrity="sha512-siwe/oXMhSjGCwLn+scraPOWrJxHlUgMBMZXdPe2Tnk3I0x3ESCoLz7WZ5NTH6SZrywMY+PB1cjyqJ5jAluCOg==" crossorigin="anonymous" referrerpolicy="no-referrer" />
            <link rel="stylesheet" href="https://cdnjs.cloudflare.com/ajax/libs/bootstrap-icons/1.9.1/font/bootstrap-icons.min.css" integrity="sha512-5PV92qsds/16vyYIJo3T/As4m2d8b6oWYfoqV+vtizRB6KhF1F9kYzWzQmsO6T3z3QG2Xdhrx7FQ+5R1LiQdUA==" crossorigin="anonymous" referrerpolicy="no-referrer" />
            <script src="https://challenges.cloudflare.com/turnstile/v0/api.js" defer></script>
            <script type="text/javascript">
                function captchaSuccess() {
                    CaptchaBridge.captchaSuccess();
                }
                function captchaExpired() {
                    CaptchaBridge.captchaExpired();
                }
            </script>
            </head>
            <body>
            <div
              class="cf-turnstile"
              data-sitekey="${resources.getString(R.string.cloudflare_captcha_site_key)}"
              data-language="${
                  when (Language.fromLocale(localeManager.currentLocale())) {
                      Language.TRADITIONAL_CHINESE -> "zh-tw"
                      Language.SIMPLIFIED_CHINESE -> "zh-cn"
                      Language.ENGLISH -> "en"
                  }
            }"
              data-size="flexible"
              data-callback="captchaSuccess"
              data-expired-callback="captchaExpired"
            ></div>
            </body>
            </html>
        """.trimIndent()
    }

    private fun setVerified(value: Boolean) {
        // The write lands later on an IO thread, not before this returns. Setting an equal value
        // emits nothing new, since StateFlow ignores repeats.
        scope.launch { verifiedState.value = value }
    }
}
