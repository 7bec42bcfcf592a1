/*
 * Models a store parsed from JSON through Gson field keys and passed between Android components as
 * a Parcelable, with nested opening-hour and address types built the same way. Localized texts
 * arrive as lists of Translation and are resolved per Locale by the lookup methods, while
 * displayType and tag turn raw strings and ids into enums each time they are read. writeToParcel
 * and the Parcel constructors form a pair: most non-string nullable fields carry an int marker
 * where 0 means null, and the read order must mirror the write order field for field, including
 * inside StoreAddress and StoreOpeningHour.
 */
package com.weldavik.app.model.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.enums.StoreTag
import com.weldavik.app.model.enums.view.Position
import app.badge.ParcelUtils
import java.util.Date
import java.util.Locale

/**
 * Keep stops shrinking from removing or renaming the class that Gson reflects over, and the
 * SerializedName keys, not the Kotlin names, decide the JSON mapping. As a data class, equals,
 * hashCode and copy cover every constructor property, private ones included.
 */
@Keep
data class Store(
    @SerializedName("id")
    val id: Int,
    @SerializedName("special_label")
    val tagString: String? = null,
    @SerializedName("has_lp_voucher")
    val hasVoucher: Boolean? = null,
    @SerializedName("has_digital_receipt")
    val hasReceipt: Boolean? = null,
    @SerializedName("cover_url")
    val image: String? = null,
    @SerializedName("address")
    val address: StoreAddress? = null,
    @SerializedName("store_name")
    val nameTranslation: List<Translation>? = null,
    @SerializedName("store_category_id")
    val categoryId: Int? = null,
    @SerializedName("store_type_id")
    private val typeId: Int? = null,
    @SerializedName("share_link")
    private val shareLinkTranslations: List<Translation>? = null,
    @SerializedName("reservation_url")
    val reservationLinkString: List<Translation>? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("logo_url")
    val logoImage: String? = null,
    @SerializedName("banner_url")
    val banners: List<String>? = null,
    @SerializedName("store_category")
    private val categoryTranslation: List<Translation>? = null,
    @SerializedName("description")
    private val descriptionTranslation: List<Translation>? = null,
    @SerializedName("opening_hour")
    val openingHours: List<StoreOpeningHour>? = null,
    @SerializedName("website")
    private val webLinkTranslation: List<Translation>? = null,
    @SerializedName("display_type")
    private val displayTypeString: String? = null
) : Parcelable {

    // Declared in the body, so it is left out of equals, hashCode, copy and the parcel; a Store
    // rebuilt from a Parcel starts again at Position.NONE.
    var position: Position = Position.NONE

    // Promotion types are taken from display_type; any other store is typed by its type id.
    val displayType: StoreType
        get() {
            // Worked: a display string that matches no StoreType value gives STORE here, so the
            // type id decides, with typeId 1 giving DINING, 2 giving SHOPPING, and null or 3
            // giving STORE. A matched value other than the two promotion types is also set aside
            // in favour of the type id.
            val serialized = StoreType.values().firstOrNull { it.value == displayTypeString }
                ?: StoreType.STORE
            return when(serialized) {
                StoreType.PROMOTION_DINING, StoreType.PROMOTION_SHOPPING -> serialized
                else -> when(typeId) {
                    1 -> StoreType.DINING
                    2 -> StoreType.SHOPPING
                    else -> StoreType.STORE
                }
            }
        }

    // Recomputed on every read by comparing the raw label with each StoreTag value; a missing or
    // unmatched label yields UNKNOWN rather than null.
    val tag: StoreTag
        get() = StoreTag.values().firstOrNull { it.value == tagString }
            ?: StoreTag.UNKNOWN

    // All six lookups match the locale by equality, take the first entry if a locale appears
    // twice, and return an empty string when the list is null or has no match, so a list holding
    // only a French entry asked for English gives "".
    fun category(locale: Locale): String = categoryTranslation?.firstOrNull { it.locale == locale }?.message ?: ""

    fun description(locale: Locale): String = descriptionTranslation?.firstOrNull { it.locale == locale }?.message ?: ""

    fun name(locale: Locale): String = nameTranslation?.firstOrNull { it.locale == locale }?.message ?: ""

    fun reservationLink(locale: Locale): String = reservationLinkString?.firstOrNull { it.locale == locale }?.message ?: ""

    fun shareLink(locale: Locale): String = shareLinkTranslations?.firstOrNull { it.locale == locale }?.message ?: ""

    fun webLink(locale: Locale): String = webLinkTranslation?.firstOrNull { it.locale == locale }?.message ?: ""

    // Zero declares no special objects such as file descriptors in the parcelled content.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here has a matching read in the Store Parcel constructor in the same position;
    // adding, removing or reordering a field on one side only shifts all later reads and corrupts
    // the object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(tagString)
        // The constructor reads a marker here, and when it is not 0 reads a second int that
        // becomes true when non-zero.
        if (hasVoucher == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeBooleanFlag(out, 1, hasVoucher)
        }
        if (hasReceipt == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeBooleanFlag(out, 1, hasReceipt)
        }
        out.writeString(image)
        // The address is written inline without a class name, so the reader must build it through
        // the StoreAddress Parcel constructor rather than readParcelable.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        // For each Translation list the reader expects a 0 marker for null, or else a non-zero
        // marker, a count and then items written with writeParcelable, which readParcelableList
        // consumes.
        if (nameTranslation == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListIterator(out, 1, nameTranslation)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }

        // Integers follow the same scheme: a lone 0 for null, otherwise the reader takes a
        // non-zero marker and then the value.
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntegerFlag(out, 1, categoryId)
        }
        if (typeId == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntegerFlag(out, 1, typeId)
        }
        if (shareLinkTranslations == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListIterator(out, 1, shareLinkTranslations)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (reservationLinkString == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListIterator(out, 1, reservationLinkString)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        out.writeString(mobile)
        out.writeString(logoImage)

        // writeStringList handles null itself by writing a count of -1, so no marker is needed
        // here.
        out.writeStringList(banners)

        if (categoryTranslation == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListIterator(out, 1, categoryTranslation)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (descriptionTranslation == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListIterator(out, 1, descriptionTranslation)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }

        if (openingHours == null) {
            out.writeInt(0)
        } else {
            // Opening hours go out through writeToParcel directly, without the class name
            // writeParcelable would add, which matches the reader calling StoreOpeningHour.CREATOR
            // for each item.
            val iterator = ParcelUtils.writeListIterator(out, 1, openingHours)
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags)
            }
        }

        if (webLinkTranslation == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListIterator(out, 1, webLinkTranslation)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        // Written last, so it must stay the last field read in the constructor.
        out.writeString(displayTypeString)
    }

    // Not a data class, so equals, hashCode and toString below are written by hand and must be
    // updated along with any new property.
    class StoreOpeningHour(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("day_of_week")
        val dayOfWeek: List<Translation>? = null,
        @SerializedName("start_time")
        val startTime: Date? = null,
        @SerializedName("end_time")
        val endTime: Date? = null,
        @SerializedName("is_rest")
        val isRest: Int? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must mirror the StoreOpeningHour Parcel constructor: id, dayOfWeek,
         * startTime, endTime, isRest.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (id == null) {
                out.writeInt(0)
            } else {
                ParcelUtils.writeIntegerFlag(out, 1, id)
            }
            if (dayOfWeek == null) {
                out.writeInt(0)
            } else {
                val iterator = ParcelUtils.writeListIterator(out, 1, dayOfWeek)
                while (iterator.hasNext()) {
                    out.writeParcelable(iterator.next() as Parcelable, flags)
                }
            }
            // writeSerializable accepts null and readSerializable gives it back as null, so the
            // times need no marker; the reader's safe cast also turns anything that is not a Date
            // into null.
            out.writeSerializable(startTime)
            out.writeSerializable(endTime)
            if (isRest == null) {
                out.writeInt(0)
            } else {
                ParcelUtils.writeIntegerFlag(out, 1, isRest)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery
             * looks up by that name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<StoreOpeningHour> = object : Parcelable.Creator<StoreOpeningHour> {
                override fun createFromParcel(parcel: Parcel) = StoreOpeningHour(parcel)

                override fun newArray(length: Int): Array<StoreOpeningHour?> = arrayOfNulls(length)
            }
        }

        /**
         * Each marker read here decides whether a value follows; reading a value without its
         * marker, or the reverse, misaligns every later field.
         */
        constructor(inp: Parcel) : this(
            id = if (inp.readInt() == 0) {
                null
            } else {
                inp.readInt()
            },
            dayOfWeek = if (inp.readInt() == 0) {
                null
            } else {
                // readParcelableList fills the fresh mutable list in place, and also hands that
                // same list back as the value.
                mutableListOf<Translation>().also { inp.readParcelableList(it, Translation::class.java.classLoader) }
            },
            startTime = inp.readSerializable() as? Date,
            endTime = inp.readSerializable() as? Date,
            isRest = if (inp.readInt() == 0) {
                null
            } else {
                inp.readInt()
            }
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is StoreOpeningHour) return false

            if (id != other.id) return false
            if (dayOfWeek != other.dayOfWeek) return false
            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false
            return isRest == other.isRest
        }

        override fun hashCode(): Int {
            // hashCode on a null property gives 0, so a row with every field null hashes to 0 and
            // equals any other such row.
            var result = id.hashCode()
            result = 31 * result + dayOfWeek.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + endTime.hashCode()
            result = 31 * result + isRest.hashCode()
            return result
        }

        override fun toString(): String {
            return "StoreOpeningHour(id=$id, dayOfWeek=$dayOfWeek, startTime=$startTime, endTime=$endTime, isRest=$isRest)"
        }
    }

    class StoreAddress(
        @SerializedName("floor")
        val floor: String? = null,
        @SerializedName("map_url")
        val mapLink: String? = null,
        @SerializedName("location")
        val location: List<Translation>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only location carries a marker; floor and mapLink rely on writeString accepting null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(floor)
            out.writeString(mapLink)
            if (location == null) {
                out.writeInt(0)
            } else {
                val iterator = ParcelUtils.writeListIterator(out, 1, location)
                while (iterator.hasNext()) {
                    out.writeParcelable(iterator.next() as Parcelable, flags)
                }
            }
        }

        /**
         * Compares by value including list contents, so two addresses built from the same data are
         * equal when their Translation elements are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is StoreAddress) return false

            if (floor != other.floor) return false
            if (mapLink != other.mapLink) return false
            return location == other.location
        }

        override fun hashCode(): Int {
            var result = floor.hashCode()
            result = 31 * result + mapLink.hashCode()
            result = 31 * result + location.hashCode()
            return result
        }

        override fun toString(): String {
            return "StoreAddress(floor=$floor, mapLink=$mapLink, location=${location})"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoreAddress> = object : Parcelable.Creator<StoreAddress> {
                override fun createFromParcel(parcel: Parcel) = StoreAddress(parcel)

                override fun newArray(length: Int): Array<StoreAddress?> = arrayOfNulls(length)
            }
        }

        /**
         * Reads floor, mapLink and location in the order writeToParcel wrote them; the Store
         * constructor calls this inline after reading its own address marker.
         */
        constructor(inp: Parcel) : this(
            floor = inp.readString(),
            mapLink = inp.readString(),
            location = if (inp.readInt() == 0) {
                null
            } else {
                mutableListOf<Translation>().also { inp.readParcelableList(it, Translation::class.java.classLoader) }
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            // Delegates to the secondary constructor, which consumes exactly what writeToParcel
            // produced.
            override fun createFromParcel(parcel: Parcel) = Store(parcel)

            override fun newArray(length: Int): Array<Store?> = arrayOfNulls(length)
        }
    }

    // Read order is id, tag, voucher, receipt, image, address, name, category id, type id, share
    // link, reservation link, mobile, logo, banners, category, description, opening hours, web
    // link and display type. Backticks are needed because in is a Kotlin keyword.
    constructor(`in`: Parcel) : this(
        id = `in`.readInt(),
        tagString = `in`.readString(),
        hasVoucher = if (`in`.readInt() == 0) {
            null
        } else {
            // Worked: marker 1 then value 0 gives false, marker 1 then value 1 gives true, and
            // marker 0 gives null with no second read.
            `in`.readInt() != 0
        },
        hasReceipt = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt() != 0
        },
        image = `in`.readString(),
        address = if (`in`.readInt() == 0) {
            null
        } else {
            StoreAddress(`in`)
        },
        nameTranslation = if (`in`.readInt() == 0) {
            null
        } else {
            mutableListOf<Translation>().also { `in`.readParcelableList(it, Translation::class.java.classLoader) }
        },

        categoryId = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt()
        },
        typeId = if (`in`.readInt() == 0) {
            null
        } else {
            `in`.readInt()
        },
        shareLinkTranslations = if (`in`.readInt() == 0) {
            null
        } else {
            mutableListOf<Translation>().also { `in`.readParcelableList(it, Translation::class.java.classLoader) }
        },
        reservationLinkString = if (`in`.readInt() == 0) {
            null
        } else {
            mutableListOf<Translation>().also { `in`.readParcelableList(it, Translation::class.java.classLoader) }
        },

        mobile = `in`.readString(),
        logoImage = `in`.readString(),
        banners = `in`.createStringArrayList(),
        categoryTranslation = if (`in`.readInt() == 0) {
            null
        } else {
            mutableListOf<Translation>().also { `in`.readParcelableList(it, Translation::class.java.classLoader) }
        },
        descriptionTranslation = if (`in`.readInt() == 0) {
            null
        } else {
            mutableListOf<Translation>().also { `in`.readParcelableList(it, Translation::class.java.classLoader) }
        },
        // Opening hours are written without per-item null markers, so each one is read straight from the creator.
        openingHours = if (`in`.readInt() == 0) {
            null
        } else {
            // List with a count of n calls the creator n times in order; a count of 0 gives an
            // empty list, not null.
            List(`in`.readInt()) { StoreOpeningHour.CREATOR.createFromParcel(`in`) }
        },
        webLinkTranslation = if (`in`.readInt() == 0) {
            null
        } else {
            mutableListOf<Translation>().also { `in`.readParcelableList(it, Translation::class.java.classLoader) }
        },
        displayTypeString = `in`.readString()
    )
}
