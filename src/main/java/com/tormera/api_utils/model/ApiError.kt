/*
 * Gson-mapped error body whose optional meta carries per-field errors, which callers look up by
 * key for a localized message or list as keys.
 */
package com.tormera.api_utils.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ApiError(
    @SerializedName("status_code") var statusCode: Int?=null,
    @SerializedName("message") var message: String?=null,
    @SerializedName("error")   var error: Error?=null,
    @SerializedName("meta") private val meta: ErrorMeta? = null,
) {
    fun fieldMessage(key: String, locale: Locale): String? {
        // Yields null if meta, its field list or a matching key is missing; the first field with
        // that key wins.
        return meta?.fields?.find { it.key == key }?.message(locale)
    }
    fun getKeys(): List<String> = meta?.fields?.map { it.key } ?: emptyList()
}
