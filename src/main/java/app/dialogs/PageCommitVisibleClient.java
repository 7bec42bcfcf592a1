package app.dialogs;

import android.webkit.WebView;

import app.bridge.DispatchLambda;

import functions.Provider2;

import web.BaseWebViewClient;

public final class PageCommitVisibleClient extends BaseWebViewClient {
    public final Provider2 commitVisibleCallback;

    public PageCommitVisibleClient(DispatchLambda commitVisibleCallback2) {
        this.commitVisibleCallback = commitVisibleCallback2;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        this.commitVisibleCallback.invoke();
        super.onPageCommitVisible(view, url);
    }
}
