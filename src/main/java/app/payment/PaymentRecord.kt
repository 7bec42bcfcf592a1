/*
 * Represents one payment history entry from JSON and writes it to a Parcel for the
 * ParcelCreator-built CREATOR. Every nullable field except date is preceded by a flag int, 0 for
 * absent and 1 for present. The three translation lists go through ParcelUtils.writeFlaggedSize
 * before their items.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import app.badge.ParcelUtils
import app.parcel.ParcelCreator
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentRecord(
    @SerializedName("info") val type: List<Translation>? = null,
    @SerializedName("title") val name: List<Translation>? = null,
    @SerializedName("content") val content: List<Translation>? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("created_at") val date: Date? = null,
    @SerializedName("extra") val extra: RecordExtra? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeFlaggedSize(dest, 1, type)
            while (iterator.hasNext()) {
                dest.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (name == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeFlaggedSize(dest, 1, name)
            while (iterator.hasNext()) {
                dest.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (content == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeFlaggedSize(dest, 1, content)
            while (iterator.hasNext()) {
                dest.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, an amount of 12.5 is written as the int 1 followed by the double 12.5,
            // while null writes just 0.
            dest.writeDouble(amount)
        }
        // date gets no flag of its own, because writeSerializable accepts null itself. The reader
        // must use readSerializable at this position.
        dest.writeSerializable(date)
        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // extra is written inline without a class name, so the reader must rebuild it directly
            // as a RecordExtra.
            extra.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns a new record with only the creation date replaced and leaves the receiver unchanged.
     */
    fun withCreatedAt(date: Date): PaymentRecord {
        return PaymentRecord(type, name, content, amount, date, extra)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PaymentRecord> = ParcelCreator(9) as Parcelable.Creator<PaymentRecord>
    }
}
