/*
 * Gson envelope that wraps any payload under "data"; the payload stays null when absent.
 */
package com.tormera.api_utils.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("data") var data: T? = null,
)
