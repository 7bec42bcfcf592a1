/*
 * Wraps a suspending Retrofit call so that successes, HTTP errors and exceptions each come back as
 * an ApiResult; only coroutine cancellation escapes.
 */
@file:JvmName("BaseApiResponseHandlerKt")

package com.tormera.api_utils.handler.base

import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.ApiResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Basic implementation to handle the api response and its error responses and successful response.
 *
 * @param api the function of type suspend () -> Response<T>
 * @return a ApiResult object of type T
 */
suspend fun <T> call(api: suspend () -> Response<T>): ApiResult<T> {
    return try {
        val response = api()

        if (response.isSuccessful)
            // A successful response with a null body throws here and is reported through the outer
            // catch as ApiResult.Exception.
            ApiResult.Success(response.body()!!)
        else {
            val statusCode = response.code()
            try {
                val gson = Gson()
                // string() consumes the error body, so it can be read only once.
                val apiError =
                    gson.fromJson(response.errorBody()?.string(), ApiError::class.java)
                ApiResult.Error(
                    statusCode, apiError
                )

            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                // Unparseable error JSON falls back to an ApiError built from the HTTP status code
                // and reason phrase.
                ApiResult.Error(
                    response.code(),
                    error = ApiError(
                        statusCode = statusCode,
                        message = response.message()
                    )
                )
            }
        }

    } catch (exception: Exception) {
        // Rethrown so coroutine cancellation keeps propagating instead of being turned into a
        // result.
        if (exception is CancellationException) throw exception
        exception.printStackTrace()
        ApiResult.Exception(exception)
    }
}
