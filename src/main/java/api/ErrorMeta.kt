package api

import com.google.gson.annotations.SerializedName

/**
 * Represents metadata related to errors in an API response.
 *
 * This metadata can contain a list of error details, each represented by an [ErrorDetail] object.
 *
 * @property fields The error details for individual fields.
 */
data class ErrorMeta(
    @SerializedName("fields") val fields: List<ErrorDetail>? = null
)
