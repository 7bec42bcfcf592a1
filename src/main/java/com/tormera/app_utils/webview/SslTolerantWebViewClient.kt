/*
 * A WebViewClient that cancels a page load on any of six certificate-related SSL errors and then
 * runs the optional action callback. Other SSL errors go to the default handling. When fallbackUrl
 * is set, it makes the request-based URL-loading decision in place of the default.
 */
package com.tormera.app_utils.webview

import android.net.http.SslError
import android.net.http.SslError.SSL_DATE_INVALID
import android.net.http.SslError.SSL_EXPIRED
import android.net.http.SslError.SSL_IDMISMATCH
import android.net.http.SslError.SSL_INVALID
import android.net.http.SslError.SSL_NOTYETVALID
import android.net.http.SslError.SSL_UNTRUSTED
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Cancels the load and invokes [action] on any of the handled [WebViewClient.onReceivedSslError] errors.
 */
open class SslTolerantWebViewClient(

	val action: (() -> Unit)? = null,
	val fallbackUrl: ((WebView?, WebResourceRequest?) -> Boolean)? = null

) : WebViewClient() {

	override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
		val isCertificateException = when(error.primaryError) {
			SSL_DATE_INVALID,
			SSL_EXPIRED,
			SSL_IDMISMATCH,
			SSL_INVALID,
			SSL_NOTYETVALID,
			SSL_UNTRUSTED -> true
			else -> false
		}

		if (isCertificateException) {
			// The load is cancelled before the callback runs, so the action always sees an already
			// refused load.
			handler.cancel()

			action?.invoke()

		} else super.onReceivedSslError(view, handler, error)
	}

	override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
		// The lambda's Boolean is returned unchanged; with no lambda, the base WebViewClient
		// decides.
		fallbackUrl?.let {
			return it.invoke(view, request)
		} ?: return super.shouldOverrideUrlLoading(view, request)
	}
}
