package com.tormera.api_utils.handler.base

import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiResult
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiResponseType
import com.tormera.api_utils.model.pagination.ApiPaginationResponse
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * An abstract base implementation of [IApiResponseHandler] which handles generic errors and
 * have abstract handlers for such situations.
 */
abstract class BaseApiResponseHandler : IApiResponseHandler {
    //region -------------- ABSTRACT METHOD WRAPPER FOR ERROR CODES -----------------

    /**
     * Wrapper method for error code [ApiResponseType.TOKEN_MISSING]
     *
     * @return Nothing
     */
    abstract fun onTokenMissing()

    /**
     * Wrapper method for error code [ApiResponseType.MULTIPLE_DEVICE_LOGIN]
     *
     * @return Nothing
     */
    abstract fun onMultipleDeviceLoggedIn()

    /**
     * Wrapper method for error code [ApiResponseType.TOKEN_INVALID]
     *
     * @return Nothing
     */
    abstract fun onInvalidTokenReceived()

    /**
     * Wrapper method for error code [ApiResponseType.TOKEN_BLACKLIST]
     *
     * @return Nothing
     */
    abstract fun onTokenBlacklisted()

    /**
     * Wrapper method for error code [ApiResponseType.SERVER_MAINTENANCE]
     *
     * @return Nothing
     */
    abstract fun onServerInMaintenance()

    /**
     * Wrapper method for error code [ApiResponseType.SERVER_ERROR]
     *
     * @return Nothing
     */
    abstract fun onServerError()

    /**
     * Called when the request fails with an [IOException].
     *
     * @return Nothing
     */
    abstract fun onInternetDisconnected()

    /**
     * Called when the request fails with a [SocketTimeoutException].
     *
     * @return Nothing
     */
    abstract fun onRequestTimeout()

    //endregion

    //region -------------- IMPLEMENTATION OF ERROR HANDLER -----------------

    /**
     * A wrapper method to check and run on*() for specific error code.
     *
     * @param statusCode the response type to check.
     * @return true if the code is known one else false.
     */
    private fun handleGenericError(statusCode: ApiResponseType): Boolean {
        // Each known code runs its callback and returns true; the caller then returns the generic
        // -1 error, not the server's error body.
        when {
            statusCode == ApiResponseType.TOKEN_MISSING -> onTokenMissing()
            statusCode == ApiResponseType.MULTIPLE_DEVICE_LOGIN -> onMultipleDeviceLoggedIn()
            statusCode == ApiResponseType.TOKEN_INVALID -> onInvalidTokenReceived()
            statusCode == ApiResponseType.TOKEN_BLACKLIST -> onTokenBlacklisted()
            statusCode == ApiResponseType.SERVER_MAINTENANCE -> onServerInMaintenance()
            statusCode == ApiResponseType.SERVER_ERROR -> onServerError()
            else -> return false
        }
        return true
    }

    /**
     * Default implementation to handle list type response
     *
     * @param result of type [ApiResult]
     * @return the [Resource] object with list of type data
     */
    override fun <R> handleListResult(result: ApiResult<ApiPaginationResponse<R>>): Resource<List<R>> {
        when (result) {
            is ApiResult.Success -> return Resource.success(result.data.data)

            is ApiResult.Exception -> {
                // Only these two exceptions get a callback; every exception, matched or not, ends
                // in the generic -1 "unknown" error.
                when (result.exception) {
                    is SocketTimeoutException -> onRequestTimeout()
                    is IOException -> onInternetDisconnected()
                }
            }

            is ApiResult.Error -> {
                val statusCode = result.code
                // Codes without a callback pass the server's parsed error through unchanged.
                if (!handleGenericError(ApiResponseType.fromCode(statusCode))) {
                    return try {
                        Resource.error(result.error)
                    } catch (exception: JsonSyntaxException) {
                        exception.printStackTrace()
                        // Falls back to an error with the HTTP code and the exception message.
                        Resource.error(
                            ApiError(
                                statusCode = result.code,
                                message = exception.message.toString()
                            )
                        )
                    }
                }
            }
        }
        // Reached after any exception or a code handled by a callback, so the callback is the only
        // sign of which case happened.
        return Resource.error(
            ApiError(
                statusCode = -1,
                message = "unknown"
            )
        )
    }

    /**
     * Default implementation to handle object type response.
     *
     * @param result of type [ApiResult]
     *
     * @return the [Resource] object with object of type data
     */
    override fun <R> handleResult(result: ApiResult<ApiResponse<R>>): Resource<R> {
        when (result) {
            is ApiResult.Success -> return Resource.success(result.data.data)

            is ApiResult.Exception -> {
                // Only these two exceptions get a callback; every exception, matched or not, ends
                // in the generic -1 "unknown" error.
                when (result.exception) {
                    is SocketTimeoutException -> onRequestTimeout()
                    is IOException -> onInternetDisconnected()
                }
            }

            is ApiResult.Error -> {
                val statusCode = result.code
                // Codes without a callback pass the server's parsed error through unchanged.
                if (!handleGenericError(ApiResponseType.fromCode(statusCode))) {
                    return try {
                        Resource.error(result.error)
                    } catch (exception: JsonSyntaxException) {
                        exception.printStackTrace()
                        // Falls back to an error with the HTTP code and the exception message.
                        Resource.error(
                            ApiError(
                                statusCode = result.code,
                                message = exception.message.toString()
                            )
                        )
                    }
                }
            }
        }
        // Reached after any exception or a code handled by a callback, so the callback is the only
        // sign of which case happened.
        return Resource.error(
            ApiError(
                statusCode = -1,
                message = "unknown"
            )
        )
    }
    //endregion
}
