package com.tormera.api_utils

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service of type T on one OkHttp client. Subclasses tune getClientBuilder()
 * in their init(application) and then call init(baseUrl, interceptors, authenticator).
 */
abstract class BaseApiClient<T>(private val serviceClass: Class<T>) : IApiClient<T> {

    private val clientBuilder = OkHttpClient.Builder()

    private var service: T? = null

    override fun getService(): T =
        service ?: throw IllegalStateException("${serviceClass.simpleName}: init has not run")

    fun getClientBuilder(): OkHttpClient.Builder = clientBuilder

    /**
     * Relative paths of the service resolve under baseUrl. The interceptors run in list order.
     */
    fun init(baseUrl: String, interceptors: List<Interceptor>, authenticator: Authenticator?) {
        interceptors.forEach { clientBuilder.addInterceptor(it) }
        authenticator?.let { clientBuilder.authenticator(it) }
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }
}
