/*
 * Adds Double validation that takes the bounds alongside the value.
 */
package com.weldavik.app.validator.base

import com.tormera.app_utils.general.validator.IValidator

interface IRangeValidator: IValidator<Double> {

    fun validate(reference: Double, minValue: Double, maxValue: Double): Boolean
}
