/*
 * Pairs a numeric id with translated names from JSON and parcels it as the id, then the name
 * count, then each Translation.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import json.JsonFieldName

data class Category(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("name")
    val name: List<Translation>
) : Parcelable {
    /**
     * Reads the id, the count and the elements in writeToParcel's order; the list is rebuilt with
     * Translation's class loader because the elements were written with writeParcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        arrayListOf<Translation>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<Translation>(Translation::class.java.classLoader)!!)
            }
        }
    ) {
    }

    /**
     * Changing this order requires the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(name.size)
        name.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Category(id=$id, name=$name)"
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
