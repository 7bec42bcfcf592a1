/*
 * Yields the extra translations of the parking's first "touchlessparking" tab, or null when there
 * is no such tab.
 */
package com.weldavik.app.viewModel

import androidx.arch.core.util.Function
import com.tormera.api_utils.model.Translation
import com.weldavik.app.model.parking.Parking

class SpecialMapFunction : Function<Parking, List<Translation>?> {
    override fun apply(input: Parking): List<Translation>? =
        input.tabs?.firstOrNull { it.key == "touchlessparking" }?.extra
}
