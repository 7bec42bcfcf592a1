/*
 * Exposes badge operations as suspend functions, each forwarding one request to the API service
 * and returning the outcome as a Resource. Every method follows the same two steps: it runs the
 * service call inside call, then passes the result to the injected response handler. Lists go
 * through handleListResult and single objects through handleResult. There is no shared mutable
 * state and no required call order.
 */
package com.weldavik.app.repository.badges

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.badges.BadgeInfo
import com.weldavik.app.model.badges.BadgeLog
import com.weldavik.app.model.general.GenericResult

/**
 * Only the two injected dependencies are held, so nothing carries over from one request to the
 * next.
 */
class BadgesRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler
) : IBadgesRepository {

    override suspend fun addBadgeProgress(
        id: Int,
        value: Int
    ): Resource<GenericResult> {
        // This wrap-then-handle pattern repeats unchanged in every method below.
        val result = call {
            apiClient.service.addBadgeProgress(id, value)
        }
        return apiHandler.handleResult(result)
    }

    override suspend fun checkInLocation(badgeId: Int, locationId: Int): Resource<GenericResult> {
        val result = call {
            apiClient.service.checkInLocation(badgeId, locationId)
        }
        return apiHandler.handleResult(result)
    }

    override suspend fun clearBadgeProgress(badgeId: Int): Resource<GenericResult> {
        val result = call {
            apiClient.service.clearBadgeProgress(badgeId)
        }
        return apiHandler.handleResult(result)
    }

    /**
     * Endpoints that return lists use handleListResult instead of handleResult, and so do
     * getBadgeActivities and getMyBadgesList.
     */
    override suspend fun getAllBadgesList(userId: String): Resource<List<Badge>> {
        val result = call {
            apiClient.service.getBadgesList(userId)
        }
        return apiHandler.handleListResult(result)
    }

    override suspend fun getBadgeActivities(userId: String): Resource<List<BadgeLog>> {
        val result = call {
            apiClient.service.getBadgeLogs(userId)
        }
        return apiHandler.handleListResult(result)
    }

    /**
     * The badge id is a String here but an Int in the progress and check-in methods, and it
     * reaches the service unchanged.
     */
    override suspend fun getBadgeDetail(badgeId: String): Resource<Badge> {
        val result = call {
            apiClient.service.getBadgeDetail(badgeId)
        }
        return apiHandler.handleResult(result)
    }

    override suspend fun getBadgeInfo(): Resource<BadgeInfo> {
        val result = call {
            apiClient.service.getBadgeInfo()
        }
        return apiHandler.handleResult(result)
    }

    override suspend fun getMyBadgesList(userId: String): Resource<List<Badge>> {
        val result = call {
            apiClient.service.getMyBadgesList(userId)
        }
        return apiHandler.handleListResult(result)
    }

}
