/*
 * Models a parking entry with an id, optional tab and location lists and optional terms, all
 * mapped from JSON by Gson and parcelable. Each nullable member is written behind a 0/1 presence
 * flag, and each list as a count followed by its items. The nested ParkingTnc writes its
 * translated items with writeParcelable, whereas Parking writes its own children inline through
 * their writeToParcel.
 */
package app.parking

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import com.google.gson.annotations.SerializedName

internal class Parking(@field:SerializedName("id") val id: Int,
                       @field:SerializedName("tabs") val tabs: List<ParkingTab>?,
                       @field:SerializedName("locations") val locations: List<ParkingLocation>?,
                       @field:SerializedName("tnc") val tnc: ParkingTnc?) : Parcelable {
    /**
     * title has no SerializedName, so Gson reads it from the key named after the field. Both lists
     * are non-null, and equals compares them element by element.
     */
    class ParkingTnc(@JvmField val title: List<@JvmSuppressWildcards Translation>,
                     @field:SerializedName("body") val body: List<@JvmSuppressWildcards Translation>
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = ItemPairCreator()
        }

        override fun describeContents(): Int = 0;

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParkingTnc) return false

            if (title != other.title) return false
            if (body != other.body) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + body.hashCode()
            return result
        }

        override fun toString(): String {
            return "ParkingTnc(title=$title, body=$body)"
        }

        // Each list is written as its size followed by its elements
        override fun writeToParcel(out: Parcel, p1: Int) {
            out.writeInt(title.size)
            // writeParcelable also records each item's class name ahead of its content, so reading
            // needs a class loader that can resolve Translation.
            title.forEach { out.writeParcelable(it, p1); }
            out.writeInt(body.size)
            body.forEach { out.writeParcelable(it, p1); }
        }

    }

    companion object {
        @JvmField
        val CREATOR = ItemListCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Parking) return false

        if (id != other.id) return false
        if (tabs != other.tabs) return false
        if (locations != other.locations) return false
        if (tnc != other.tnc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (tabs?.hashCode() ?: 0)
        result = 31 * result + (locations?.hashCode() ?: 0)
        result = 31 * result + (tnc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Parking(id=$id, tabs=$tabs, locations=$locations, tnc=$tnc)"
    }


    override fun describeContents(): Int = 0;

    /**
     * For each list, null writes a single 0 while an empty list writes 1 then 0, so the two stay
     * distinguishable. Two tabs write 1, 2 and then both tabs.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeInt(id)
        if (tabs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tabs.size)
            tabs.forEach { it.writeToParcel(out, p1) }
        }
        if (locations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(locations.size)
            locations.forEach { it.writeToParcel(out, p1) }
        }
        if (tnc == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The terms go in inline after the flag rather than through writeParcelable, so no
            // class name precedes them.
            tnc.writeToParcel(out, p1)
        }
    }
}
