package com.weldavik.app.viewModel

import com.weldavik.app.model.general.Category
import kotlin.ranges.IntRange

/**
 * Reward filter data class
 * @property points: filter by points used to reward
 * @property price: filter by price used to reward
 * @property categories: filter by the reward categories
 */
class RewardFilter(
    val points: IntRange = 0..0,
    val price: IntRange = 0..0,
    val categories: List<Category> = listOf()
)
