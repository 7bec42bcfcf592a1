package com.weldavik.app.model.badges

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.weldavik.app.model.store.Store
import parceling.BadgeLocationCreator
import app.badge.ParcelUtils
import com.tormera.api_utils.model.Translation

@Keep
data class BadgeLocation(
    val badgeId: Int,
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("checked")
    val checked: Boolean? = null,
    @SerializedName("image_url")
    val image: String? = null,
    @SerializedName("title")
    val headline: List<Translation>? = null,
    @SerializedName("content")
    val body: List<Translation>? = null,
    @SerializedName("address")
    val address: Store.StoreAddress? = null,
    @SerializedName("opening_hour")
    val openingHours: List<Store.StoreOpeningHour>? = null,
    @SerializedName("code")
    val code: String? = null,
    val enabled: Boolean = false
) : Parcelable {

    /**
     * Creator is a public static field that must be present
     * in all [android.os.Parcelable] classes. It *must* have the
     * name CREATOR and be typed as [Parcelable.Creator].
     */
    companion object CREATOR : Parcelable.Creator<BadgeLocation> by BadgeLocationCreator()

    /**
     * This method is where the instance of your class is collapsed
     * into the Parcel.
     *
     * Write each of the instances fields to the Parcel.
     **/
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        /**
         * The reading side must consume values in exactly this order and with these types;
         * reordering or inserting a write breaks unparceling.
         */
        writeInt(badgeId)
        writeInt(id)

        /**
         * Nullable fields start with an int flag: 0 means null and nothing else follows.
         */
        if (checked == null) {
            writeInt(0)
        } else {
            ParcelUtils.writeNonNullValue(parcel, 1, checked)
        }

        writeString(image)

        if (headline == null) {
            writeInt(0)
        } else {
            // Elements follow one by one after the list header; each must be Parcelable, or the
            // cast throws.
            ParcelUtils.writeListAndIterator(parcel, 1, headline).run {
                while (hasNext()) {
                    writeParcelable(next() as Parcelable, flags)
                }
            }
        }

        if (body == null) {
            writeInt(0)
        } else {
            ParcelUtils.writeListAndIterator(parcel, 1, body).run {
                while (hasNext()) {
                    writeParcelable(next() as Parcelable, flags)
                }
            }
        }

        if (address == null) {
            writeInt(0)
        } else {
            // Written inline through its own writeToParcel, not writeParcelable, so no class name
            // is stored.
            writeInt(1)
            address.writeToParcel(parcel, flags)
        }

        if (openingHours == null) {
            writeInt(0)
        } else {
            ParcelUtils.writeListAndIterator(parcel, 1, openingHours).run {
                while (hasNext()) {
                    val value = next() as Store.StoreOpeningHour
                    value.writeToParcel(parcel, flags)
                }
            }
        }

        writeString(code)
        /**
         * enabled is not nullable, so it takes no flag: just 1 or 0.
         */
        writeInt(if (enabled) 1 else 0)
    }

    /**
     * No special objects such as file descriptors are written,
     * so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }
}
