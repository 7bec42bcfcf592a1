package api

import com.google.gson.annotations.SerializedName

/**
 * Represents a response received from an API request.
 *
 * @param T The type of data encapsulated in the response.
 * @property data An optional object of type [T] containing the response data.
 */
data class ApiResponse<T>(
    @SerializedName("data") val data: T? = null
)
