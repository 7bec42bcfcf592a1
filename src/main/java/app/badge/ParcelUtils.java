/*
 * Static helpers that Parcelable, toString and hashCode code calls to share repeated steps. Most
 * methods forward to one worker per group. readParcelableInto and createInto append one list item
 * read from a parcel. writeSize and writeFlaggedSize write a list header and hand back the
 * iterator for its items. writeFlaggedInt and writeFlaggedBoolean write a flag and then a value.
 * The string and hash helpers finish a toString or fold one field into a hash. Writes and reads
 * must match in order and count, because a Parcel is read back in sequence.
 */
package app.badge;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import app.lifecycle.observer.SingleUseValue;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Small shared steps of the generated Parcelable, toString and hashCode code: reading one list item
 * from a parcel, writing a list's presence flag and size, writing a nullable value after its 0/1
 * flag, joining texts and posting a one-time event.
 */
public final class ParcelUtils {

    /**
     * Private, so this class of static methods cannot be instantiated from outside.
     */
    private ParcelUtils() {
    }

    // Reading one list item; each returns the next index (index + step).

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int readParcelableInto(Class<?> itemClass, Parcel in, List list, int index, int step) {
        // The item class's loader lets readParcelable find the item's concrete class while
        // unmarshalling. The raw List takes whatever comes back, including null when the parcel
        // held a null Parcelable. The returned index + step drives the caller's loop: index 2 with
        // step 1 gives 3.
        list.add(in.readParcelable(itemClass.getClassLoader()));
        return index + step;
    }

    @SuppressWarnings("rawtypes")
    public static int readClassItem(Class<?> itemClass, Parcel in, List list, int index, int step) {
        return readParcelableInto(itemClass, in, list, index, step);
    }

    @SuppressWarnings("rawtypes")
    public static int readItemsWithClass(Class<?> itemClass, Parcel in, List list, int index, int step) {
        return readParcelableInto(itemClass, in, list, index, step);
    }

    @SuppressWarnings("rawtypes")
    public static int addWithClassLoader(Class<?> itemClass, Parcel in, List list, int index, int step) {
        return readParcelableInto(itemClass, in, list, index, step);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int createInto(Parcelable.Creator<?> creator, Parcel in, List list, int index, int step) {
        // The creator builds the item from the parcel's current position without reading a class
        // name first. The item must therefore have been written as bare fields, as writeToParcel
        // writes them.
        list.add(creator.createFromParcel(in));
        return index + step;
    }

    @SuppressWarnings("rawtypes")
    public static int readCreatorItem(Parcelable.Creator<?> creator, Parcel in, List list, int index, int step) {
        return createInto(creator, in, list, index, step);
    }

    @SuppressWarnings("rawtypes")
    public static int readItemsWithCreator(Parcelable.Creator<?> creator, Parcel in, List list, int index, int step) {
        return createInto(creator, in, list, index, step);
    }

    @SuppressWarnings("rawtypes")
    public static int addFromCreator(Parcelable.Creator<?> creator, Parcel in, List list, int index, int step) {
        return createInto(creator, in, list, index, step);
    }

    // Writing a list: the size, then the caller writes each item from the returned iterator.

    public static <T> Iterator<T> writeSize(Collection<T> list, Parcel out) {
        // The size goes first so the reader knows how many items follow, and the caller must then
        // write exactly that many from the iterator, in order. An empty collection writes 0 and
        // returns an iterator with no items.
        out.writeInt(list.size());
        return list.iterator();
    }

    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> list, Parcel out) {
        return writeSize(list, out);
    }

    public static <T> Iterator<T> writeListSize(Collection<T> list, Parcel out) {
        return writeSize(list, out);
    }

    public static <T> Iterator<T> parcelIterator(Collection<T> list, Parcel out) {
        return writeSize(list, out);
    }

    public static <T> Iterator<T> beginListWrite(Collection<T> list, Parcel out) {
        return writeSize(list, out);
    }

    // A nullable list: the presence flag, the size, then the items from the returned iterator.

    public static <T> Iterator<T> writeFlaggedSize(Parcel out, int flag, Collection<T> list) {
        // The flag is written as given, with no check against the list. The reader then reads the
        // flag, the size and the items, in that order.
        out.writeInt(flag);
        return writeSize(list, out);
    }

    public static <T> Iterator<T> beginListWrite(Parcel out, int flag, Collection<T> list) {
        return writeFlaggedSize(out, flag, list);
    }

    public static <T> Iterator<T> writeFlaggedSizeAndIterate(Parcel out, int flag, Collection<T> list) {
        return writeFlaggedSize(out, flag, list);
    }

    public static <T> Iterator<T> writeListHeader(Parcel out, int flag, Collection<T> list) {
        return writeFlaggedSize(out, flag, list);
    }

    public static <T> Iterator<T> writeListIterator(Parcel out, int flag, Collection<T> list) {
        return writeFlaggedSize(out, flag, list);
    }

    public static <T> Iterator<T> writeListAndIterator(Parcel out, int flag, Collection<T> list) {
        return writeFlaggedSize(out, flag, list);
    }

    public static <T> Iterator<T> flaggedParcelIterator(Parcel out, int flag, Collection<T> list) {
        return writeFlaggedSize(out, flag, list);
    }

    // A nullable value: the presence flag, then the value.

    public static void writeFlaggedInt(Parcel out, int flag, Integer value) {
        out.writeInt(flag);
        // The value is unboxed, so a null value throws NullPointerException after the flag has
        // already been written.
        out.writeInt(value);
    }

    public static void writeIntegerFlag(Parcel out, int flag, Integer value) {
        writeFlaggedInt(out, flag, value);
    }

    public static void writeNullableInt(Parcel out, int flag, Integer value) {
        writeFlaggedInt(out, flag, value);
    }

    public static void writeFlaggedBoolean(Parcel out, int flag, Boolean value) {
        out.writeInt(flag);
        // true is written as 1 and false as 0. A null value throws NullPointerException on
        // unboxing, after the flag.
        out.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanFlag(Parcel out, int flag, Boolean value) {
        writeFlaggedBoolean(out, flag, value);
    }

    public static void writeNullableBoolean(Parcel out, int flag, Boolean value) {
        writeFlaggedBoolean(out, flag, value);
    }

    public static void writeNonNullValue(Parcel out, int flag, Boolean value) {
        writeFlaggedBoolean(out, flag, value);
    }

    /** A nullable Parcelable as a binder call writes it: 0, or 1 and its fields. */
    public static void writeParcelable(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Flags 0 asks for no special write mode. Only the object's fields follow the 1, with
            // no class name, so the reader must use the type's creator, as createInto does.
            value.writeToParcel(out, 0);
        }
    }

    // toString endings: the last value, then the closing text.

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // Appends value and then suffix to the caller's builder and returns the whole text; a null
        // value appends as "null". The builder keeps the added text. A builder holding "Item(id="
        // with 5 and ")" gives "Item(id=5)".
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendField(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    // Three texts joined in order.

    public static String concat(Object first, Object second, Object third) {
        // The leading empty string puts each argument through string conversion, so null shows as
        // "null". The arguments 1, "-", 2 give "1-2".
        return "" + first + second + third;
    }

    public static String join(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String joinWithSeparator(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String wrap(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String buildName(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    // One step of a 31-multiplier hashCode chain: (value's hash + result) * multiplier.

    public static int combineHash(Object value, int result, int multiplier) {
        // A null value throws NullPointerException at hashCode(), and the int arithmetic wraps on
        // overflow. A hash of 5, a result of 0 and a multiplier of 31 give (5 + 0) * 31 = 155.
        return (value.hashCode() + result) * multiplier;
    }

    public static int combineStringHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int hashCodeStep(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int combineBooleanHash(int result, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Result 0, multiplier 31 and
        // true give 1231 * 31 = 38161.
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    // A one-time event: the value wrapped in a SingleUseValue and posted.

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendEvent(Object value, MutableLiveData liveData) {
        // postValue may be called from any thread, and the value is delivered on the main thread.
        // If several posts arrive before that happens, only the last one is dispatched.
        liveData.postValue(new SingleUseValue(value));
    }

    @SuppressWarnings("rawtypes")
    public static void postNotify(Object value, MutableLiveData liveData) {
        sendEvent(value, liveData);
    }
}
