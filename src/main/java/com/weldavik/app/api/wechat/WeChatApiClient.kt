/*
 * Minimal client for the WeChat API. Headers are always empty, the language is fixed to English,
 * and the token is held only in memory on this instance. init relaxes the calling thread's
 * StrictMode policy. It then starts the base client with a URL from resources, no interceptors and
 * no authenticator.
 */
package com.weldavik.app.api.wechat

import android.app.Application
import android.os.StrictMode
import com.tormera.api_utils.BaseApiClient
import com.weldavik.app.R
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import java.util.Locale

class WeChatApiClient (
    val application: Application
) :  BaseApiClient<WeChatApiInterface>(WeChatApiInterface::class.java) {

    private var token: String? = null

    private val language: String = Locale.ENGLISH.toLanguageTag()

    private val headers : Headers = emptyMap<String, String>().toHeaders()

    override fun getHeaders(): Headers = headers

    override fun getLanguage(): String? = language

    override fun getToken(): String? = token

    override fun setToken(value: String?) {
        token = value
    }

    override fun init(application: Application) {

        // Lift StrictMode thread restrictions for the calling thread
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        super.init(application.getString(R.string.wechat_api_url), emptyList(), null)
    }

}
