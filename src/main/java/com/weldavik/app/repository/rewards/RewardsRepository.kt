/*
 * Fetches reward details and the reward list and submits redemptions, each by wrapping one
 * ApiInterface service call in call and handing the outcome to the shared response handler, which
 * returns it as a Resource.
 */
package com.weldavik.app.repository.rewards

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.payment.PaymentResult
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.rewards.RewardListResult

class RewardsRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler
) : IRewardsRepository {
    override suspend fun getRewardDetail(id: Int): Resource<Reward> {
        return apiHandler.handleResult(call { apiClient.service.getRewardDetail(id) })
    }

    override suspend fun getRewardList(): Resource<RewardListResult> {
        return apiHandler.handleResult(call { apiClient.service.getRewardList() })
    }

    /**
     * Redeem answers with a list of GenericResult, so it goes through handleListResult instead of
     * handleResult.
     */
    override suspend fun redeem(params: RedeemParams): Resource<List<GenericResult>> {
        return apiHandler.handleListResult(call { apiClient.service.redeem(params) })
    }

    /**
     * Takes the same RedeemParams as redeem, but this endpoint answers with a single
     * PaymentResult.
     */
    override suspend fun redeemWithInAppPayment(params: RedeemParams): Resource<PaymentResult> {
        return apiHandler.handleResult(call { apiClient.service.redeemWithInAppPayment(params) })
    }
}
