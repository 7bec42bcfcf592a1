/*
 * Loads one happening for the view model, logs a view-item analytics event chosen by happening
 * type, and posts the item's localized URL and share link to LiveData observers. The loading flag
 * is raised before the fetch. On an error it is lowered and the error is posted wrapped in a
 * SingleUseValue.
 */
package app.happenings.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.screen.TrackingName
import com.weldavik.app.model.enums.HappeningType

suspend fun HappeningViewModel.loadHappening() {
    loading.postValue(SingleUseValue(true))
    val result = happeningSource.load(happeningId)
    when (result.status) {
        ResultStatus.SUCCESS -> {
            // A success with null data posts nothing further.
            result.data?.run {
                when (happeningType) {
                    HappeningType.TENANT_NEWS -> {
                        analyticsTracker.logViewItem(
                            TrackingName.EVENT_HAPPENINGS_SPECIAL_PICKS,
                            happeningId.toString()
                        )
                    }
                    HappeningType.DINING_PROMOTIONS -> {
                        analyticsTracker.logViewItem(
                            TrackingName.EVENT_HAPPENINGS_FOODIE,
                            happeningId.toString()
                        )
                    }
                    // Mall events and parking promotions share one tracking name. Other types log
                    // nothing but still post their links.
                    HappeningType.MALL_EVENTS,
                    HappeningType.PARKING_PROMOTIONS -> {
                        analyticsTracker.logViewItem(
                            TrackingName.EVENT_HAPPENINGS_PROMOTIONS,
                            happeningId.toString()
                        )
                    }
                    else -> {}
                }

                // Both links use the locale that is current at this point.
                urlLiveData.postValue(
                    SingleUseValue(localizedUrl(localeManager.getLocale()))
                )
                shareLinkLiveData.postValue(localizedShareLink(localeManager.getLocale()))
            }
        }
        ResultStatus.ERROR -> {
            loading.postValue(SingleUseValue(false))
            errorLiveData.postValue(
                SingleUseValue(result.error)
            )
        }
        else -> {
        }
    }
}
