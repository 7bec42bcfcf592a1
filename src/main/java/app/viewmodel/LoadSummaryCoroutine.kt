/*
 * Fetches the badge summary and, only on success with non-null data, copies two of its flags into
 * the owner's loading and error values.
 */
package app.viewmodel

import api.result.ResultStatus
import app.badge.BadgeInfo

class LoadSummaryCoroutine(private val owner: BadgeViewModel)  {

    suspend fun run() {
        val result = owner.profileRepo.fetchSummary()
        if (result.status == ResultStatus.SUCCESS) {
            val info = result.data as BadgeInfo? ?: return
            owner.loading.setValue(info.isSortingEnabled())
            owner.error.setValue(info.hasUnreadCount())
        }
    }
}
