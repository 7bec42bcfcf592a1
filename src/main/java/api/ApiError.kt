package api

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Represents an error that occurred while processing an API request.
 *
 * @property statusCode An optional status code associated with the error.
 * @property message An optional message description of the error.
 * @property error An optional [ErrorDetail] object providing more details about the error.
 * @property meta An optional [ErrorMeta] object containing metadata about the error.
 */
data class ApiError(
    @SerializedName("status_code") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("error") val error: ErrorDetail? = null,
    @SerializedName("meta") val meta: ErrorMeta? = null,
) {
    /**
     * Null when meta, fields or a matching key is absent; with duplicate keys the first field
     * wins.
     */
    fun getFieldMessage(key: String, locale: Locale) = meta
        ?.fields
        ?.find { it.key == key }
        ?.getLocalizedMessage(locale)

    /**
     * Empty, never null, when meta or fields is absent.
     */
    fun getFieldKeys() = meta
        ?.fields
        ?.map { it.key }
        .orEmpty()
}
