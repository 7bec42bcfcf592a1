package com.weldavik.app.formatter

import com.weldavik.app.formatter.base.IFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * CurrencyFormatter
 *
 * Converts and formats a provided currency.
 */
class CurrencyFormatter: IFormatter<Double, String> {

    /* Properties */

    /**
     * prefix
     *
     * The symbol to be used for the currency.
     */
    private var prefix: String = "$"

    /**
     * decimalPlace
     *
     * Number of decimal places to use.
     */
    private val decimalPlace = 2


    /* Methods */

    /**
     * format
     *
     * Formats a double value to a currency string.
     */
    override fun format(value: Double): String {
        return formatDecimal(BigDecimal.valueOf(value).let { if (it.scale() < 1) it.setScale(1) else it }.toPlainString())
    }

    /**
     * formatDecimal
     *
     * Parses a string as a decimal number and formats it.
     */
    private fun formatDecimal(value: String): String {

        // A lone decimal point has no digits to parse and BigDecimal would reject it, so only the
        // currency symbol is returned.
        if (value == ".") return prefix

        val numberDouble = BigDecimal(value)
        // Decimal places follow the input but are capped at two. For example, "1234.5" gives the
        // pattern "$#,###.0" and the result "$1,234.5".
        val formatterPattern = "${prefix}#,###.${getDecimalPattern(value)}"
        val formatter = DecimalFormat(formatterPattern, DecimalFormatSymbols(Locale.ENGLISH))

        // Extra digits are cut off, not rounded, so 1.239 formats as "$1.23".
        formatter.roundingMode = RoundingMode.DOWN

        val total = formatter.format(numberDouble)
        // The pattern has no required integer digit, so a value such as 0.5 formats as "$.5".
        // A "0" is put between the symbol and the point, so it reads "$0.5".
        val extra = total.take(2)

        return if (extra == "$prefix.") "$prefix" + "0" + total.drop(1) else total
    }

    /**
     * getDecimalPattern
     *
     * Returns the pattern of zeros for the decimals used in the format.
     */
    private fun getDecimalPattern(str: String) : String {

        // This counts the characters after the first point. For "12.5" it is 4 - 2 - 1 = 1.
        val digits = str.length - str.indexOf(".") - 1
        val decimalPattern = StringBuilder()
        var index = 0
        // The loop stops at whichever is smaller, the input's decimals or decimalPlace.
        while (index < digits && index < decimalPlace) {
            decimalPattern.append("0")
            index++
        }
        return decimalPattern.toString()
    }
}
