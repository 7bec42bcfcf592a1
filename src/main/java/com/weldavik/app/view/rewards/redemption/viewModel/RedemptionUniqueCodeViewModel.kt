/*
 * Steps through a reward's unique redemption codes one at a time and exposes each piece of screen
 * state as LiveData. The init block picks a starting index and observes the index forever, so
 * every index change runs through updateForIndex, which derives the current code, the position
 * counter and the navigation button states. Marking a code used or unused rewrites the redemption
 * held in the parent's redemption LiveData, re-notifies the index so the derived state refreshes,
 * and then calls the repository in viewModelScope. Copy, open-link and next-failure actions are
 * published as LiveData events for the view to act on.
 */
package com.weldavik.app.view.rewards.redemption.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.Translation
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.notifyObserver
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.rewards.UniqueRedemptionCode
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class RedemptionUniqueCodeViewModel(
    item: Reward,
    private val redemptionsRepository: IRedemptionsRepository,
    parkingRepository: IParkingRepository
) : RedemptionDetailViewModel(item, redemptionsRepository, parkingRepository) {

    private val _guideline = MutableLiveData<List<Translation>>()
    val guideline: LiveData<List<Translation>> = _guideline

    private val _link = MutableLiveData<List<Translation>>()
    val link: LiveData<List<Translation>> = _link

    /**
     * Single source of truth for position; the other navigation and code fields are derived from
     * it in updateForIndex.
     */
    private val _currentIndex = MutableLiveData<Int>(0)
    val currentIndex: LiveData<Int> = _currentIndex

    private val _previousIndex = MutableLiveData<Int>(0)
    val previousIndex: LiveData<Int> = _previousIndex

    private val _nextEnabled = MutableLiveData<Boolean>(false)
    val nextEnabled: LiveData<Boolean> = _nextEnabled

    private val _previousEnabled = MutableLiveData<Boolean>(false)
    val backEnabled: LiveData<Boolean> = _previousEnabled

    private val _nextVisible = MutableLiveData<Boolean>(false)
    val nextVisible: LiveData<Boolean> = _nextVisible

    private val _previousVisible = MutableLiveData<Boolean>(false)
    val backVisible: LiveData<Boolean> = _previousVisible

    private val _currentRedemptionCode = MutableLiveData<UniqueRedemptionCode>()
    val currentRedemptionCode: LiveData<UniqueRedemptionCode> = _currentRedemptionCode

    private val _quantity = MutableLiveData<Pair<Int, Int>>(Pair(0, 0))
    val quantity: LiveData<Pair<Int, Int>> = _quantity

    private val _eventOpenLink = MutableLiveData<String>()
    val eventOpenLink: LiveData<String> = _eventOpenLink

    private val _eventCopyRedemptionCode = MutableLiveData<String>()
    val eventCopyRedemptionCode: LiveData<String> = _eventCopyRedemptionCode

    /**
     * Fired when the user tries to advance while the current code is not yet marked used.
     */
    private val _eventProceedNextCodeFail = MutableLiveData<Unit>()
    val eventProceedNextCodeFail: LiveData<Unit> = _eventProceedNextCodeFail

    init {
        item.uniqueRedemptionCode?.let { info ->
            _guideline.value = info.guideline
            _link.value = info.url

            // Start at the first unused code, or at the last code when all are used
            val firstPassIndex = if (info.codes.any { !it.used }) {
                info.codes.indexOfFirst { !it.used }
            } else {
                // With an empty code list this gives -1, which updateForIndex ignores, so the
                // default LiveData values stay in place.
                info.codes.size - 1
            }

            _currentIndex.value = firstPassIndex
        }
        // Must be set before observing, because observeForever delivers an already-set index right
        // away and updateForIndex reads redemption.value.
        redemption.value = item
        _currentIndex.observeForever { currentIndex ->
            this.updateForIndex(currentIndex)
        }
    }

    fun copyRedemptionCode() {
        _currentRedemptionCode.value?.let { redemptionCode ->
            _eventCopyRedemptionCode.value = redemptionCode.code
        }
    }

    fun markAsUnused() {
        // Runs only when both an index and a current code exist, so nothing happens before
        // updateForIndex has resolved a valid code.
        _currentIndex.value?.takeIf { _currentRedemptionCode.value != null }?.let { currentRedemptionCodeIndex ->
            redemption.value?.uniqueRedemptionCode?.codes.let { oldCodes ->
                val newInfo = redemption.value?.uniqueRedemptionCode?.let { oldInfo ->
                    oldInfo.copy(
                        codes = (oldCodes ?: emptyList()).mapIndexed { index, oldCode ->
                            if (index == currentRedemptionCodeIndex) {
                                // Only the entry at the current index is flipped; every other code
                                // is carried over unchanged.
                                oldCode.copy(used = false)
                            } else {
                                oldCode
                            }
                        }
                    )
                }

                // The local copy is updated before the repository call, so the screen reflects the
                // change without waiting for the network; the call's result is not inspected.
                redemption.value = redemption.value?.copy(
                    uniqueRedemptionCode = newInfo
                )

                // Makes the init observer re-run updateForIndex against the new codes, which flips
                // the next and back button states.
                _currentIndex.notifyObserver()

                viewModelScope.launch {
                    redemptionsRepository.markAsUnused(
                        item.giftId!!,
                        _currentRedemptionCode.value!!.id
                    )
                }
            }
        }
    }

    fun markAsUsed() {
        _currentIndex.value?.takeIf { _currentRedemptionCode.value != null }?.let { currentRedemptionCodeIndex ->
            redemption.value?.uniqueRedemptionCode?.codes.let { oldCodes ->
                val newInfo = redemption.value?.uniqueRedemptionCode?.let { oldInfo ->
                    oldInfo.copy(
                        codes = (oldCodes ?: emptyList()).mapIndexed { index, oldCode ->
                            if (index == currentRedemptionCodeIndex) {
                                oldCode.copy(used = true)
                            } else {
                                oldCode
                            }
                        }
                    )
                }

                redemption.value = redemption.value?.copy(
                    uniqueRedemptionCode = newInfo,
                )

                _currentIndex.notifyObserver()

                viewModelScope.launch {
                    redemptionsRepository.markAsUsed(
                        item.giftId!!,
                        _currentRedemptionCode.value!!.id
                    )
                }
            }
        }
    }

    fun nextRedemptionCode() {
        // The check is against false rather than the negation, so a null value does not block
        // advancing.
        if (_nextEnabled.value == false) {
            _eventProceedNextCodeFail.value = Unit
            return
        }
        _previousIndex.value = _currentIndex.value
        // Clamped to the last index, e.g. with 3 codes and index 2, min(2, 3) keeps the index at
        // 2.
        _currentIndex.value = min(
            redemption.value?.uniqueRedemptionCode?.codes?.size?.minus(1) ?: 0,
            (_currentIndex.value?.plus(1) ?: 0)
        )
    }

    fun openRedemptionLink() {
        _link.value?.let { link ->
            _eventOpenLink.value = link.localize()
        }
    }

    fun previousRedemptionCode() {
        // Unlike moving forward, a blocked move back emits no failure event.
        if (_previousEnabled.value == false) {
            return
        }
        _previousIndex.value = _currentIndex.value
        // Clamped at zero so moving back from the first code stays at index 0.
        _currentIndex.value = max(0, (_currentIndex.value?.minus(1) ?: 0))
    }

    private fun updateForIndex(index: Int) {
        redemption.value?.uniqueRedemptionCode?.codes?.takeIf { index in it.indices }?.let { codes ->
            _currentRedemptionCode.value = codes[index]
            // One-based counter, e.g. index 2 of 5 codes gives (3, 5).
            _quantity.value = Pair((index + 1), codes.size)
            // Forward is allowed only after the current code is used, and back only while it is
            // unused, so marking a code used swaps which direction is enabled.
            _nextEnabled.value = codes[index].used
            _previousEnabled.value = !codes[index].used
            _nextVisible.value = index < codes.size - 1
            _previousVisible.value = index > 0
        }
    }
}
