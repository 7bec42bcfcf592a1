/*
 * Client for a separate queue server whose base URL is passed in. Headers, language and token all
 * come from the main app client, so both clients send the same credentials. init relaxes the
 * calling thread's StrictMode policy, sets one-minute timeouts, and wires an interceptor and an
 * authenticator bound to this client. Tokens set here are written through to the app client.
 */
package com.weldavik.app.api.queue

import android.app.Application
import android.os.StrictMode
import com.tormera.api_utils.BaseApiClient
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.authenticator.ApiAuthenticator
import com.tormera.api_utils.interceptor.ApiInterceptor
import com.weldavik.app.api.ApiInterface
import okhttp3.Headers
import java.util.concurrent.TimeUnit

class QueueApiClient(
    private val url: String,
    private val appApiClient: IApiClient<ApiInterface>
) : BaseApiClient<QueueApiInterface>(QueueApiInterface::class.java) {

    override fun getHeaders(): Headers = appApiClient.getHeaders()

    override fun getLanguage(): String? = appApiClient.getLanguage()

    override fun getToken(): String? = appApiClient.getToken()

    override fun init(application: Application) {

        // Lift StrictMode thread restrictions for the calling thread
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        getClientBuilder().run {
            readTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
        }

        super.init(url, listOf(ApiInterceptor<QueueApiInterface>().apply { apiClient = this@QueueApiClient }), ApiAuthenticator<QueueApiInterface>().apply { apiClient = this@QueueApiClient })

    }

    /**
     * A null value is passed on as an empty string.
     */
    override fun setToken(value: String?) {
        appApiClient.setToken(value.orEmpty())
    }
}
