/*
 * Loads detail data for the store held in a StoreDetailViewModel and writes the outcome back into
 * that view model's observable values. load raises a loading flag, fetches through the view
 * model's dataSource cast to ShopRemoteRepository, and clears both flags. It then logs an
 * analytics view event and publishes the store, the suggested stores or a one-shot error.
 */
package app.happening2

import api.result.ResultStatus
import app.core.AnalyticsTracker
import app.coroutine2.ShopRemoteRepository
import app.lifecycle.observer.SingleUseValue
import app.screen.TrackingName
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.StoreType

class StoreHappeningLoader(private val viewModel: StoreDetailViewModel) {
    suspend fun load() {
        // The name-only flag is raised when the current store has an empty name translation; a
        // null store or translation makes the comparison false, so the general loading flag is
        // used.
        if (viewModel.store.value?.nameTranslation?.isEmpty() == true) {
            viewModel.nameLoading.value = SingleUseValue(true)
        } else {
            viewModel.loading.value = SingleUseValue(true)
        }
        // happeningType picks the call: FOODIE uses fetchDetails, SPECIAL_PICK uses fetchPage, and
        // any other value, null included, uses fetchCount, each with the current store's id; the
        // !! throws if store holds null.
        val result =
            when (viewModel.happeningType.value) {
                HappeningType.FOODIE ->
                    (viewModel.dataSource as ShopRemoteRepository).fetchDetails(
                        viewModel.store.value!!.id
                    )
                HappeningType.SPECIAL_PICK ->
                    (viewModel.dataSource as ShopRemoteRepository).fetchPage(
                        viewModel.store.value!!.id
                    )
                else ->
                    (viewModel.dataSource as ShopRemoteRepository).fetchCount(
                        viewModel.store.value!!.id
                    )
            }
        // Both flags are cleared whichever one was raised.
        viewModel.nameLoading.value = SingleUseValue(false)
        viewModel.loading.value = SingleUseValue(false)
        when (result.status) {
            ResultStatus.SUCCESS -> {
                if (result.data?.store != null) {
                    result.data?.store?.let {
                        // Display types other than these four log nothing, but the store is still
                        // published below.
                        when (it.displayType) {
                            StoreType.PROMOTION_DINING -> {
                                (viewModel.analytics as AnalyticsTracker).logViewItem(
                                    TrackingName.EVENT_HAPPENINGS_FOODIE,
                                    it.id.toString()
                                )
                            }
                            StoreType.PROMOTION_SHOPPING -> {
                                (viewModel.analytics as AnalyticsTracker).logViewItem(
                                    TrackingName.EVENT_HAPPENINGS_SPECIAL_PICKS,
                                    it.id.toString()
                                )
                            }
                            StoreType.DINING -> {
                                (viewModel.analytics as AnalyticsTracker).logViewItem(
                                    TrackingName.EVENT_STORE_DINE,
                                    it.id.toString()
                                )
                            }
                            StoreType.SHOPPING -> {
                                (viewModel.analytics as AnalyticsTracker).logViewItem(
                                    TrackingName.EVENT_STORE_SHOP,
                                    it.id.toString()
                                )
                            }
                            else -> {}
                        }
                        viewModel.store.value = it
                    }
                }
                if (result.data?.suggested != null) {
                    result.data?.suggested?.let {
                        viewModel.suggestedStores.value = it
                    }
                }
            }
            // Only ERROR reaches the screen as a one-shot error; any other status leaves the view
            // model's values unchanged.
            ResultStatus.ERROR -> {
                viewModel.error.value = SingleUseValue(result.error)
            }
            else -> {}
        }
    }
}
