package com.tormera.api_utils.authenticator.base

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiToken
import com.tormera.api_utils.model.enums.ApiResponseType
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Route

/**
 * Basic implementation of an [Authenticator] which locks authentication threads until a valid token
 * is retrieved.
 *
 * @property apiClient the api client
 */
abstract class BaseAuthenticator<T> : Authenticator {
    /**
     * Makes concurrent failed requests run the token refresh one at a time instead of in parallel.
     */
    private val locks = ReentrantLock()
    abstract val apiClient: IApiClient<T>

    /**
     * The method to call and return token refresh response.
     */
    abstract fun token(): retrofit2.Response<ApiResponse<ApiToken>>

    /**
     * {@inheritDoc}
     *
     * Overrides method [authenticate] to set the new token.
     */
    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        val code = ApiResponseType.fromCode(response.code)

        // Only AUTHENTICATION_FAILED triggers a refresh; returning null for other codes makes
        // OkHttp hand back the original response.
        if (code == ApiResponseType.AUTHENTICATION_FAILED) {
            // when authentication is failed block the thread and call token refresh api
            val tokenResponse = runBlocking {
                // runBlocking runs this block on the calling thread, so that thread owns the lock
                // and must also release it.
                locks.lock()
                try {
                    token()
                } catch (e: Throwable) {
                    locks.unlock()
                    throw e
                }
            }

            // if token refresh api failed, unlock the thread
            if (ApiResponseType.fromCode(tokenResponse.code()) == ApiResponseType.SUCCESS) {
                // if token refresh api success, set header and retry request for response
                tokenResponse.body()?.let { body ->
                    if (!handleTokenResponse(body)) {
                        locks.unlock()
                        // Null tells OkHttp not to retry, so the caller receives the original
                        // failed response.
                        return null
                    }
                }
                locks.unlock()
                // The retried request takes its headers from apiClient.getHeaders(), read after
                // the new token was set.
                return retryRequest(response)
            } else {
                locks.unlock()
            }
        } else {
            if (locks.isHeldByCurrentThread) locks.unlock()
        }

        return null
    }

    /**
     * Basic implementation to handle the token response from the token refresh api
     *
     * for customize behaviour, override this method.
     *
     * @param body the response body of type ApiResponse<ApiToken>
     * @return Boolean returning if the token was set to the apiClient or not.
     */
    open fun handleTokenResponse(body: ApiResponse<ApiToken>): Boolean =
        body.data?.token.let {
            // A null or blank token is rejected.
            when (it.isNullOrBlank()) {
                true -> false
                else -> {
                    apiClient.setToken(it ?: "")
                    true
                }
            }
        }

    /**
     * Basic implementation to retry the request.
     *
     * for customize behaviour, override this method.
     *
     * @param response
     * @return retried request with updated header.
     */
    open fun retryRequest(response: okhttp3.Response): Request =
        response.request.newBuilder()
            .headers(apiClient.getHeaders())
            .build()
}
