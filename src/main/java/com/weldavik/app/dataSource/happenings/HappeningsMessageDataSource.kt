/*
 * Loads the happenings list one page at a time, filtered to a single happening type. The filter is
 * added to the query map inherited from the paging base class before each request is made.
 */
package com.weldavik.app.dataSource.happenings

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.model.dataSource.BasePagingSource
import com.tormera.api_utils.model.pagination.ApiPaginationResponse
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.happenings.Happenings

import retrofit2.Response

class HappeningsMessageDataSource(
    private val apiClient: IApiClient<ApiInterface>,
    private val type: HappeningType
) : BasePagingSource<Happenings>() {

    override suspend fun registerRepository(): Response<ApiPaginationResponse<Happenings>> {
        return apiClient.getService().getHappeningsList(
            queryMap.also {
                // The map is changed in place, so this filter goes out together with whatever the
                // base class has already put in it.
                it["display_in"] = type.value
            }
        )
    }
}
