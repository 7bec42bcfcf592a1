/*
 * Holds a URL and a success flag from JSON in mutable fields, and parcels them as a nullable
 * string plus a flagged nullable Boolean.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldName

data class GenericResult(
    @JsonFieldName("url")
    var url: String? = null,
    @JsonFieldName("success")
    var isSuccess: Boolean? = false
) : Parcelable {
    /**
     * Reads the presence int before the value, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GenericResult(url=$url, isSuccess=$isSuccess)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // isSuccess is a var, so Kotlin won't smart-cast it after a null check; copying it to a
        // local makes the check and the read see the same value.
        val success = isSuccess
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GenericResult> {
        override fun createFromParcel(parcel: Parcel): GenericResult {
            return GenericResult(parcel)
        }

        override fun newArray(size: Int): Array<GenericResult?> {
            return arrayOfNulls(size)
        }
    }
}
