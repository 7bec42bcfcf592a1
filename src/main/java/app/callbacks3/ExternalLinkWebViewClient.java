/*
 * Keeps link navigation inside the same WebView by loading each requested URL there itself.
 */
package app.callbacks3;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalLinkWebViewClient extends WebViewClient {
   @Override
   public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
      // Throws if either argument is null.
      Intrinsics.checkNotNullParameter(webView, "webView");
      Intrinsics.checkNotNullParameter(webResourceRequest, "webResourceRequest");
      webView.loadUrl(webResourceRequest.getUrl().toString());
      // Returning true tells the WebView the request is handled, so the only load is the loadUrl
      // call above.
      return true;
   }
}
