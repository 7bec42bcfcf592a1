/*
 * Describes queue settings taken from JSON plus a session start time, with helpers that turn the
 * stored durations into milliseconds. Parcelling writes the fields in a fixed order, and the
 * Parcel constructor reads them back in the same order. The optional message list gets a presence
 * flag and a count, and each Translation is written with writeParcelable.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import json.JsonFieldName
import java.util.Date

data class AppQueue(
    @JsonFieldName("queue_domain")
    val url: String,
    @JsonFieldName("queue_enable")
    val enabled: Boolean,
    @JsonFieldName("queue_session_enable")
    val sessionEnabled: Boolean,
    /**
     * Duration in sec
     */
    @JsonFieldName("queue_session_timeout")
    val sessionDurationInSec: Long,
    /**
     * Duration in min
     */
    @JsonFieldName("queue_alert_interval")
    val sessionAlertDurationInMin: Long,
    @JsonFieldName("queue_token")
    val token: String?,
    @JsonFieldName("queue_passcode")
    val passcodeRef: Int,
    @JsonFieldName("queue_message")
    val message: List<Translation>?, // it can be null
    val sessionStartAt: Date?
) : Parcelable {
    /**
     * Mirrors writeToParcel; token may come back null, and sessionStartAt is read with
     * readSerializable and cast, so a written null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else arrayListOf<Translation>().apply {
            // Each element was written with its class name, so readParcelable needs Translation's
            // class loader to rebuild it.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<Translation>(Translation::class.java.classLoader)!!)
            }
        },
        parcel.readSerializable() as Date?
    )

    /**
     * Minutes to milliseconds: 5 min → 5 × 1000 × 60 = 300000 ms.
     */
    fun getSessionAlertDuration(): Long = sessionAlertDurationInMin * 1000 * 60
    /**
     * Seconds to milliseconds: 90 s → 90000 ms.
     */
    fun getSessionDuration(): Long = sessionDurationInSec * 1000

    override fun toString(): String {
        return "AppQueue(" +
                "url=$url, " +
                "enabled=$enabled, " +
                "sessionEnabled=$sessionEnabled, " +
                "sessionDurationInSec=$sessionDurationInSec, " +
                "sessionAlertDurationInMin=$sessionAlertDurationInMin, " +
                "token=$token, " +
                "passcodeRef=$passcodeRef, " +
                "message=$message, " +
                "sessionStartAt=$sessionStartAt" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (sessionEnabled) 1 else 0)
        parcel.writeLong(sessionDurationInSec)
        parcel.writeLong(sessionAlertDurationInMin)
        parcel.writeString(token)
        parcel.writeInt(passcodeRef)
        // A null list writes a single 0, while an empty list writes 1 then 0, so the two stay
        // distinct after a round trip.
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(message.size)
            message.forEach { parcel.writeParcelable(it, flags) }
        }
        parcel.writeSerializable(sessionStartAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppQueue> {
        override fun createFromParcel(parcel: Parcel): AppQueue {
            return AppQueue(parcel)
        }

        override fun newArray(size: Int): Array<AppQueue?> {
            return arrayOfNulls(size)
        }
    }
}
