package parceling

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import com.weldavik.app.model.badges.BadgeLocation
import com.weldavik.app.model.store.Store

/**
 * Rebuilds a BadgeLocation in the order its writeToParcel writes the fields.
 */
class BadgeLocationCreator : Parcelable.Creator<BadgeLocation> {
    override fun createFromParcel(parcel: Parcel) = BadgeLocation(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        ParcelUtils.readFlaggedList(parcel, ParcelUtils::readTranslation),
        ParcelUtils.readFlaggedList(parcel, ParcelUtils::readTranslation),
        if (parcel.readInt() == 0) null else Store.StoreAddress.CREATOR.createFromParcel(parcel),
        ParcelUtils.readFlaggedList(parcel) { Store.StoreOpeningHour.CREATOR.createFromParcel(it) },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<BadgeLocation>(size)
}
