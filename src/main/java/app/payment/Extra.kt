/*
 * Pairs a locale string with a Parcelable message of any type and writes them in that order. The
 * CREATOR from ParcelCreator must read them back in the same order.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName

data class Extra<T : Parcelable>(
    @SerializedName("locale") val locale: String,
    @SerializedName("message") val message: T
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locale)
        // writeParcelable stores the message's class with it, so the reader can rebuild the
        // concrete type.
        dest.writeParcelable(message, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Extra<*>> = ParcelCreator(5) as Parcelable.Creator<Extra<*>>
    }
}
