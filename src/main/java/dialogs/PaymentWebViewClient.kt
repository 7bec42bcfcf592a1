package dialogs

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view client that tells its caller when a page has loaded (FloorPlanDialog swaps its progress view for the
 * web view then).
 */
class PaymentWebViewClient(private val onLoaded: () -> Unit) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onLoaded()
    }
}
