package api

import K7.b_2

/**
 * Represents metadata related to errors in an API response.
 *
 * This metadata can contain a list of error details, each represented by an [ErrorDetail] object.
 *
 * @property fields The error details for individual fields.
 */
data class ErrorMeta(
    @b_2("fields") val fields: List<ErrorDetail>? = null
)
