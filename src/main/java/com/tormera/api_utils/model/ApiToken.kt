/*
 * Gson model for a response body holding a single "token" string.
 */
package com.tormera.api_utils.model

import com.google.gson.annotations.SerializedName

data class ApiToken(
    @SerializedName("token") var token: String,
)
