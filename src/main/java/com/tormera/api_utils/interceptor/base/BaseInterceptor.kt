/*
 * OkHttp interceptor that stamps each request with the subclass's headers. When the response maps
 * to an authentication failure, it runs the refresh call and stores any returned token, then
 * replays the request with freshly read headers. Subclasses supply the refresh call, the headers
 * and the client that holds the token, and can override returnResponse to post-process the final
 * response.
 */
package com.tormera.api_utils.interceptor.base

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiToken
import com.tormera.api_utils.model.enums.ApiResponseType

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.runBlocking

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import retrofit2.Call

internal abstract class BaseInterceptor<T> : Interceptor {
    abstract fun authenticateCall(): Call<ApiResponse<ApiToken>>
    abstract fun getHeaders(): Headers?
    abstract val apiClient: IApiClient<T>
    /**
     * Taken around the refresh call in authenticateIf401.
     */
    val locks = ReentrantLock()

    private fun requestWithHeaders(request: Request): Request{
        val requestBuilder = request.newBuilder()

        // A null result leaves the request's headers untouched; otherwise headers(it) replaces
        // every existing header on the request.
        getHeaders()?.let {
            requestBuilder.headers(it)
        }

        return requestBuilder.build()
    }

    open fun returnResponse(
        chain: Interceptor.Chain,
        originalRequest: Request,
        response: Response
    ): Response{
        return response
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Locks on the interceptor instance, so requests pass through one at a time, including any
        // refresh and replay.
        return synchronized(this){
            val originalRequest = chain.request()

            val updatedRequest = requestWithHeaders(originalRequest)
            val response = chain.proceed(updatedRequest)

            val newResponse = authenticateIf401(response, chain)

            returnResponse(chain, originalRequest, newResponse)
        }
    }

    private fun storeToken(response: ApiResponse<ApiToken>) {
        response.data?.token?.let { apiClient.token = it }
    }

    fun authenticateIf401(response: Response, chain: Interceptor.Chain): Response{
        // A response from the refresh endpoint itself is returned unchanged, so a failed refresh
        // does not start another refresh.
        if(response.request.url == authenticateCall().request().url) return response

        val responseType = ApiResponseType.fromCode(response.code)

        return if(responseType == ApiResponseType.AUTHENTICATION_FAILED) {
            val authenticateResponse = try {
                runBlocking {
                    locks.lock()
                    return@runBlocking authenticateCall().execute()
                }
            } finally {
                // Unlocks only if the lock was actually acquired, for example when runBlocking
                // failed before lock() ran.
                if (locks.isHeldByCurrentThread) locks.unlock()
            }

            when(ApiResponseType.fromCode(authenticateResponse.code())){
                // The refresh itself was rejected, so the original response is relabelled with
                // code 497.
                ApiResponseType.AUTHENTICATION_FAILED -> response.newBuilder().code(497).build()
                ApiResponseType.TOKEN_INVALID, ApiResponseType.TOKEN_BLACKLIST -> {
                    // The original response takes on the refresh call's code.
                    response.newBuilder().code(authenticateResponse.code()).build()
                }
                else -> {
                    authenticateResponse.body()?.let { storeToken(it) }
                    // The first response is closed before proceeding again so its connection is
                    // released.
                    response.close()
                    // Headers are read again so that any header built from the stored token picks
                    // up the new value.
                    chain.proceed(requestWithHeaders(chain.request()))
                }
            }
        } else{
            response
        }
    }
}
