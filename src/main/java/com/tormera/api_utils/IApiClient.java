package com.tormera.api_utils;

import android.app.Application;

import okhttp3.Headers;

/**
 * One API client: the Retrofit service it builds and the headers, language and token that every
 * call carries. Written in Java so that Kotlin callers read it both ways, as `headers`/`token`
 * properties and as getHeaders()/setToken(...) calls.
 */
public interface IApiClient<T> {

    /**
     * The Retrofit service; available once init has run.
     */
    T getService();

    Headers getHeaders();

    String getLanguage();

    String getToken();

    void setToken(String value);

    /**
     * Builds the client and its service for the given application.
     */
    void init(Application application);
}
