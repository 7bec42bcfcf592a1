package com.tormera.api_utils.model

import com.tormera.api_utils.model.enums.ApiStatus

/**
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T>(
    val status: ApiStatus,
    val data: T? = null,
    val error: ApiError? = null
) {
    companion object {
        /**
         * A success can carry null data; error is always null here.
         */
        fun <T> success(data: T? = null) =
            Resource(
                status = ApiStatus.SUCCESS,
                data = data
            )

        /**
         * No data argument fixes T, so T comes from the caller's expected type; data is always
         * null.
         */
        fun <T> error(error: ApiError?) =
            Resource<T>(
                status = ApiStatus.ERROR,
                error = error
            )
    }
}
