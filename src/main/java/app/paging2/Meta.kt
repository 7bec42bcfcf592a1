package app.paging2

data class Meta (
    @K7.b_2("current_page")
    var currentPage: Int = 0,
    @K7.b_2("last_page")
    var lastPage: Int = 0,
    @K7.b_2("total_item")
    var totalItem: Int = 0,
    @K7.b_2("has_next_page")
    var hasNextPage: Boolean = false,
    @K7.b_2("per_page")
    var perPage: Int = 0,
) {
    override fun toString(): String {
        return "Meta(currentPage=$currentPage, lastPage=$lastPage, totalItem=$totalItem, hasNextPage=$hasNextPage, perPage=$perPage)"
    }
}
