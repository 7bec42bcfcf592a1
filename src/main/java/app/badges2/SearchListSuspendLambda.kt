/*
 * Searches redeem items with the given query or the current sort option's value, sending loading
 * values of true and then false around the call, and passes on the list and a refresh event or the
 * error message.
 */
package app.badges2

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.ui.adapters.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Searches the redeem list with the given query, or with the selected sort option. */
internal class SearchListSuspendLambda(
    private val `$this_searchList`: RedeemSortViewModel,
    private val `$searchQuery`: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(`$this_searchList`) {
            mLoadingLiveData.m(SingleUseValue(true))
            val localQuery: String = `$searchQuery` ?: (mSortLiveData.d() as SingleUseValue<RewardSortOption>?)
                ?.value?.value ?: ""
            val resource = repository.searchRedeems(localQuery)

            // The pause comes after the response arrives, so the false loading value is always at
            // least 500 ms late, even for fast replies.
            delay(500)
            mLoadingLiveData.m(SingleUseValue(false))
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    resource.data?.also { data ->
                        mRedeemList.l(SingleUseValue(data))
                    }
                    // The refresh event is posted on success even when the data is null.
                    CommonUtils.postEvent(Unit, mRefreshInfo)
                }
                ResultStatus.ERROR -> mErrorLiveData.m(SingleUseValue(resource.message))
                else -> {}
            }
        }
    }
}
