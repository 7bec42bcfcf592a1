/*
 * Converts ApiResult values into Resource values, unwrapping successful payloads and mapping
 * failures to ApiError objects. The list path and the single-object path match, except that only
 * the single-object path gives timeouts their own code. Exceptions become negative status codes,
 * while HTTP errors reuse the parsed error body stamped with the HTTP code.
 */
package com.tormera.api_utils.handler

import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiResult
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.pagination.ApiPaginationResponse
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ApiResponseHandler : IApiResponseHandler {

    /**
     * Exception codes here are -2 for an unknown host and -1 for anything else, including a
     * TimeoutException.
     */
    override fun <T> handleListResult(result: ApiResult<ApiPaginationResponse<T>>): Resource<List<T>> {
        return when (result) {
            is ApiResult.Success -> Resource.success(result.data.data)

            is ApiResult.Exception ->
                Resource.error(
                    ApiError(
                        statusCode = if (result.exception is UnknownHostException) -2 else -1,
                        message = result.exception.message
                    )
                )

            is ApiResult.Error -> try {
                // Mutates the ApiError carried in the result so its statusCode holds the HTTP
                // code, e.g. a 422 reply yields statusCode 422 whatever the body said.
                val error = result.error
                error.statusCode = result.code
                error.message = result.error.message
                Resource.error(error)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any failure while updating the error falls back to a new ApiError; a null
                // exception message becomes the text "null".
                Resource.error(
                    ApiError(
                        statusCode = result.code,
                        message = exception.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Same mapping as handleListResult, but a TimeoutException gets -3.
     */
    override fun <T> handleResult(result: ApiResult<ApiResponse<T>>): Resource<T> =
        when (result) {
            is ApiResult.Success -> Resource.success(result.data.data)

            is ApiResult.Exception ->
                Resource.error(
                    ApiError(
                        statusCode =
                        when (result.exception) {
                            is UnknownHostException -> -2
                            is TimeoutException -> -3
                            else -> -1
                        },
                        message = result.exception.message
                    )
                )

            is ApiResult.Error -> try {
                val error = result.error
                error.statusCode = result.code
                error.message = result.error.message
                Resource.error(error)
            } catch (exception: Exception) {
                exception.printStackTrace()
                Resource.error(
                    ApiError(
                        statusCode = result.code,
                        message = exception.message.toString()
                    )
                )
            }
        }
}
