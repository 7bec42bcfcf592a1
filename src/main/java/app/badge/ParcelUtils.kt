package app.badge

import android.os.Parcel
import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import java.util.Date

/**
 * Shared steps of the hand-written Parcelable classes: a nullable field is written as a marker
 * int (1 when present) followed by its value; a list as the marker, then its size, then its
 * items through the iterator these return.
 */
object ParcelUtils {

    @JvmStatic
    fun writeBooleanFlag(out: Parcel, flag: Int, value: Boolean) {
        out.writeInt(flag)
        out.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeNonNullValue(out: Parcel, flag: Int, value: Boolean) = writeBooleanFlag(out, flag, value)

    @JvmStatic
    fun writeIntegerFlag(out: Parcel, flag: Int, value: Int) {
        out.writeInt(flag)
        out.writeInt(value)
    }

    @JvmStatic
    fun <T> writeListIterator(out: Parcel, flag: Int, list: List<T>): Iterator<T> {
        out.writeInt(flag)
        out.writeInt(list.size)
        return list.iterator()
    }

    @JvmStatic
    fun <T> writeListAndIterator(out: Parcel, flag: Int, list: List<T>): Iterator<T> = writeListIterator(out, flag, list)

    @JvmStatic
    fun <T : Parcelable> flaggedParcelIterator(out: Parcel, flag: Int, list: List<T>): List<T> {
        out.writeInt(flag)
        out.writeInt(list.size)
        return list
    }

    /**
     * Writes the size of a list that is always present; the items follow.
     */
    @JvmStatic
    fun <T : Parcelable> parcelIterator(list: List<T>, out: Parcel): List<T> {
        out.writeInt(list.size)
        return list
    }

    /** Reads what a marker and an Int wrote: null after a 0 marker. */
    @JvmStatic
    fun readFlaggedInt(parcel: Parcel): Int? = if (parcel.readInt() == 0) null else parcel.readInt()

    /** Reads an enum written as a marker and its name: null after a 0 marker. */
    inline fun <reified E : Enum<E>> readFlaggedEnum(parcel: Parcel): E? =
        if (parcel.readInt() == 0) null else enumValueOf<E>(parcel.readString()!!)

    /** Reads a list written as a marker, its size and its items: null after a 0 marker. */
    @JvmStatic
    fun <T> readFlaggedList(parcel: Parcel, item: (Parcel) -> T): List<T>? =
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { item(parcel) }

    @JvmStatic
    fun readTranslation(parcel: Parcel): Translation =
        parcel.readParcelable(Translation::class.java.classLoader)!!

    @JvmStatic
    fun readDate(parcel: Parcel): Date? = parcel.readSerializable() as Date?
}
