/*
 * Connects a client's refresh-token call and its header set to the retry logic inherited from
 * BaseInterceptor.
 */
package com.tormera.api_utils.interceptor

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.interceptor.base.BaseInterceptor
import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiToken
import com.tormera.api_utils.model.BaseApiInterface

import okhttp3.Headers

import retrofit2.Call

internal class ApiInterceptor<T : BaseApiInterface> : BaseInterceptor<T>() {
    /**
     * Must be assigned before the first request is intercepted, or access throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var apiClient: IApiClient<T>

    override fun authenticateCall(): Call<ApiResponse<ApiToken>> {
        return apiClient.service.refreshToken()
    }

    override fun getHeaders(): Headers {
        return apiClient.headers
    }
}
