/*
 * Contract for turning an ApiResult carrying a Parcelable payload into a Resource.
 */
package com.weldavik.app.api.base

import android.os.Parcelable
import com.tormera.api_utils.model.ApiResult
import com.tormera.api_utils.model.Resource

interface IWeChatResponseHandler {
    fun <T: Parcelable> handleResult(result:  ApiResult<T>): Resource<T>
}
