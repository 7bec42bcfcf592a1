/*
 * Gson model holding the optional per-field errors that ApiError searches by key.
 */
package com.tormera.api_utils.model

import com.google.gson.annotations.SerializedName

data class ErrorMeta(
    @SerializedName("fields") val fields: List<Error>? = null
)
