package com.weldavik.app.model.inbox

import android.os.Parcel
import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * Rebuilds an InboxMessage in the order writeToParcel wrote it: the two strings, the headline and
 * body lists (a size, then the translations), the date, the read flag, the image, a presence int
 * before the action, and the three view-state flags.
 */
class InboxMessageCreator : Parcelable.Creator<InboxMessage> {

    override fun createFromParcel(parcel: Parcel): InboxMessage {
        val id = parcel.readString()!!
        val typeString = parcel.readString()!!
        val headline = readTranslations(parcel)
        val body = readTranslations(parcel)
        val createdAt = parcel.readSerializable() as Date
        val isRead = parcel.readInt() != 0
        val image = parcel.readString()
        val action = if (parcel.readInt() == 0) null else parcelableCreator<InboxAction>().createFromParcel(parcel)
        return InboxMessage(id, typeString, headline, body, createdAt, isRead, image, action,
            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<InboxMessage?> = arrayOfNulls(size)

    private fun readTranslations(parcel: Parcel): List<Translation> =
        List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! }
}
