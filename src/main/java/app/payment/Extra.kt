package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import K7.b_2

data class Extra<T : Parcelable>(
    @b_2("locale") val locale: String,
    @b_2("message") val message: T
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locale)
        // writeParcelable also writes the class name, so the reader can restore message whatever T
        // is.
        dest.writeParcelable(message, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Extra<*>> = ParcelCreator(5) as Parcelable.Creator<Extra<*>>
    }
}
