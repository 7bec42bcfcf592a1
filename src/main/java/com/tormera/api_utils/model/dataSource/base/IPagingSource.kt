/*
 * Contract for a paged source: build exposes a PagingData flow within a scope, registerRepository
 * fetches one Retrofit page response, and page, queryMap and isEmpty carry request and paging
 * state.
 */
package com.tormera.api_utils.model.dataSource.base

import androidx.paging.PagingData

import com.tormera.api_utils.model.pagination.ApiPaginationResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface IPagingSource<T : Any> {
    suspend fun build(scope: CoroutineScope): Flow<PagingData<T>>
    suspend fun registerRepository(): Response<ApiPaginationResponse<T>>
    val queryMap: Map<String, Any>
    var isEmpty: Boolean
    var page: Int
    fun isEmptyResponse(response: ApiPaginationResponse<T>): Boolean
}
