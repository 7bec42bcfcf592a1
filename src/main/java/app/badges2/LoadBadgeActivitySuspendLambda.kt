/*
 * Fetches the activities of the badge already held in mBadgeLiveData and passes on the list or the
 * error message; it does nothing when no badge is held or the badge has no activity path.
 */
package app.badges2

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import com.weldavik.app.model.badges.Badge
import kotlinx.coroutines.CoroutineScope

/** Loads the activity list of the current badge, if it has an activity path. */
internal class LoadBadgeActivitySuspendLambda(
    private val `$this_loadBadgeActivityList`: RewardsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(`$this_loadBadgeActivityList`) {
            val badge = mBadgeLiveData.d() as Badge? ?: return
            val activityPath = badge.activityPath ?: return
            val resource = repository.getBadgeActivities(activityPath)
            when (resource.status) {
                // A successful result with no data still yields an empty list.
                ResultStatus.SUCCESS -> mActivityList.l(SingleUseValue(resource.data ?: emptyList()))
                ResultStatus.ERROR -> mActivityErrorLiveData.l(SingleUseValue(resource.message))
                else -> {}
            }
        }
    }
}
