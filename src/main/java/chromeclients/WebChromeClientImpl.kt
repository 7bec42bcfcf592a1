package chromeclients

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.weldavik.app.databinding.DialogWebViewBinding

/**
 * The browser UI of the in-app web view (WebViewDialog, [variant] 1): the page's title in the
 * dialog's title, and its spinner while the page loads.
 */
class WebChromeClientImpl(val variant: Int, private val host: Fragment) : WebChromeClient() {

    private val binding get() = host.view?.let { DialogWebViewBinding.bind(it) }

    override fun onReceivedTitle(view: WebView, title: String?) {
        binding?.title?.text = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        binding?.loadingIndicator?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
