/*
 * Holds page metadata that Gson fills from the snake_case keys named in each annotation; any key
 * missing from the JSON keeps its default of zero or false.
 */
package app.paging2

import com.google.gson.annotations.SerializedName

data class Meta (
    @SerializedName("current_page")
    var currentPage: Int = 0,
    @SerializedName("last_page")
    var lastPage: Int = 0,
    @SerializedName("total_item")
    var totalItem: Int = 0,
    @SerializedName("has_next_page")
    var hasNextPage: Boolean = false,
    @SerializedName("per_page")
    var perPage: Int = 0,
) {
    override fun toString(): String {
        return "Meta(currentPage=$currentPage, lastPage=$lastPage, totalItem=$totalItem, hasNextPage=$hasNextPage, perPage=$perPage)"
    }
}
