/*
 * Holds the WeChat session setup for SessionRepository: the app Context, an IWXAPI handle, app
 * credentials and two ObservableValue holders. The constructor sets only the context and the two
 * holders, so api, appId, appSecret and accessToken start as null.
 */
package app.wechat;

import observable.ObservableValue;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import session.SessionRepository;

public final class WeChatManager implements SessionRepository {
    public final Context context;
    public IWXAPI api;
    public String appId;
    public String appSecret;
    public String accessToken;
    public final ObservableValue pendingRequests;
    public ObservableValue pendingCallbacks;

    public WeChatManager(Context context) {
        ObservableValue value = new ObservableValue();
        ObservableValue value2 = new ObservableValue();
        this.context = context;
        // The first holder created goes to pendingCallbacks and the second to pendingRequests;
        // only pendingRequests is final.
        this.pendingCallbacks = value;
        this.pendingRequests = value2;
    }
}
