/*
 * Wraps a nullable referral total that defaults to 0, and @JvmOverloads also gives Java a
 * no-argument constructor. In the parcel, a null total is a single int 0; otherwise the helper is
 * called with marker 1 and the value.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import app.badge.TypedParcelCreator

data class UserReferral @JvmOverloads constructor(
    @field:com.google.gson.annotations.SerializedName("total") val total: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        total?.let { ParcelUtils.writeNullableInt(out, 1, it) } ?: out.writeInt(0)
    }

    companion object {

        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<UserReferral> = TypedParcelCreator(21)
    }
}
