/*
 * Builds the request setup for AppApi. configure gives the client builder one-minute timeouts,
 * reads the base URL, and passes initialize a HeaderInterceptor and a FavoriteAction that both
 * hold this provider. buildHeaders creates a fresh header map on each call from fixed values, the
 * current locale, a string resource and two optional tokens. setAccessToken writes the token that
 * buildHeaders reads. The two constructor stores are cast to UserSession and LocaleManager when
 * used, so they must be of those types.
 */
package app.api;

import android.app.Application;

import appconfig.model.AppQueue;

import app.di2.AppPreferences;
import app.di2.LocaleManager;
import app.di2.UserSession;

import app.feature.receipts.FavoriteAction;

import app.interceptor.HeaderInterceptor;

import app.resources.ResourceProvider;

import app.service.ApiService;

import app.store.PreferencesStore;

import com.weldavik.app.R;

import G5.i3_2;
import G5.q4_2;

import Ig.q_2;
import Ig.x_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ApiHeaderProvider extends ApiService {
    public final Application application;
    public final PreferencesStore authRepository;
    public final ResourceProvider localeProvider;

    public ApiHeaderProvider(Application application, PreferencesStore preferencesStore, ResourceProvider resourceProvider) {
        super(AppApi.class);
        this.application = application;
        this.authRepository = preferencesStore;
        this.localeProvider = resourceProvider;
    }

    @Override
    public final q_2 buildHeaders() {
        UserSession session = (UserSession) this.authRepository;
        LocaleManager localeManager = (LocaleManager) this.localeProvider;

        // Insertion order is kept, so headers appear in the order they are put, with Authorization
        // and queue-token last when present.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("platform", "android");
        String languageTag = localeManager.getLocale().toLanguageTag();
        map.put("content-language", languageTag == null ? "en" : languageTag);
        String string = this.application.getString(R.string.api_key);
        map.put("api-key", string);
        map.put("api-version", "20240326");
        map.put("app-version-code", "172");
        map.put("app-version-number", "5.4.12");
        String token = session.getAccessToken();
        // The token is sent unchanged, and only when it is non-empty. An empty stored token drops
        // the header, and a null one would throw on length().
        if (token.length() > 0) {
            map.put("Authorization", token);
        }
        AppQueue appQueue = AppPreferences.shared.getAppQueue();
        String str;
        // Added only when a queue exists and its token is non-null and non-empty.
        if (appQueue != null && (str = appQueue.getToken()) != null && str.length() > 0) {
            map.put("queue-token", str);
        }
        return i3_2.c(map);
    }

    @Override
    public final void configure(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        x_2 client = this.clientBuilder;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // getClass() throws on a null builder, so it acts as a null check before the timeout
        // fields are written.
        client.getClass();
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // One-minute network timeouts
        client.s = Jg.b_2.b(1L, timeUnit);
        client.t = Jg.b_2.b(1L, timeUnit);
        client.r = Jg.b_2.b(1L, timeUnit);
        String string = application.getString(R.string.api_base_url);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        HeaderInterceptor interceptor = new HeaderInterceptor();
        interceptor.provider = this;

        List interceptorList = q4_2.b(interceptor);
        FavoriteAction callback = new FavoriteAction(23);
        callback.owner = this;

        initialize(string, interceptorList, callback);
    }

    @Override
    public final void setAccessToken(String str) {
        UserSession userSession = (UserSession) this.authRepository;
        // Writes to the same store that buildHeaders reads, so the next header map carries the new
        // Authorization value.
        userSession.setAccessToken(str);
    }
}
