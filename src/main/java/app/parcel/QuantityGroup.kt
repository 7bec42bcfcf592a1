/*
 * Pairs a quantity with a Gson-mapped date and writes both to a Parcel, the int first and then the
 * Date through Java serialization.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.profile.question.ParcelCreator
import com.google.gson.annotations.SerializedName
import java.util.Date

data class QuantityGroup(
		@field:SerializedName("quantity")
		val quantity: Int,
		@field:SerializedName("datetime")
		val date: Date
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(quantity)
		out.writeSerializable(date)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<QuantityGroup> = ParcelCreator(24)
	}
}
