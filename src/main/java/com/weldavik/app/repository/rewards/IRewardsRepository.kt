/*
 * Declares suspend operations for the reward catalogue, each wrapped in a Resource.
 */
package com.weldavik.app.repository.rewards

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.payment.PaymentResult
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.rewards.RewardListResult

interface IRewardsRepository {
    suspend fun getRewardList(): Resource<RewardListResult>
    suspend fun getRewardDetail(id: Int): Resource<Reward>
    /**
     * Both redeem calls take the same RedeemParams; this one yields a list of GenericResult, while
     * the in-app payment call yields a single PaymentResult.
     */
    suspend fun redeem(params: RedeemParams): Resource<List<GenericResult>>
    suspend fun redeemWithInAppPayment(params: RedeemParams): Resource<PaymentResult>
}
