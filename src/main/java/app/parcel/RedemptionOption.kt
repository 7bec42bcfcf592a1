/*
 * Describes one redemption choice as an id with a points amount and a dollars amount, plus mutable
 * selection and availability flags; only the three constructor values take part in equality,
 * hashing and parceling.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.profile.question.ParcelCreator
import com.google.gson.annotations.SerializedName

class RedemptionOption(
		@field:SerializedName("id")
		val id: Int,
		@field:SerializedName("points")
		val points: Int,
		@field:SerializedName("dollars")
		val dollars: Int
) : Parcelable {

	/**
	 * Not written to the Parcel and ignored by equals and hashCode, so an option rebuilt from a
	 * Parcel starts with the defaults false and true.
	 */
	var isSelected = false
	var isAvailable = true

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is RedemptionOption) return false

		if (id != other.id) return false
		if (points != other.points) return false
		if (dollars != other.dollars) return false

		return true
	}

	/**
	 * Combines the fields with multiplier 31; e.g. id 1, points 2, dollars 3 gives (1*31+2)*31+3 =
	 * 1026.
	 */
	override fun hashCode(): Int {
		var result = id
		result = 31 * result + points
		result = 31 * result + dollars
		return result
	}

	override fun toString(): String {
		return "RedemptionOption(id=$id, point=$points, price=$dollars)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeInt(points)
		out.writeInt(dollars)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RedemptionOption> = ParcelCreator(26)
	}
}
