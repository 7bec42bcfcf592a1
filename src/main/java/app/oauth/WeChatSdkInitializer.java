/*
 * ApiService subclass for WeChatApi. The constructor creates a state stream that starts at
 * EmptyState, and getState exposes it. initialize points the underlying client at a fixed base URL
 * with an empty item list.
 */
package app.oauth;

import factories.FlowFactory;

import streams.StateStream;

import app.lambda.EmptyItems;
import app.lambda.EmptyState;

import android.app.Application;
import android.os.StrictMode;

import java.util.Locale;

import service.ApiService;

public final class WeChatSdkInitializer extends ApiService {
    public final StateStream stateFlow;

    @Override
    public final StateStream getState() {
        return stateFlow;
    }

    public WeChatSdkInitializer(final Application application) {
        super(WeChatApi.class);
        final Locale english = Locale.ENGLISH;
        english.toLanguageTag();
        stateFlow = FlowFactory.create(EmptyState.INSTANCE);
    }

    @Override
    public final void initialize(final Application application) {
        // permitAll stops StrictMode from flagging disk or network work on the current thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        final String baseUrl = "https://api.weixin.qq.com/sns/";
        final EmptyItems emptyItems = EmptyItems.INSTANCE;
        initClient(baseUrl, emptyItems, null);
    }

    @Override
    public final void onError(final String s) {
    }
}
