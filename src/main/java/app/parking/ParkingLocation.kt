/*
 * Carries one parking location decoded from JSON (translated name and address, optional
 * coordinates, and the vacancy figure stored as count) and flattens it into an Android Parcel in a
 * fixed field order that any reader must follow.
 */
package app.parking

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import app.happenings.detail.MultiTypeParcelCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ParkingLocation(
  @JsonProperty("name") val name: List<Translation>?,
  @JsonProperty("address") val address: List<Translation>?,
  @JsonProperty("latitude") val latitude: Double?,
  @JsonProperty("longitude") val longitude: Double?,
  @JsonProperty("vacancy") val count: Int
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Nullable values are written as a 0/1 presence flag; lists then carry their size and items
    if (name == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // For two translations this writes 1, then 2, then two parcelables, while a null list is
      // just a single 0.
      out.writeInt(name.size)
      for (item in name) {
        out.writeParcelable(item, flags)
      }
    }
    if (address == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(address.size)
      for (item in address) {
        out.writeParcelable(item, flags)
      }
    }
    if (latitude == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(latitude)
    }
    if (longitude == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(longitude)
    }
    // count is a non-null Int, so it goes out last with no presence flag.
    out.writeInt(count)
  }

  companion object {
    @JvmField
    val CREATOR = MultiTypeParcelCreator(15)
  }
}
