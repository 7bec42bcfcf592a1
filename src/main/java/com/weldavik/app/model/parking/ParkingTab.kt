/*
 * Holds one parking tab decoded by Gson from JSON whose left and right column keys map onto the
 * primary and secondary properties, and is Parcelable so it can travel between Android components.
 */
package com.weldavik.app.model.parking

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Text fields are lists of Translation entries rather than single strings, and a key absent from
 * the JSON leaves its nullable property null, so readers must check before use.
 */
@Parcelize
data class ParkingTab(
    @SerializedName("id") val id: Int,
    @SerializedName("key") val key: String,
    @SerializedName("title") val headline: List<Translation>? = null,
    @SerializedName("left_column_title") val primarySectionHeadline: List<Translation>? = null,
    @SerializedName("right_column_title") val secondarySectionHeadline: List<Translation>? = null,
    @SerializedName("left_column_content") val primarySectionBody: List<Translation>? = null,
    @SerializedName("right_column_content") val secondarySectionBody: List<Translation>? = null,
    @SerializedName("left_parking_prices") val primaryPrices: List<ParkingPrices>? = null,
    @SerializedName("right_parking_prices") val secondaryPrices: List<ParkingPrices>? = null,
    @SerializedName("extra_column_content") val extra: List<Translation>? = null,
    @SerializedName("image") val image: String? = null
) : Parcelable {

    /**
     * One row in a column's price list, with day, hour and price each given as translations; every
     * field, including id, may be null.
     */
    @Parcelize
    data class ParkingPrices(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("day_of_week") val dayOfWeek: List<Translation>? = null,
        @SerializedName("hour") val hour: List<Translation>? = null,
        @SerializedName("price") val prices: List<Translation>? = null
    ) : Parcelable
}
