package com.weldavik.app.formatter

import org.junit.Assert.assertEquals
import org.junit.Test

/** Fees and prices are shown with at most two decimals, cut off rather than rounded. */
class CurrencyFormatterTest {

    @Test
    fun decimalsAreCutToTwoAndGroupedByThousands() {
        val formatter = CurrencyFormatter()
        assertEquals("$1,234.5", formatter.format(1234.5))
        assertEquals("$1.23", formatter.format(1.239))
        assertEquals("$0.5", formatter.format(0.5))
    }
}
