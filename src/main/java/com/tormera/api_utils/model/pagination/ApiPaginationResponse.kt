/*
 * Gson model of a paged reply: one page of items plus optional meta.
 */
package com.tormera.api_utils.model.pagination

import com.google.gson.annotations.SerializedName

data class ApiPaginationResponse<T>(
    @SerializedName("data")
    var data: List<T> = listOf(),
    @SerializedName("meta")
    val meta: Meta? = null
)
