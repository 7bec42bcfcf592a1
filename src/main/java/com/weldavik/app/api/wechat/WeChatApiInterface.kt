/*
 * Retrofit GET endpoints for the WeChat OAuth token exchange and for user info; callers supply
 * every query parameter in a map.
 */
package com.weldavik.app.api.wechat

import com.weldavik.app.model.weChat.WeChatData
import com.weldavik.app.model.weChat.WeChatUser
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface WeChatApiInterface {
    /**
     * JvmSuppressWildcards keeps the map's value type as plain Any for Retrofit.
     */
    @GET("oauth2/access_token")
    suspend fun getWeChatData(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<WeChatData>

    @GET("userinfo")
    suspend fun getWeChatUserInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<WeChatUser>
}
