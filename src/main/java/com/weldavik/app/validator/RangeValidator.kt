/*
 * Accepts a value within inclusive min..max bounds and fails while either bound is unset. The
 * three-argument overload stores both bounds in the fields, so they stay in place for later calls.
 */
package com.weldavik.app.validator

import com.weldavik.app.validator.base.IRangeValidator

class RangeValidator: IRangeValidator {

    var minValue: Double? = null
    var maxValue: Double? = null

    override fun validate(value: Double): Boolean {
        return minValue?.let { min ->
            maxValue?.let { max ->
                (min..max).contains(value)
            }
        } ?: false
    }

    override fun validate(reference: Double, minValue: Double, maxValue: Double): Boolean {
        this.maxValue = maxValue
        this.minValue = minValue
        return validate(reference)
    }
}
