/*
 * Reacts to web page events for a WebFragment and its WebView as a one-argument Kotlin function,
 * with the branch fixed by the variant given at construction. Variant 0 takes a String. An empty
 * string hides loading and shows the WebView; a URL is either opened through an ACTION_VIEW intent
 * or routed through the fragment's nav controller. Any other variant takes a numeric HTTP status,
 * hides loading and the WebView, and hands an ApiError carrying that code to the parent activity's
 * handleError. These match the empty-string, URL and status values ContentWebViewClient sends.
 */
package app.view.content;

import com.tormera.ui_utils.extension.ViewVisibilityKt;


import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.tormera.api_utils.model.ApiError;

import app.dialog.DialogHelpersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.weldavik.app.view.general.WebFragment;

import kotlin.text.StringsKt;

public final class WebFragmentCallback extends Lambda implements Function1 {
    public final int variant;
    public final WebFragment fragment;
    public final WebView webView;

    public WebFragmentCallback(WebFragment webFragment, WebView webView, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = webFragment;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                String url = (String) value;
                Intrinsics.checkNotNullParameter(url, "it");
                // An empty string is the page-visible signal, not a URL to open.
                if (url.length() == 0) {
                    this.fragment.hideLoading();
                    WebView webView = this.webView;
                    Intrinsics.checkNotNullExpressionValue(webView, "$this_apply");
                    ViewVisibilityKt.show(webView);
                } else {
                    Uri uri = Uri.parse(url);
                    String appDomain = this.fragment.requireContext().getString(com.weldavik.app.R.string.app_domain);
                    Intrinsics.checkNotNullExpressionValue(appDomain, "getString(...)");
                    String host = uri.getHost();
                    // The host check is case-sensitive. An http link to any host, or an https link
                    // whose host contains app_domain, starts an ACTION_VIEW activity. An https
                    // link to another host, or one with no host, goes to navigateToInitialLink.
                    if ((host != null && StringsKt.contains(host, appDomain, false)) || !Intrinsics.areEqual(uri.getScheme(), "https")) {
                        try {
                            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException e) {
                            Log.d("Web", "ActivityNotFoundException: " + e.getMessage());
                        }
                    } else {
                        DialogHelpersKt.navigateToInitialLink(DialogHelpersKt.getFindFragmentNavController(this.fragment), url);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The value must be a Number; its int value becomes the ApiError code, with the
                // other three constructor arguments null.
                int statusCode = ((Number) value).intValue();
                this.fragment.hideLoading();
                WebView webView2 = this.webView;
                Intrinsics.checkNotNullExpressionValue(webView2, "$this_apply");
                // The WebView is hidden before handleError runs, the reverse of the empty-string
                // path, which shows it.
                ViewVisibilityKt.hide(webView2);
                ApiError apiError = new ApiError(Integer.valueOf(statusCode), null, null, null);
                this.fragment.getParentActivity().handleError(apiError, false);
                return Unit.INSTANCE;
        }
    }
}
