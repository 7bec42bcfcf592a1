package parceling

import android.os.Parcel
import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.weldavik.app.model.badges.BadgeLocation
import com.weldavik.app.model.store.Store

/**
 * Reads a BadgeLocation back in the order its writeToParcel wrote it. A nullable part is preceded
 * by a 0 (null) or 1 (present) int; a list then gives its size and its items.
 */
class BadgeLocationCreator : Parcelable.Creator<BadgeLocation> {

    override fun createFromParcel(parcel: Parcel): BadgeLocation = BadgeLocation(
        badgeId = parcel.readInt(),
        id = parcel.readInt(),
        checked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        image = parcel.readString(),
        headline = readTranslations(parcel),
        body = readTranslations(parcel),
        address = if (parcel.readInt() == 0) null else Store.StoreAddress.CREATOR.createFromParcel(parcel),
        openingHours = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Store.StoreOpeningHour.CREATOR.createFromParcel(parcel) },
        code = parcel.readString(),
        enabled = parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<BadgeLocation?> = arrayOfNulls(size)

    private fun readTranslations(parcel: Parcel): List<Translation>? =
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! }
}
