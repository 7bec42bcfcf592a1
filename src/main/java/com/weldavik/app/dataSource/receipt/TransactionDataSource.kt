/*
 * Loads transaction history one page at a time, optionally narrowed to one calendar month, a
 * search term, or both. Each filter is written into the inherited query map before every request.
 */
package com.weldavik.app.dataSource.receipt

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.model.dataSource.BasePagingSource
import com.tormera.api_utils.model.pagination.ApiPaginationResponse
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.receipt.TransactionSession

import java.util.Calendar
import java.util.Date

import retrofit2.Response

class TransactionDataSource(
    private val apiClient: IApiClient<ApiInterface>,
    private val date: Date? = null,
    private val search: String? = null
) : BasePagingSource<TransactionSession>() {
    override fun isEmptyResponse(response: ApiPaginationResponse<TransactionSession>): Boolean {
        // A zero total counts as empty only when neither filter is set, so a filtered query with
        // no hits is not reported as empty.
        return response.meta?.totalItem == 0 && date == null && search == null
    }

    override suspend fun registerRepository(): Response<ApiPaginationResponse<TransactionSession>> {
        return apiClient.getService().getTransactionHistory(
            queryMap.also { map ->
                date?.let {
                    Calendar.getInstance().also { calendar ->
                        calendar.time = it
                        map["year"] = calendar[Calendar.YEAR]
                        // Calendar months are zero-based, so adding 1 sends 1 to 12; a date in
                        // March sends month 3.
                        map["month"] = calendar[Calendar.MONTH] + 1
                    }
                }
                // A null search skips this block, and an empty string of length 0 adds no q
                // parameter.
                search?.length?.let {
                    if (it > 0) {
                        map["q"] = search
                    }
                }
            }
        )
    }
}
