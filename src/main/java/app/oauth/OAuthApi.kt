/*
 * Retrofit declarations for an access token endpoint and a user info endpoint, each a GET whose
 * query string is built from the given map and whose raw Response holds WeChatData or WeChatUser.
 */
package app.oauth

import app.model.wechat.WeChatData
import app.model.wechat.WeChatUser
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface OAuthApi {
    @GET("oauth2/access_token")
    suspend fun fetchAccessToken(
        @QueryMap queryMap: Map<String, Any>
    ): Response<WeChatData>

    @GET("userinfo")
    suspend fun fetchUserInfo(
        @QueryMap queryMap: Map<String, Any>
    ): Response<WeChatUser>
}
