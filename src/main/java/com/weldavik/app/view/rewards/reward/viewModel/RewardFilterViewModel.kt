/*
 * Holds three observable filter values (a points range, a price range and the chosen categories),
 * each empty until something sets it.
 */
package com.weldavik.app.view.rewards.reward.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weldavik.app.model.general.Category

import kotlin.ranges.IntRange

class RewardFilterViewModel : ViewModel() {
    val points = MutableLiveData<IntRange>()
    val price = MutableLiveData<IntRange>()
    val selectedCategories = MutableLiveData<List<Category>>()
}
