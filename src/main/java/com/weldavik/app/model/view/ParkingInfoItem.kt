/*
 * Sealed set of parking information rows, each with an optional headline: plain text, a price row
 * with primary and secondary text, or a bare section heading.
 */
package com.weldavik.app.model.view

sealed class ParkingInfoItem(
    open val headline: String? = null,
) {

    class TextItem(
        override val headline: String? = null,
        val bodyText: String? = null,
    ) : ParkingInfoItem(headline)

    class PricesItem(
        override val headline: String? = null,
        val primaryText: String? = null,
        val secondaryText: String? = null,
    ) : ParkingInfoItem(headline)

    class SectionItem(
        override val headline: String? = null,
    ) : ParkingInfoItem(headline)
}
