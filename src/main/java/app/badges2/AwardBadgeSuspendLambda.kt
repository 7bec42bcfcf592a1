/*
 * Shows a loading value around a repository fetch of one badge, then passes the badge on and logs
 * a view event whose name depends on whether the user holds that badge; on error, the message is
 * passed on instead.
 */
package app.badges2

import api.result.ResultStatus
import app.screen.TrackingName
import app.lifecycle.observer.SingleUseValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Loads the selected badge and tracks whether it is completed or still in progress.
 */
internal class AwardBadgeSuspendLambda(
    private val `$this_apply`: RewardsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(`$this_apply`) {
            mLoadingLiveData.l(SingleUseValue(true))
            val localBadgeId = (badgeId.d() as SingleUseValue<String>?)?.value
            // The double-bang throws if badgeId holds no value, so a badge id must be set before
            // this runs.
            val resource = repository.getBadge(localBadgeId!!)
            mLoadingLiveData.l(SingleUseValue(false))
            when (resource.status) {
                ResultStatus.SUCCESS -> resource.data?.also { badge ->
                    mBadgeLiveData.l(badge)
                    // For id 7 and tier 2 the label is badge_7_tier_2; with no tier it is just
                    // badge_7.
                    val label = "badge_" + badge.id +
                            (if (badge.tierId != null) "_tier_" + badge.tierId else "")
                    if (badge.userBadgeId != null) {
                        analytics.logViewItem(TrackingName.EVENT_BADGES_COMPLETED, label)
                    } else {
                        analytics.logViewItem(TrackingName.EVENT_BADGES_IN_PROGRESS, label)
                    }
                    delay(500)
                    mRefreshingLiveData.l(false)
                }
                ResultStatus.ERROR -> mErrorLiveData.l(SingleUseValue(resource.message))
                else -> {}
            }
        }
    }
}
