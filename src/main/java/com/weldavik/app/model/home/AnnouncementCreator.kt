package com.weldavik.app.model.home

import android.os.Parcel
import android.os.Parcelable
import com.tormera.api_utils.model.Translation

/**
 * Rebuilds an Announcement in the order writeToParcel wrote it: the id, the key, then the headline
 * and body lists (a 0 for null, else a 1, the size and the translations).
 */
class AnnouncementCreator : Parcelable.Creator<Announcement> {

    override fun createFromParcel(parcel: Parcel): Announcement =
        Announcement(parcel.readInt(), parcel.readString(), readTranslations(parcel), readTranslations(parcel))

    override fun newArray(size: Int): Array<Announcement?> = arrayOfNulls(size)

    private fun readTranslations(parcel: Parcel): List<Translation>? =
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! }
}
