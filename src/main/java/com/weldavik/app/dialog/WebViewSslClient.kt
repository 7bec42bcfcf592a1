/*
 * Handles certificate errors and link navigation for the WebView inside a WebViewDialog. For the
 * listed certificate errors it asks the user through a prompt dialog opened via the dialog's nav
 * controller. The answer comes back on a nav callback under the same request key, and it then
 * proceeds with or cancels the load. Other errors are cancelled at once. Tapped links are either
 * loaded in place or handed to another activity.
 */
package com.weldavik.app.dialog

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.weldavik.app.R
import com.weldavik.app.extension.navCallback
import com.weldavik.app.extension.navController
import com.weldavik.app.extension.promptDialog

class WebViewSslClient(
    private val dialog: WebViewDialog
) : WebViewClient() {

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {

        when (error.primaryError) {
            SslError.SSL_NOTYETVALID,
            SslError.SSL_EXPIRED,
            SslError.SSL_IDMISMATCH,
            SslError.SSL_UNTRUSTED,
            SslError.SSL_DATE_INVALID,
            SslError.SSL_INVALID -> {

                // The listener is subscribed before the prompt is shown, so it is already
                // listening when the result arrives under REQUEST_KEY_PROMPT_DIALOG. It is tied to
                // the dialog's view lifecycle owner.
                dialog.navController()
                    .navCallback(dialog.appConstProvider.REQUEST_KEY_PROMPT_DIALOG, dialog.viewLifecycleOwner,)
                    .subscribe { isYesClicked ->
                        onSslPromptResult(handler, dialog, isYesClicked)
                    }

                with(dialog.navController()) {

                    promptDialog(
                        requestKey = dialog.appConstProvider.REQUEST_KEY_PROMPT_DIALOG,
                        title = dialog.localeManager.string(R.string.lbl_unsafe_website_headline),
                        content = dialog.localeManager.string(R.string.lbl_unsafe_website_body, dialog.args.initialLink),
                        confirmText = dialog.localeManager.string(R.string.btn_continue),
                        cancelText = dialog.localeManager.string(R.string.btn_cancel)
                    )
                }
            }
            else -> {
                // Any other primary error cancels the load without asking the user.
                handler.cancel()
            }
        }
    }


    companion object {
        private fun onSslPromptResult(handler: SslErrorHandler, dialog: WebViewDialog, isYesClicked: Boolean) {

            when {
                isYesClicked -> {
                    handler.proceed()

                }
                else -> {
                    handler.cancel()
                    // Declining cancels the load and also pops the dialog off the back stack.
                    dialog.navController().navigateUp()
                }
            }
        }
    }


    /*
     * Https urls outside the deeplink domain are loaded on the WebView;
     * any other url is handed to an activity through a view intent
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        request?.url?.let { url ->

            val deeplinkDomain = dialog.requireContext().getString(R.string.DEEPLINK_DOMAIN)
            // This is a substring match on the host, so a subdomain of the deeplink domain also
            // counts as a deeplink; a null host does not.
            val isDeeplink = url.host?.let { host -> host.contains(deeplinkDomain) } == true

            if (!isDeeplink && url.scheme == "https") {
                view?.loadUrl(url.toString())
                return true
            }

            // Deeplinks and non-https schemes are sent to an external activity. If no activity can
            // handle the intent, the error is only logged and the url still counts as handled.
            try {
                dialog.startActivity(Intent(Intent.ACTION_VIEW, url))

            } catch (e: ActivityNotFoundException) {

                Log.d("Web", "ActivityNotFoundException: ${e.message}")
            }

            return true
        }

        // A null request or url leaves loading to the WebView itself.
        return false
    }
}
