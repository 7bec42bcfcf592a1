/*
 * Holds a shop's translated name, address and opening hours plus a phone string, all nullable,
 * with value equality and hashing over the four fields. writeToParcel treats each translation list
 * the same way: a 0 for null, otherwise ParcelUtils.writeFlaggedSizeAndIterate with flag 1 and
 * then every element through writeParcelable.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import app.profile.question.ParcelCreator
import api.Translation
import com.google.gson.annotations.SerializedName

class RewardShop(
		@field:SerializedName("name")
		val name: List<Translation>? = emptyList(),
		@field:SerializedName("address")
		val address: List<Translation>? = emptyList(),
		@field:SerializedName("tel")
		val phone: String? = null,
		@field:SerializedName("opening_hour")
		val officeHours: List<Translation>? = emptyList()
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is RewardShop) return false

		if (name != other.name) return false
		if (address != other.address) return false
		if (phone != other.phone) return false
		if (officeHours != other.officeHours) return false

		return true
	}

	override fun hashCode(): Int {
		// Null fields add 0, so hashing needs no null checks elsewhere.
		var result = name?.hashCode() ?: 0
		result = 31 * result + (address?.hashCode() ?: 0)
		result = 31 * result + (phone?.hashCode() ?: 0)
		result = 31 * result + (officeHours?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "RewardShop(name=$name, address=$address, phone=$phone, officeHour=$officeHours)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (name == null) {
			out.writeInt(0)
		}
		else {
			val iterator = ParcelUtils.writeFlaggedSizeAndIterate(out, 1, name)
			while (iterator.hasNext()) {
				// writeParcelable records each element's class name with it, so the reader can
				// rebuild the items without knowing their type in advance.
				out.writeParcelable(iterator.next() as Parcelable, flags)
			}
		}

		if (address == null) {
			out.writeInt(0)
		}
		else {
			val iterator = ParcelUtils.writeFlaggedSizeAndIterate(out, 1, address)
			while (iterator.hasNext()) {
				out.writeParcelable(iterator.next() as Parcelable, flags)
			}
		}

		out.writeString(phone)

		if (officeHours == null) {
			out.writeInt(0)
		}
		else {
			val iterator = ParcelUtils.writeFlaggedSizeAndIterate(out, 1, officeHours)
			while (iterator.hasNext()) {
				out.writeParcelable(iterator.next() as Parcelable, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RewardShop> = ParcelCreator(29)
	}
}
