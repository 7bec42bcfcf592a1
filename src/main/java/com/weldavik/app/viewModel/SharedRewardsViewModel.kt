/*
 * Holds the reward catalogue state shared by the reward screens. getRewardList loads a result
 * through the repository, and handleRewardListResult splits it by reward type into regular and
 * special offer lists. Unfiltered copies are kept beside the displayed lists so the apply methods
 * can refilter them. Each load builds a default filter spanning zero to the highest points and
 * price, while any filter already set is kept. Login status changes from the user manager update
 * the gift box flag and the points until onCleared disposes the subscription.
 */
package com.weldavik.app.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.notifyObserver
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.rewards.RewardType
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.rewards.RewardListResult
import com.weldavik.app.repository.rewards.IRewardsRepository
import kotlinx.coroutines.launch

@SuppressLint("SuspiciousIndentation", "CheckResult")
open class SharedRewardsViewModel(
    private val rewardsRepository: IRewardsRepository,
    private val userManager: IUserManager
) : ViewModel() {

    val isLoading = MutableLiveData<Event<Boolean>>()

    val getRewardListSuccess = MutableLiveData<Event<Unit>>()
    val getRewardListFail = MutableLiveData<Event<ApiError?>>()

    val userPoint = MutableLiveData<Int?>()

    val normalRewards = MutableLiveData<List<Reward>?>()
    val specialOfferRewards = MutableLiveData<List<Reward>?>()

    val normalRewardsFilter = MutableLiveData<RewardFilter>()
    val specialOfferRewardsFilter = MutableLiveData<RewardFilter>()

    val showNormalRewardsFilter = MutableLiveData<Boolean>()
    val showSpecialOfferRewardsFilter = MutableLiveData<Boolean>()

    /**
     * Default filters from the latest load, spanning every category and zero up to the highest
     * points and price, kept beside the unfiltered source lists for reuse.
     */
    val originalNormalRewardsFilter = MutableLiveData<RewardFilter?>()
    val originalSpecialOfferRewardsFilter = MutableLiveData<RewardFilter?>()
    var originalNormalRewards = listOf<Reward>()
    var originalSpecialOfferRewards = listOf<Reward>()

    private val _selectedTabIndex = MutableLiveData<Int?>(null)
    val selectedTabIndex: LiveData<Int?> = _selectedTabIndex

    val isGiftBoxEnabled = MutableLiveData<Boolean>()

    private var disposeLoginStatusSubscription: (() -> Unit)? = null

    init {

        this.isGiftBoxEnabled.value = this.userManager.isUserLoggedIn()

        val loginStatusSubscription = this.userManager.onLoginStatusChanged
            .subscribe { isUserLoggedIn ->
                this.isGiftBoxEnabled.value = isUserLoggedIn
                // A null user, as after logout, shows 0 points rather than the previous user's
                // total.
                this.userPoint.value = this.userManager.user?.userPoint ?: 0
            }
        // The dispose call is kept in a lambda so onCleared can end the subscription without
        // holding its type.
        this.disposeLoginStatusSubscription = { loginStatusSubscription.dispose() }

        this.userPoint.value = this.userManager.user?.userPoint ?: 0

    }

    // Keeps rewards whose category is selected and whose highest points and price lie within the filter ranges.
    private fun filteredRewards(
        filter: RewardFilter,
        rewards: List<Reward>
    ): List<Reward> = rewards.filter {

        // Categories are matched by id, so a filter with no categories excludes every reward.
        val categoryFilter = filter
            .categories
            .map { c -> c.id }
            .contains(it.categoryId)

        // Only the highest redemption option counts: options of 100 and 250 points pass when
        // filter.points contains 250. A reward with null options counts as 0 points and 0 price,
        // so it passes only when both ranges include 0.
        categoryFilter &&
            filter
                .points
                .contains(this.maxFilteredPoint(it)) &&
            filter
                .price
                .contains(this.maxFilteredPrice(it))

    }

    /**
     * Filters the unfiltered regular list, which stays empty until a load has succeeded.
     */
    fun applyRegularRewardFilter(filter: RewardFilter) {
        this.normalRewards.value = this.filteredRewards(filter, this.originalNormalRewards)
    }

    fun applySpecialOfferRewardFilter(filter: RewardFilter) {
        this.specialOfferRewards.value = this.filteredRewards(filter, this.originalSpecialOfferRewards)
    }

    fun handleRewardListResult(result: RewardListResult) {

        this.originalNormalRewards = result
            .rewards
            .filter { it.type === RewardType.REGULAR }

        this.originalSpecialOfferRewards = result
            .rewards
            .filter { it.type === RewardType.SPECIAL_OFFER }

        this.normalRewards.value = this.originalNormalRewards
        this.specialOfferRewards.value = this.originalSpecialOfferRewards

        // Ranges start at 0 and end at the list's maximum, so a highest option of 500 points gives
        // 0..500 and an empty list gives 0..0.
        this.originalNormalRewardsFilter.value = RewardFilter(
            IntRange(0, maxFilteredPoint(this.originalNormalRewards)),
            IntRange(0, maxFilteredPrice(this.originalNormalRewards)),
            result.categories
        )

        this.originalSpecialOfferRewardsFilter.value = RewardFilter(
            IntRange(0, maxFilteredPoint(this.originalSpecialOfferRewards)),
            IntRange(0, maxFilteredPrice(this.originalSpecialOfferRewards)),
            result.categories
        )

        // A filter already set is kept across reloads, and notifyObserver is called on it instead
        // of replacing it with the new default.
        if (this.normalRewardsFilter.value == null) {
            this.normalRewardsFilter.value = this.originalNormalRewardsFilter.value
        } else {
            this.normalRewardsFilter.notifyObserver()
        }

        if (this.specialOfferRewardsFilter.value == null) {
            this.specialOfferRewardsFilter.value = this.originalSpecialOfferRewardsFilter.value
        } else {
            this.specialOfferRewardsFilter.notifyObserver()
        }

        this.showNormalRewardsFilter.value = result.shouldRewardFilterShown
        this.showSpecialOfferRewardsFilter.value = result.shouldSpecialOfferFilterShown

        this.getRewardListSuccess.value = Event(Unit)

    }

    open fun getRewardList() {
        viewModelScope.launch {

            // The loading flag is cleared after the call returns, whatever its status.
            this@SharedRewardsViewModel.isLoading.value = Event(true)
            val result = this@SharedRewardsViewModel.rewardsRepository.getRewardList()
            this@SharedRewardsViewModel.isLoading.value = Event(false)

            when (result.status) {
                ApiStatus.SUCCESS -> {
                    // A success with null data changes no state and sends no success event.
                    result.data?.let { rewardListResult ->
                        this@SharedRewardsViewModel.handleRewardListResult(rewardListResult)
                    }
                }
                ApiStatus.ERROR -> {
                    this@SharedRewardsViewModel.getRewardListFail.value = Event(result.error)
                }
                else -> {}
            }
        }
    }

    fun setSelectedTab(index: Int) {
        viewModelScope.launch {
            // A new value is posted only when the index differs, and postValue updates the
            // LiveData later on the main thread.
            if (this@SharedRewardsViewModel._selectedTabIndex.value == null || this@SharedRewardsViewModel._selectedTabIndex.value != index)
                this@SharedRewardsViewModel._selectedTabIndex.postValue(index)
        }
    }

    /**
     * maxOf throws NoSuchElementException when redemptionOptions is a non-null empty list.
     */
    fun maxFilteredPoint(reward: Reward) = reward.redemptionOptions?.maxOf { it.point } ?: 0

    fun maxFilteredPrice(reward: Reward) = reward.redemptionOptions?.maxOf { it.price } ?: 0

    /**
     * The emptiness check returns 0 for an empty list, where maxOf would throw.
     */
    private fun maxFilteredPoint(rewards: List<Reward>) = if (rewards.isNotEmpty()) rewards.maxOf { this.maxFilteredPoint(it) } else 0

    private fun maxFilteredPrice(rewards: List<Reward>) = if (rewards.isNotEmpty()) rewards.maxOf { this.maxFilteredPrice(it) } else 0

    override fun onCleared() {
        // Clearing the reference after disposing means a second call does nothing.
        this.disposeLoginStatusSubscription?.invoke()
        this.disposeLoginStatusSubscription = null
        super.onCleared()
    }

}
