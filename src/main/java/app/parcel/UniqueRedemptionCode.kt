/*
 * Represents one redemption code with its type, format, value, used flag and expiry, mapped from
 * JSON by Gson and parceled field by field, with the enum written as its name and the Date through
 * Java serialization; withUsed gives a copy with only the used flag changed.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.enums.CodeType
import com.google.gson.annotations.SerializedName
import java.util.Date

data class UniqueRedemptionCode(
		@field:SerializedName("id")
		val id: Int,
		@field:SerializedName("type")
		val type: CodeType,
		@field:SerializedName("format")
		val format: String,
		@field:SerializedName("code")
		val code: String,
		@field:SerializedName("used")
		val used: Boolean,
		@field:SerializedName("expire_at")
		val expireAt: Date
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeString(type.name)
		out.writeString(format)
		out.writeString(code)

		out.writeInt(if (used) 1 else 0)

		out.writeSerializable(expireAt)
	}

	fun withUsed(used: Boolean): UniqueRedemptionCode {
		return copy(used = used)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UniqueRedemptionCode> = RedemptionCodeCreator(0)
	}
}
