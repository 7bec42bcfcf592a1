/*
 * Groups translated guidelines, an optional translated URL list and a list of redemption codes.
 * writeToParcel writes the guideline and URL lists with writeParcelable per element but writes
 * each code inline through UniqueRedemptionCode.writeToParcel, so a reader must handle the two
 * element styles differently; withCodes returns a copy holding a new code list.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import api.Translation
import com.google.gson.annotations.SerializedName

data class UniqueRedemptionCodeInfo(
		@field:SerializedName("guide")
		val guideline: List<Translation>,
		@field:SerializedName("url")
		val url: List<Translation>?,
		@field:SerializedName("code_list")
		val codes: List<UniqueRedemptionCode>
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		val guidelineIterator = ParcelUtils.writeSizeAndIterate(guideline, out)
		while (guidelineIterator.hasNext()) {
			out.writeParcelable(guidelineIterator.next() as Parcelable, flags)
		}

		// Only the URL list can be null and written as a single 0; guideline and codes are
		// non-null and always go through writeSizeAndIterate.
		if (url == null) {
			out.writeInt(0)
		}
		else {
			val urlIterator = ParcelUtils.writeFlaggedSizeAndIterate(out, 1, url)
			while (urlIterator.hasNext()) {
				out.writeParcelable(urlIterator.next() as Parcelable, flags)
			}
		}

		val codeIterator = ParcelUtils.writeSizeAndIterate(codes, out)
		while (codeIterator.hasNext()) {
			(codeIterator.next() as UniqueRedemptionCode).writeToParcel(out, flags)
		}
	}

	fun withCodes(codes: List<UniqueRedemptionCode>): UniqueRedemptionCodeInfo {
		return copy(codes = codes)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UniqueRedemptionCodeInfo> = RedemptionCodeCreator(1)
	}
}
