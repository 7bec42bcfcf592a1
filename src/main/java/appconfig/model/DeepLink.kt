/*
 * Carries link attributes read from JSON, with defaults so it can be built empty. It parcels them
 * as two nullable strings and two flagged nullable Booleans.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldName

/**
 * The Booleans default to false rather than null, yet null is still accepted and survives
 * parcelling.
 */
data class DeepLink(
    @JsonFieldName("~referring_link")
    val referringLink: String? = null,
    @JsonFieldName("+non_branch_link")
    val nonBranchLink: String? = null,
    @JsonFieldName("+clicked_branch_link")
    val isUserClicked: Boolean? = false,
    @JsonFieldName("+is_first_session")
    val isFirstSession: Boolean? = false
) : Parcelable {
    /**
     * Each Boolean reads a presence int first and only then its value, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DeepLink(referringLink=$referringLink, nonBranchLink=$nonBranchLink, " +
                "isUserClicked=$isUserClicked, isFirstSession=$isFirstSession)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referringLink)
        parcel.writeString(nonBranchLink)
        // Encoding: null → 0; true → 1, 1; false → 1, 0. The reader therefore consumes one or two
        // ints per field.
        if (isUserClicked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserClicked) 1 else 0)
        }
        if (isFirstSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstSession) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeepLink> {
        override fun createFromParcel(parcel: Parcel): DeepLink {
            return DeepLink(parcel)
        }

        override fun newArray(size: Int): Array<DeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
