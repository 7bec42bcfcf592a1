package com.tormera.api_utils.model

import retrofit2.Call
import retrofit2.http.POST

/**
 * What every service of an IApiClient offers: the token refresh that the interceptor and the
 * authenticator call on a 401.
 */
interface BaseApiInterface {

    @POST("me/refreshToken")
    fun refreshToken(): Call<ApiResponse<ApiToken>>
}
