/*
 * Holds the shared state of a badge list screen as LiveData of Event: the current sort filter, a
 * loading flag, the badge list, and success and failure signals. Subclasses choose which filters
 * are offered and how the list is fetched. getFilterItems turns those filters into localized
 * SelectionItem rows. A FilterState's apply hands its value to getBadgesList.
 */
package com.weldavik.app.view.badges.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tormera.api_utils.model.ApiError
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.extension.Event
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.view.SelectionItem

abstract class BaseBadgesViewModel(private val localeManager: ILocaleManager) : ViewModel() {

    /**
     * Starts at DEFAULT, so getFilterItems marks DEFAULT as selected until another value is set
     * here.
     */
    val currentFilter = MutableLiveData<Event<FilterState>>(Event(FilterState.DEFAULT))

    val isLoading = MutableLiveData<Event<Boolean>>()

    val badges = MutableLiveData<Event<List<Badge>>>()
    val getBadgesListSuccess = MutableLiveData<Event<Unit>>()
    val getBadgesListFail = MutableLiveData<Event<ApiError>>()

    init {
        currentFilter.value = Event(FilterState.DEFAULT)
    }

    abstract fun getBadgesList(sorting: String? = null)
    abstract fun getAvailableFilters(): List<FilterState>

    /**
     * The when is exhaustive over the enum, so adding a FilterState constant will not compile
     * until it gets a label here.
     */
    private fun FilterState.name() = when (this) {
        FilterState.DEFAULT -> localeManager.string(R.string.lbl_badges_filter_default)
        FilterState.COMPLETE_HIGH -> localeManager.string(R.string.lbl_badges_filter_complete_status_high)
        FilterState.COMPLETE_LOW -> localeManager.string(R.string.lbl_badges_filter_complete_status_low)
        FilterState.RELEASE_DATE_NEWEST -> localeManager.string(R.string.lbl_badges_filter_release_date_newest)
        FilterState.RELEASE_DATE_OLDEST -> localeManager.string(R.string.lbl_badges_filter_release_date_oldest)
        FilterState.EXPIRY_DATE_SOONEST -> localeManager.string(R.string.lbl_badges_filter_expiry_date_soonest)
        FilterState.EXPIRY_DATE_LATEST -> localeManager.string(R.string.lbl_badges_filter_expiry_date_latest)
        FilterState.REDEEM_DATE_NEWEST -> localeManager.string(R.string.lbl_badges_filter_newest)
        FilterState.REDEEM_DATE_OLDEST -> localeManager.string(R.string.lbl_badges_filter_oldest)
    }

    internal fun FilterState.apply() = getBadgesList(this.value)

    /**
     * For example, with the current filter at REDEEM_DATE_NEWEST, MyBadgesViewModel yields three
     * items, and only the second gets true as its third argument.
     */
    fun getFilterItems() = getAvailableFilters().map {
        it.run {
            SelectionItem(
                name(),
                value,
                value == currentFilter.value?.peekContent()?.value,
            )
        }
    }

}
