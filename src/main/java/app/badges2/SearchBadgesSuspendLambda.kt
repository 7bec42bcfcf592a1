/*
 * Runs a badge search from an explicit query or, failing that, the current sort option, sending a
 * loading value of true before the request and false after it; it then passes on the result list
 * and a refresh event, or the error message.
 */
package app.badges2

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.ui.adapters.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Searches badges with the given query, or with the selected sort option when no query is given.
 */
internal class SearchBadgesSuspendLambda(
    private val `$this_searchBadges`: BadgeSortViewModel,
    private val `$query`: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(`$this_searchBadges`) {
            mLoadingLiveData.m(SingleUseValue(true))
            // A null query falls back to the value inside the sort option, and to an empty string
            // when no sort option or value is set; an empty query string is used as it is.
            val localQuery = `$query` ?: (mSortLiveData.d() as SingleUseValue<RewardSortOption>?)
                ?.value?.value ?: ""
            val resource = repository.searchBadges(localQuery)
            // keep the loading state for another 500 ms
            delay(500)
            mLoadingLiveData.m(SingleUseValue(false))
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    resource.data?.apply {
                        mBadgeList.l(SingleUseValue(this))
                    }
                    CommonUtils.postEvent(Unit, mRefreshInfo)
                }
                ResultStatus.ERROR -> mErrorLiveData.m(SingleUseValue(resource.message))
                else -> {}
            }
        }
    }
}
