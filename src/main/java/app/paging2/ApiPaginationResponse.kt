package app.paging2

data class ApiPaginationResponse<T>(
    @K7.b_2("data")
    val data: List<T> = emptyList(),
    @K7.b_2("meta")
    val meta: Meta? = null
)
