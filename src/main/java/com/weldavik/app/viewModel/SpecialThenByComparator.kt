package com.weldavik.app.viewModel

import com.weldavik.app.model.parking.Car
import java.util.Comparator

/**
 * Compares with the given comparator first and falls back to the registration plate as secondary sort
 */
class SpecialThenByComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        // Elements must be Car; compareValues orders a null plate before any non-null plate.
        return if (result == 0) compareValues((o1 as Car).registrationPlate, (o2 as Car).registrationPlate)
        else result
    }
}
