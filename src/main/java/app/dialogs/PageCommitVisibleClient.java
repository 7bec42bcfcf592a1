package app.dialogs;

import android.webkit.WebView;

import app.bridge.DispatchLambda;

import kotlin.jvm.functions.Function0;

import web.BaseWebViewClient;

public final class PageCommitVisibleClient extends BaseWebViewClient {
    public final Function0 commitVisibleCallback;

    public PageCommitVisibleClient(DispatchLambda commitVisibleCallback2) {
        this.commitVisibleCallback = commitVisibleCallback2;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        this.commitVisibleCallback.invoke();
        super.onPageCommitVisible(view, url);
    }
}
