/*
 * Declares badge operations as suspend calls returning Resource values. They cover listing the
 * user's badges and all badges, detail and activity lookups by path, general badge info, and
 * changes to progress and check-ins.
 */
package com.weldavik.app.repository.badges

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.badges.BadgeInfo
import com.weldavik.app.model.badges.BadgeLog
import com.weldavik.app.model.general.GenericResult

interface IBadgesRepository {

    /**
     * sorting is a free-form String and is not checked by an enum.
     */
    suspend fun getMyBadgesList(sorting: String): Resource<List<Badge>>
    suspend fun getAllBadgesList(sorting: String): Resource<List<Badge>>
    suspend fun getBadgeDetail(path: String): Resource<Badge>
    suspend fun getBadgeInfo(): Resource<BadgeInfo>
    suspend fun getBadgeActivities(path: String): Resource<List<BadgeLog>>
    /**
     * Progress is changed by a badge id and an Int value.
     */
    suspend fun addBadgeProgress(
        id: Int,
        value: Int
    ): Resource<GenericResult>

    suspend fun checkInLocation(
        badgeId: Int,
        locationId: Int
    ): Resource<GenericResult>

    suspend fun clearBadgeProgress(
        id: Int
    ): Resource<GenericResult>

}
