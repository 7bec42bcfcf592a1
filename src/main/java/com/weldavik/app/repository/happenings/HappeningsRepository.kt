/*
 * Implements the happenings contract in two different ways. For the list, it builds a paging data
 * source from the API client and the requested type. For the detail, it calls the service at once
 * and passes the outcome through the response handler.
 */
package com.weldavik.app.repository.happenings

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.dataSource.base.IPagingSource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.dataSource.happenings.HappeningsMessageDataSource
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.happenings.Happenings
import com.weldavik.app.model.happenings.HappeningsDetail

class HappeningsRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler
) : IHappeningsRepository {

    override suspend fun getHappeningsList(
        type: HappeningType
    ): IPagingSource<Happenings> {

        // A new data source is built on each call, so separate lists never share paging state.
        return HappeningsMessageDataSource(apiClient, type)
    }

    override suspend fun getHappeningsDetail(id: Int): Resource<HappeningsDetail> {
        // The service request is wrapped by call, and handleResult turns that outcome into the
        // Resource.
        return apiHandler.handleResult(
            call { apiClient.service.getHappeningsDetail(id) }
        )
    }

}
