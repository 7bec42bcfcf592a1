/*
 * Implements the points contract by sending the request through the injected API client and
 * passing the response to the shared handler's list path.
 */
package com.weldavik.app.repository.points

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.points.PointsTransactionSession

class PointsTransactionRepository(private val apiClient: IApiClient<ApiInterface>, private val apiHandler: IApiResponseHandler) : IPointsTransactionRepository {

    override suspend fun getPointsTransactionList(): Resource<List<PointsTransactionSession>?> {
        // The service request runs inside call, and handleListResult, not handleResult, turns its
        // outcome into the Resource returned here.
        return apiHandler.handleListResult(call { apiClient.service.getPointsTransactionList() })
    }
}
