/*
 * Intercepts page loads for a WebView and reports events through two callbacks given at
 * construction. onUrlOpen receives an empty string when a page becomes visible and a URL string
 * when a link is passed out of the view. onHttpError receives the status code of a main-frame HTTP
 * error. httpErrorReported, set by the first reported error, stops further error reports and later
 * page-visible notifications. committedUrl remembers the last visible page, so
 * shouldOverrideUrlLoading can tell a request for it from a new one.
 */
package app.view.content;

import android.webkit.WebViewClient;

import com.tormera.app_utils.extension.ContextExtensionKt;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ContentWebViewClient extends WebViewClient {
    /**
     * URL of the last page that became visible while no HTTP error had been reported; it is null
     * before the first such page.
     */
    public String committedUrl;
    /**
     * Once true, onPageCommitVisible does nothing at all, not even the superclass call.
     */
    public boolean httpErrorReported;
    public final Function1 onHttpError;
    public final Function1 onUrlOpen;
    public final WebView webView;

    public ContentWebViewClient(WebView webView, Function1 onUrlOpen, Function1 onHttpError) {
        this.webView = webView;
        this.onUrlOpen = onUrlOpen;
        this.onHttpError = onHttpError;
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        if (!this.httpErrorReported) {
            this.committedUrl = url;
            // WebFragmentCallback's variant 0 treats this empty string as the signal to hide
            // loading and show the WebView.
            this.onUrlOpen.invoke("");
            super.onPageCommitVisible(webView, url);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // Only the first HTTP error of a main-frame load is reported; a null response is ignored.
        if (webResourceResponse != null && !this.httpErrorReported
                && (webResourceRequest == null || webResourceRequest.isForMainFrame())) {
            Integer statusCode = webResourceResponse.getStatusCode();
            this.onHttpError.invoke(statusCode);
            this.httpErrorReported = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest == null) {
            return false;
        }
        String uri = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        // Last dot-separated part of the URL, used to detect PDF links
        String extension = (String) CollectionsKt.lastOrNull(StringsKt.split(uri, new String[]{"."}, false, 0));
        // The comparison is case-sensitive: "file.pdf" ends in "pdf" and matches, while "file.PDF"
        // or "file.pdf?x=1" do not.
        if (extension == null || !StringsKt.equals(extension, "pdf", false)) {
            // A request without a user gesture, or one for the committed URL, is loaded in this
            // WebView if its scheme is https; otherwise it is passed to onUrlOpen and consumed. A
            // tapped link to a different URL always goes to onUrlOpen and returns true.
            if (!webResourceRequest.hasGesture() || Intrinsics.areEqual(this.committedUrl, uri)) {
                if (Intrinsics.areEqual(Uri.parse(uri).getScheme(), "https")) {
                    this.webView.loadUrl(uri);
                    return false;
                }
                this.onUrlOpen.invoke(uri);
            } else {
                this.onUrlOpen.invoke(uri);
                if (Intrinsics.areEqual(this.committedUrl, uri)) {
                    return false;
                }
            }
            return true;
        }
        // PDF links are passed to openUrl and true is returned so the WebView does not load
        // them. With no view or context, nothing happens.
        if (webView != null) {
            Context context = webView.getContext();
            if (context != null) {
                ContextExtensionKt.openUrl(context, uri);
            }
        }
        return true;
    }
}
