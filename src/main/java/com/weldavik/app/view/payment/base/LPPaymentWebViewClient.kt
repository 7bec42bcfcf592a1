/*
 * Payment web view client that keeps non-null navigation requests inside the same WebView and
 * ignores HTTP error responses.
 */
package com.weldavik.app.view.payment.base

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.tormera.app_utils.webview.SslTolerantWebViewClient

class LPPaymentWebViewClient : SslTolerantWebViewClient() {


    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request == null)
        {
            return false
        }
        // Loading the URL here and returning true keeps the page in this view instead of handing
        // it elsewhere.
        view?.loadUrl(request.url.toString())
        return true
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        //do nothing
    }
}
