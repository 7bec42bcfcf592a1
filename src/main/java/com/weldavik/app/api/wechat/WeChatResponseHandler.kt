/*
 * Maps each ApiResult case to a Resource. Success passes the data through, and errors keep their
 * ApiError stamped with the result's code. Exceptions become an ApiError with code -1 and the
 * exception message.
 */
package com.weldavik.app.api.wechat

import android.os.Parcelable
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.ApiResult
import com.tormera.api_utils.model.Resource
import com.google.gson.JsonSyntaxException
import com.weldavik.app.api.base.IWeChatResponseHandler

class WeChatResponseHandler  : IWeChatResponseHandler {
    override fun <T: Parcelable> handleResult(result: ApiResult<T>): Resource<T> {
        return when (result) {
            is ApiResult.Success -> {
                Resource.success(result.data)
            }
            is ApiResult.Error -> {
                val statusCode = result.code
                // If building the error throws JsonSyntaxException, a new ApiError with the same
                // status code and the exception text is returned instead.
                try {
                    result.error.also { apiError ->
                        apiError.statusCode = statusCode
                        apiError.message = result.error.message
                    }
                        .let {
                            Resource.error(it)
                        }
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    Resource.error(ApiError(statusCode, e.message.toString()))
                }
            }
            is ApiResult.Exception -> {
                Resource.error(ApiError(-1, result.exception.message))
            }
        }
    }
}
