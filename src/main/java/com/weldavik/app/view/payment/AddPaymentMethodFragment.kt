/*
 * Loads a payment provider's page in a WebView to add a payment method, then passes the outcome to
 * the host activity. The page URL comes from the fragment's "url" argument. The page reports back
 * through a JavaScript interface registered as webViewHandler. The host must implement
 * PaymentCallback, which onAttach stores before the views are set up. The bridge's callback posts
 * to the view, so a result that arrives after the view is gone is dropped.
 */
package com.weldavik.app.view.payment

import android.content.Context
import android.graphics.Color
import android.view.View
import app.callbacks3.PaymentBridge
import app.callbacks3.PaymentCallback
import app.callbacks3.PaymentWebChromeClient
import app.payment.PaymentStatus
import com.weldavik.app.view.payment.base.LPPaymentWebViewClient
import extensions.navigationClicks
import com.tormera.ui_utils.extension.show
import app.screen.TrackingName
import app.ui.components.NavigationIconMode
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentWebBinding

open class AddPaymentMethodFragment : BaseFragment<FragmentWebBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PAYMENT_ADD

    override val screenName = "AddPaymentMethodFragment"

    /**
     * The gateway's page reports the saved card through returnAddPaymentStatus, off the main
     * thread; the host hears of it on the main thread.
     */
    private val jsBridge by lazy {
        // A null status is reported as FAILED; tokenId is passed on as a nullable Int.
        PaymentBridge { status, tokenId ->
            view?.post { fragmentCallback.onPaymentStatus(status as PaymentStatus? ?: PaymentStatus.FAILED, tokenId as Int?) }
        }
    }

    /**
     * Open so that a subclass can register a different object as the page's webViewHandler; by
     * default it is the bridge above.
     */
    open val jsBridge2: Any get() = jsBridge

    lateinit var fragmentCallback: PaymentCallback
        private set

    override fun onViewsReady() {
        binding.appBar.run {
            show()
            titleId = R.string.add_payment_method
            leftButtonType = NavigationIconMode.BACK
            navigationClicks()
                .subscribe { requireActivity().onBackPressed() }
        }
        binding.webView.apply {
            show()
            with(settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
                textZoom = 100
            }
            // Added before loadUrl, because the WebView exposes an interface only to pages loaded
            // after it is added.
            addJavascriptInterface(jsBridge2, "webViewHandler")
            setBackgroundColor(Color.TRANSPARENT)
            isLongClickable = false
            isHapticFeedbackEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            webViewClient = LPPaymentWebViewClient()
            webChromeClient = PaymentWebChromeClient(this@AddPaymentMethodFragment, 0)
            loadUrl(arguments?.getString("url").orEmpty())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast is wrapped so that a host lacking PaymentCallback fails on attach with this
            // fragment's own message.
            fragmentCallback = context as PaymentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
