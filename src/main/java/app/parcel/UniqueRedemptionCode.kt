package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.enums.CodeType
import K7.b_2
import java.util.Date

data class UniqueRedemptionCode(
		@field:b_2("id")
		val id: Int,
		@field:b_2("type")
		val type: CodeType,
		@field:b_2("format")
		val format: String,
		@field:b_2("code")
		val code: String,
		@field:b_2("used")
		val used: Boolean,
		@field:b_2("expire_at")
		val expireAt: Date
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		// CodeType is written by name, so renaming a constant changes the parcelled form.
		out.writeString(type.name)
		out.writeString(format)
		out.writeString(code)

		out.writeInt(if (used) 1 else 0)

		// expireAt is Java-serialized rather than written as a timestamp.
		out.writeSerializable(expireAt)
	}

	/**
	 * copy is shallow, and every other field keeps the same reference.
	 */
	fun withUsed(used: Boolean): UniqueRedemptionCode {
		return copy(used = used)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UniqueRedemptionCode> = RedemptionCodeCreator(0)
	}
}
