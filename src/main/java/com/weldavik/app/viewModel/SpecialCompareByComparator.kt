/*
 * Orders cars by parking drive-in time. Null times are left to the given Date comparator, and
 * every element must be a Car.
 */
package com.weldavik.app.viewModel

import com.weldavik.app.model.parking.Car
import java.util.Comparator
import java.util.Date

class SpecialCompareByComparator<T>(val comparator: Comparator<Date?>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return comparator.compare((o1 as Car).parkingInfo?.driveInTime, (o2 as Car).parkingInfo?.driveInTime)
    }
}
