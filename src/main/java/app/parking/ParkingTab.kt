/*
 * Models a parking information tab decoded from JSON. It has a title, left and right column
 * headings, bodies and price tables (named primary and secondary here), an extra column and an
 * image reference, and all of these are optional except id and key. writeToParcel serialises them
 * in declaration order. Nested ParkingPrices rows are written inline by their own writeToParcel,
 * so a reader must parse exactly this layout.
 */
package app.parking

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import com.fasterxml.jackson.annotation.JsonProperty

data class ParkingTab(
  @JsonProperty("id") val id: Int,
  @JsonProperty("key") val key: String,
  @JsonProperty("title") val headline: List<Translation>?,
  @JsonProperty("left_column_title") val primarySectionHeadline: List<Translation>?,
  @JsonProperty("right_column_title") val secondarySectionHeadline: List<Translation>?,
  @JsonProperty("left_column_content") val primarySectionBody: List<Translation>?,
  @JsonProperty("right_column_content") val secondarySectionBody: List<Translation>?,
  @JsonProperty("left_parking_prices") val primaryPrices: List<ParkingPrices>?,
  @JsonProperty("right_parking_prices") val secondaryPrices: List<ParkingPrices>?,
  @JsonProperty("extra_column_content") val extra: List<Translation>?,
  @JsonProperty("image") val image: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    // Neither key nor image gets a presence flag, because writeString itself accepts a null
    // string.
    out.writeString(key)
    // Each list is written as a 0/1 presence flag, then its size and items
    if (headline == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(headline.size)
      for (item in headline) {
        out.writeParcelable(item, flags)
      }
    }
    if (primarySectionHeadline == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(primarySectionHeadline.size)
      for (item in primarySectionHeadline) {
        out.writeParcelable(item, flags)
      }
    }
    if (secondarySectionHeadline == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(secondarySectionHeadline.size)
      for (item in secondarySectionHeadline) {
        out.writeParcelable(item, flags)
      }
    }
    if (primarySectionBody == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(primarySectionBody.size)
      for (item in primarySectionBody) {
        out.writeParcelable(item, flags)
      }
    }
    if (secondarySectionBody == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(secondarySectionBody.size)
      for (item in secondarySectionBody) {
        out.writeParcelable(item, flags)
      }
    }
    if (primaryPrices == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(primaryPrices.size)
      // Unlike the Translation lists, price rows are written inline without writeParcelable's
      // class-name header, so the size count is their only framing and a reader has to decode each
      // row field by field in ParkingPrices' order.
      for (item in primaryPrices) {
        item.writeToParcel(out, flags)
      }
    }
    if (secondaryPrices == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(secondaryPrices.size)
      for (item in secondaryPrices) {
        item.writeToParcel(out, flags)
      }
    }
    if (extra == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(extra.size)
      for (item in extra) {
        out.writeParcelable(item, flags)
      }
    }
    // image is the last value, written as a nullable string after the extra column's list.
    out.writeString(image)
  }

  /**
   * One row of a price table: an optional id plus day-of-week, hour and price translations, each
   * written behind its own 0/1 presence flag.
   */
  data class ParkingPrices(
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("day_of_week") val dayOfWeek: List<Translation>? = null,
    @JsonProperty("hour") val hour: List<Translation>? = null,
    @JsonProperty("price") val prices: List<Translation>? = null
  ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      if (id == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        // A present id of 42 becomes 1 then 42, while a null id is a lone 0, so a reader must
        // check the flag before reading the value.
        out.writeInt(id)
      }
      if (dayOfWeek == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(dayOfWeek.size)
        for (item in dayOfWeek) {
          out.writeParcelable(item, flags)
        }
      }
      if (hour == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(hour.size)
        for (item in hour) {
          out.writeParcelable(item, flags)
        }
      }
      if (prices == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(prices.size)
        for (item in prices) {
          out.writeParcelable(item, flags)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR = SectionItemCreator()
    }
  }

  companion object {
    @JvmField
    val CREATOR = SectionCreator()
  }
}
