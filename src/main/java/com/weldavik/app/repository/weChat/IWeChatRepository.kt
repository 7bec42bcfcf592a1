/*
 * Declares suspend calls that fetch WeChat token data from an app id, secret and authorization
 * code, and fetch user details from a token and open id.
 */
package com.weldavik.app.repository.weChat

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.weChat.WeChatData
import com.weldavik.app.model.weChat.WeChatUser

interface IWeChatRepository {

     suspend fun getWeChatData(
        appId: String,
        appSecret: String,
        code: String): Resource<WeChatData>

    suspend fun getWeChatUser(
        token: String,
        openId: String): Resource<WeChatUser>

}
