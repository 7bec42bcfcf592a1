package api

import K7.b_2

/**
 * Represents a response received from an API request.
 *
 * @param T The type of data encapsulated in the response.
 * @property data An optional object of type [T] containing the response data.
 */
data class ApiResponse<T>(
    @b_2("data") val data: T? = null
)
