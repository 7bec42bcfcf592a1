/*
 * Fetches and updates reward redemptions by running each service request inside a call block and
 * passing the outcome to the response handler, whose return value becomes the method's result.
 * Single-item requests go through handleResult, and the redemption list goes through
 * handleListResult. The repository holds no state beyond its constructor dependencies.
 */
package com.weldavik.app.repository.rewards

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.rewards.CouponInfo
import com.weldavik.app.model.rewards.Reward

class RedemptionsRepository(
    val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler
) : IRedemptionsRepository {

    override suspend fun getCouponInfo(giftId: String, quantity: Int) =
        apiHandler.handleResult(
            call {
                apiClient.service.getCouponInfo(giftId = giftId, quantity = quantity)
            }
        )

    override suspend fun getRedemptionDetail(giftId: String, status: RewardStatus) =
        apiHandler.handleResult(
            call {
                // The status is sent as the enum constant's name, so renaming a RewardStatus
                // constant changes the value the server receives.
                apiClient.service.getRedemptionDetail(
                    giftId = giftId,
                    status = status.name
                )
            }
        )

    override suspend fun getRedemptionList(status: RewardStatus) =
        apiHandler.handleListResult(
            call {
                // A large limit so the whole list comes back in one page
                apiClient.service.getRedemptionList(
                    queryMap = mutableMapOf("status" to status.name, "limit" to 9999)
                )
            }
        )

    override suspend fun markAsUnused(giftId: String, codeId: Int) =
        apiHandler.handleResult(
            call {
                // giftId and codeId are passed by position, so their order must match the service
                // method's parameter order.
                apiClient.service.markCouponAsUnused(giftId, codeId)
            }
        )

    override suspend fun markAsUsed(giftId: String, codeId: Int) =
        apiHandler.handleResult(
            call {
                apiClient.service.markCouponAsUsed(giftId, codeId)
            }
        )
}
