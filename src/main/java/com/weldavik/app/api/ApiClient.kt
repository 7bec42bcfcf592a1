/*
 * Configures the main API client. init sets one-minute timeouts on the builder from
 * getClientBuilder, then passes the base URL from resources, an interceptor and an authenticator,
 * both bound back to this client. getHeaders rebuilds its map on each call from fixed platform and
 * version values, the locale tag, the stored access token and any queue token. The token lives in
 * appManager, so getToken and setToken read and write the same value.
 */
package com.weldavik.app.api

import android.app.Application
import com.tormera.api_utils.BaseApiClient
import com.tormera.api_utils.authenticator.ApiAuthenticator
import com.tormera.api_utils.interceptor.ApiInterceptor
import com.tormera.app_utils.extension.hasContent
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.application.base.IAppManager
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ApiClient(
    private val application: Application,
    private val appManager: IAppManager,
    private val localeManager: ILocaleManager
)   : BaseApiClient<ApiInterface>(ApiInterface::class.java) {

    override fun getHeaders(): Headers {

        return mutableMapOf<String, String>().apply {
            put("platform", "android")
            put("content-language", getLanguage() ?: "en")
            put("api-key", application.getString(R.string.API_KEY))
            put("api-version", "20230627")
            put("app-version-code", "138")
            put("app-version-number", "5.4.4")

            // Authorization and queue-token are added only when hasContent yields a non-null
            // value; otherwise the header is left out.
            getToken().hasContent()?.let {
                put("Authorization", it)
            }

            AppPreferences.appQueue?.token?.hasContent()?.let {
                put("queue-token", it)
            }

        }.toHeaders()
    }

    override fun getLanguage(): String? = localeManager.language.toLanguageTag()

    override fun getToken(): String? {
        return appManager.accessToken
    }

    override fun init(application: Application) {

        // These timeouts are applied to the builder before super.init runs.
        getClientBuilder().apply {
            readTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
        }

        application.getString(R.string.API_URL).also {
            super.init(it, listOf(ApiInterceptor<ApiInterface>().apply { apiClient = this@ApiClient }), ApiAuthenticator<ApiInterface>().apply { apiClient = this@ApiClient })
        }

    }

    /**
     * A null token is stored as an empty string, so appManager never receives null from here.
     */
    override fun setToken(value: String?) {
        appManager.accessToken = value.orEmpty()
    }

}
