/*
 * Lets a payment web page open popup windows. The main client builds a web view with JavaScript
 * and DOM storage enabled, places it in the fragment's frame layout, and hands it back through the
 * WebView transport message. The popup's own client tears that layout down when the page closes
 * the window.
 */
package app.callbacks3

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import com.weldavik.app.databinding.FragmentWebBinding
import com.weldavik.app.view.payment.AddPaymentMethodFragment

// mode 0: the main web view, which opens popups in the fragment's frame layout;
// mode 1: such a popup, which clears and hides the frame layout when it closes.
internal class PaymentWebChromeClient(
    private val fragment: AddPaymentMethodFragment,
    private val mode: Int
) : WebChromeClient() {
    /**
     * Only popup clients touch the frame layout; any other mode leaves closing to the default
     * handling.
     */
    override fun onCloseWindow(webView: WebView) {
        when (mode) {
            1 -> {
                fragment.binding.frameLayout.removeAllViews()
                fragment.binding.frameLayout.isVisible = false
                super.onCloseWindow(webView)
            }

            else -> super.onCloseWindow(webView)
        }
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        return when (mode) {
            0 -> {
                val webView = WebView(fragment.requireContext())
                webView.settings.let {
                    it.setDomStorageEnabled(true)
                    it.setJavaScriptEnabled(true)
                }
                webView.webViewClient = ExternalLinkWebViewClient()
                // Mode 1 means a window opened from inside the popup falls to the default handling
                // instead of nesting another layout.
                webView.webChromeClient = PaymentWebChromeClient(fragment, mode = 1)
                fragment.binding.frameLayout.addView(webView)
                fragment.binding.frameLayout.isVisible = true

                // The transport must carry the new web view before the message is sent, or WebView
                // cannot attach the popup; returning true reports that a window was created.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = webView
                resultMsg.sendToTarget()
                true
            }

            else -> super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }
}
