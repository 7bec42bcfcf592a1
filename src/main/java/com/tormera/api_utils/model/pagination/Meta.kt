/*
 * Paging metadata that Gson reads from the snake_case keys named in each annotation, such as
 * current_page and has_next_page.
 */
package com.tormera.api_utils.model.pagination

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("current_page")
    var currentPage: Int = 0,
    @SerializedName("last_page")
    var lastPage: Int = 0,
    @SerializedName("total_item")
    var totalItem: Int = 0,
    @SerializedName("has_next_page")
    var hasNextPage: Boolean = false,
    @SerializedName("per_page")
    var perPage: Int = 0
)
