/*
 * Declares suspend operations on redeemed rewards, each returning a Resource: list and detail
 * lookups filtered by RewardStatus, and marking a code used or unused by gift id and code id.
 */
package com.weldavik.app.repository.rewards

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.rewards.CouponInfo
import com.weldavik.app.model.rewards.Reward

interface IRedemptionsRepository {
    suspend fun getRedemptionList(status: RewardStatus): Resource<List<Reward>>
    suspend fun getRedemptionDetail(giftId: String, status: RewardStatus): Resource<Reward>
    suspend fun markAsUsed(giftId: String, codeId: Int): Resource<GenericResult>
    suspend fun markAsUnused(giftId: String, codeId: Int): Resource<GenericResult>
    /**
     * The quantity defaults to 1 when the caller omits it.
     */
    suspend fun getCouponInfo(giftId: String, quantity: Int = 1): Resource<CouponInfo>
}
