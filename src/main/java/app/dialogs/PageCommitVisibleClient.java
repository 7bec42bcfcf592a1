/*
 * Web view client that runs the supplied callback each time a page becomes visible, then passes
 * the event on to the parent client's handling.
 */
package app.dialogs;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

import com.tormera.app_utils.webview.SslTolerantWebViewClient;

public final class PageCommitVisibleClient extends SslTolerantWebViewClient {
    public final Function0 commitVisibleCallback;

    public PageCommitVisibleClient(Function0 commitVisibleCallback2) {
        this.commitVisibleCallback = commitVisibleCallback2;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        this.commitVisibleCallback.invoke();
        super.onPageCommitVisible(view, url);
    }
}
