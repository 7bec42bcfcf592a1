/*
 * Wraps one page of Gson-parsed items together with its optional paging metadata.
 */
package app.paging2

import com.google.gson.annotations.SerializedName

data class ApiPaginationResponse<T>(
    @SerializedName("data")
    val data: List<T> = emptyList(),
    @SerializedName("meta")
    val meta: Meta? = null
)
