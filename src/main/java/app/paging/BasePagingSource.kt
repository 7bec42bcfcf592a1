/*
 * Base for paging sources whose data comes from one API call. Subclasses supply that call in
 * load() and a fresh copy of themselves in newSource(). createFlow builds a Pager that asks
 * newSource for a new instance each generation, and caches the stream in the given scope. For each
 * page, load(params) runs the call through safeApiCall and casts a successful result to
 * PaginationResponse. It then runs validateResponse and derives the previous and next keys from
 * the response metadata rather than from params.
 */
package app.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import api.ApiResponse

import app.paging2.PaginationResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import network.safeApiCall

abstract class BasePagingSource<Value : Any> : PagingSource<Int, Value>() {
    abstract suspend fun load(): Any
    // A fresh source with the same arguments; the pager takes a new one after each invalidation.
    abstract fun newSource(): BasePagingSource<Value>
    /**
     * The only key this class writes is "page", which holds the advanced page number from each
     * response that has a next page.
     */
    val savedState = mutableMapOf<String, Any?>()

    /**
     * Runs on every successful response before the page keys are computed. Subclasses can override
     * it to check the response.
     */
    open fun validateResponse(response: PaginationResponse<*>) {
        response.data.size
    }

    fun createFlow(scope: CoroutineScope): Flow<PagingData<Value>> {
        // Sets pages of 10 with prefetch distance 10 and no placeholders. An unbounded maxSize
        // means loaded pages are never dropped, and a jumpThreshold of Int.MIN_VALUE turns jumping
        // off.
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 10,
            enablePlaceholders = false,
            maxSize = Int.MAX_VALUE,
            jumpThreshold = Int.MIN_VALUE,
        )
        // The pager is handed a new source each time, as an invalidated source cannot be reused.
        return Pager(config, null) { newSource() }.flow.cachedIn(scope)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return try {
            val response = safeApiCall {
                load()
            }

            when (response) {
                is ApiResponse.Success -> {
                    // A result that is not a PaginationResponse throws here and is turned into
                    // LoadResult.Error by the catch.
                    @Suppress("UNCHECKED_CAST")
                    val pagingResponse = response.data as PaginationResponse<Value>
                    validateResponse(pagingResponse)

                    val pagingMeta = pagingResponse.meta
                    // Advances the page counter stored in the response metadata
                    var nextPageNumber = if (pagingMeta != null && pagingMeta.isHasNextPage) {
                        pagingMeta.currentPage = pagingMeta.currentPage + 1
                        pagingMeta.currentPage
                    } else null

                    if (nextPageNumber != null) {
                        savedState["page"] = nextPageNumber
                    }

                    val prevPageNumber = nextPageNumber
                        ?.minus(2)
                        ?.takeIf { it > 0 }

                    // An empty data list gives a null next key, which stops further appends.
                    nextPageNumber = nextPageNumber?.minus(1)?.takeIf { pagingResponse.data.isNotEmpty() }

                    LoadResult.Page(
                        pagingResponse.data,
                        prevPageNumber,
                        nextPageNumber
                    )
                }
                else -> LoadResult.Error(Exception("paging error"))
            }
        } catch (ex: Exception) {
            // Failures in the call, the cast or validation all end up as an error result rather
            // than being thrown.
            LoadResult.Error(ex)
        }
    }
}
