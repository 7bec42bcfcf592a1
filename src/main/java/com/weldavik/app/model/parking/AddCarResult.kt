/*
 * Holds the result of adding a car, read from JSON through the Gson names and passed between
 * Android components as a Parcelable. writeToParcel writes the parked flag as an int, then a
 * presence marker, then the count and each Car; createFromParcel reads the same fields in the same
 * order, so the two methods must change together.
 */
package com.weldavik.app.model.parking

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AddCarResult(
    @SerializedName("is_parked_now")
    val isParkedNow: Boolean,
    @SerializedName("cars")
    val cars: List<Car>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isParkedNow) 1 else 0)
        // Presence marker, then the size and each car
        cars?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { car ->
                car.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddCarResult> {
            override fun createFromParcel(parcel: Parcel): AddCarResult {
                return AddCarResult(
                    isParkedNow = parcel.readInt() == 1,
                    cars = if (parcel.readInt() == 1) {
                        // For example, the ints 1 and 2 followed by two cars rebuild a two-item
                        // list, while a null list was written as the single marker 0 and reads
                        // back as null.
                        List(parcel.readInt()) { Car.CREATOR.createFromParcel(parcel) }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<AddCarResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
