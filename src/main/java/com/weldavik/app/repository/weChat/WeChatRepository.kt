/*
 * Implements the WeChat repository by turning each method's arguments into a parameter map for the
 * API service. Both methods build the map, run the service request inside call, and pass that
 * outcome to the response handler, whose handleResult produces the returned Resource.
 */
package com.weldavik.app.repository.weChat

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.base.IWeChatResponseHandler
import com.weldavik.app.api.wechat.WeChatApiInterface
import com.weldavik.app.model.weChat.WeChatData
import com.weldavik.app.model.weChat.WeChatUser

class WeChatRepository internal constructor(
    private val apiClient : IApiClient<WeChatApiInterface>,
    private val apiHandler: IWeChatResponseHandler)
    : IWeChatRepository {

     override suspend fun getWeChatData(
         appId: String,
         appSecret: String,
         code: String) : Resource<WeChatData>{

        // grant_type is fixed to authorization_code, so this request only follows the OAuth 2.0
        // code grant, swapping the code plus app credentials for token data.
        return apiHandler.handleResult(call {
            apiClient.service.getWeChatData(
                mapOf("appid" to appId,
                    "secret" to appSecret,
                    "code" to code,
                    "grant_type" to "authorization_code"
                )
            )
        })
    }

    override suspend fun getWeChatUser(
        token: String,
        openId: String): Resource<WeChatUser> {

        // The map keys must match the parameter names the service expects, access_token and
        // openid.
        return apiHandler.handleResult(call {
            apiClient.service.getWeChatUserInfo(
                mapOf("access_token" to token,
                    "openid" to openId)
            )
        })
    }

}
