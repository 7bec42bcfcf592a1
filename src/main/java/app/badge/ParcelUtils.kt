package app.badge

import android.os.Parcel
import android.os.Parcelable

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
}
