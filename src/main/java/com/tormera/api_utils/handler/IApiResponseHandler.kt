package com.tormera.api_utils.handler

import com.tormera.api_utils.model.ApiResponse
import com.tormera.api_utils.model.ApiResult
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.pagination.ApiPaginationResponse

/**
 * Turns an ApiResult into a Resource, so callers get either data or an ApiError from one place.
 */
interface IApiResponseHandler {

    /**
     * handle List type response at a single place
     *
     * @param result of type [ApiResult]
     */
    fun <T> handleListResult(result: ApiResult<ApiPaginationResponse<T>>): Resource<List<T>>

    /**
     * handle Object type response at a single place
     *
     * @param result of type [ApiResult]
     */
    fun <T> handleResult(result: ApiResult<ApiResponse<T>>): Resource<T>
}
