/*
 * Serves paged API results to the Android Paging library, with the Pager handed this same instance
 * as its source. Each load ignores the requested key, calls registerRepository through call and
 * reads the response meta. Advancing the meta also advances page, which is mirrored into queryMap.
 * Paging keys come from that advanced page number, and isEmpty records whether the last result was
 * an empty first page or a failure.
 */
package com.tormera.api_utils.model.dataSource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.ApiResult
import com.tormera.api_utils.model.dataSource.base.IPagingSource
import com.tormera.api_utils.model.pagination.ApiPaginationResponse
import com.tormera.api_utils.model.pagination.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>(), IPagingSource<T> {
    override var isEmpty = false
    override val queryMap: MutableMap<String, Any> = LinkedHashMap()
    /**
     * The initializer does not run the setter, so queryMap only gains the page entry after the
     * first assignment.
     */
    override var page = 1
        set(value) {
            field = value
            queryMap[KEY_PAGE] = value
        }

    override suspend fun build(scope: CoroutineScope): Flow<PagingData<T>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10),
        pagingSourceFactory = { this }
    ).flow.cachedIn(scope)

    private suspend fun loadPage(): LoadResult<Int, T> {
        return try {
            when (val response = call { registerRepository() }) {
                is ApiResult.Success -> {
                    isEmpty = isEmptyResponse(response.data)
                    // Example: meta currentPage 3 with hasNextPage gives nextPage 4, so prevKey 2
                    // and nextKey 3; currentPage 1 gives prevKey null and nextKey 1.
                    val nextPage = response.data.meta.getNextPage()
                    // getNextPage has already advanced past the loaded page, hence the offsets
                    val prevKey =
                        if (nextPage != null && (nextPage - 2) > 0) nextPage - 2 else null
                    val nextKey =
                        if (nextPage != null && response.data.data.isNotEmpty()) nextPage - 1 else null
                    return LoadResult.Page(
                        data = response.data.data,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                else -> {
                    // A non-success result counts as empty, but a thrown exception leaves isEmpty
                    // unchanged.
                    isEmpty = true
                    LoadResult.Error(Exception("paging error"))
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun isEmptyResponse(response: ApiPaginationResponse<T>): Boolean {
        // True only when data is empty, meta is present, currentPage is 1 and hasNextPage is false.
        return response.data.size == 0 && (response.meta != null && !response.meta.hasNextPage) && (response.meta != null && response.meta.currentPage == 1)
    }

    /**
     * Mutates the response meta itself: currentPage is incremented in place and page follows it;
     * with no meta or no next page, nothing changes and null is returned.
     */
    private fun Meta?.getNextPage(): Int? {
        return if (this != null && hasNextPage) {
            this.currentPage++
            page = this.currentPage
            currentPage
        } else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return loadPage()
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition
    }

    companion object {
        const val KEY_PAGE = "page"
    }
}
