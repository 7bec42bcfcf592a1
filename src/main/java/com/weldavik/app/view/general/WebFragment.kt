package com.weldavik.app.view.general

import android.graphics.Color
import android.view.View
import app.view.base.BaseFragment
import app.view.content.ContentWebViewClient
import app.view.content.WebFragmentCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentWebBinding
import com.weldavik.app.widget.base.AppBar
import extensions.navigationClicks

abstract class WebFragment : BaseFragment<FragmentWebBinding>() {

    protected lateinit var appBar : AppBar
    /**
     * Must be assigned before it is read, or access throws.
     */
    lateinit var url : String

    override fun onViewsReady() {

        // The app bar is looked up inside the root layout; the !! throws if the layout has none.
        appBar = binding.appBar
        appBar.navigationClicks().subscribe {
            backOrHome()
        }

        binding.webView.apply {
            isLongClickable = false
            isHapticFeedbackEnabled = false
            // Exposed to page scripts as webViewHandler; registered before JavaScript is enabled.
            addJavascriptInterface(createJsInterface(), "webViewHandler")
            settings.javaScriptEnabled = true
            // Transparent background
            setBackgroundColor(Color.TRANSPARENT)
            //Disable javascript from opening windows automatically
            settings.javaScriptCanOpenWindowsAutomatically = false
            //Don't allow WebView to open separate window
            settings.setSupportMultipleWindows(false)
            //Keep the html page to be in its normal size
            settings.textZoom = 100
            overScrollMode = View.OVER_SCROLL_NEVER
            // The first callback takes a shown page (hides the loading) or a tapped link, the second an HTTP error.
            webViewClient = ContentWebViewClient(this, WebFragmentCallback(this@WebFragment, this, 0),
                WebFragmentCallback(this@WebFragment, this, 1))
        }
    }

    /**
     * Subclasses supply the object whose annotated methods page scripts may call.
     */
    abstract fun createJsInterface(): Any

    /** Shows the page at url (a happening's content, a floor plan) and keeps it as the page shown. */
    fun load(url: String) {
        this.url = url
        binding.webView.loadUrl(url)
    }
}
