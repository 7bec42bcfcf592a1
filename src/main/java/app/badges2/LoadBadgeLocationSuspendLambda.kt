/*
 * Checks the user in at the selected badge location through the repository, then reports success
 * with a Unit value or failure with the error message; other statuses are ignored.
 */
package app.badges2

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import com.weldavik.app.model.badges.BadgeLocation
import kotlinx.coroutines.CoroutineScope

/** Sends the selected badge location to the repository. */
internal class LoadBadgeLocationSuspendLambda(
    private val `$this_loadSelectedBadgeLocation`: BadgeLocationListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(`$this_loadSelectedBadgeLocation`) {
            // A location must be selected before this runs, because both reads use the double-bang
            // on it.
            val badgeId = (mSelectedLocation.d()!! as BadgeLocation).badgeId
            val id = (mSelectedLocation.d()!! as BadgeLocation).id
            val resource = repository.checkInBadgeLocation(badgeId, id)
            when (resource.status) {
                ResultStatus.SUCCESS -> mSuccessLiveData.l(SingleUseValue(Unit))
                ResultStatus.ERROR -> mErrorLiveData.l(SingleUseValue(resource.message))
                else -> {}
            }
        }
    }
}
