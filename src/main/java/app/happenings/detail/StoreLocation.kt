/*
 * Holds a store location read by Gson, where the JSON key name fills location, header fills name
 * and mapUrl fills mapLink; Parcelize writes its Parcelable code.
 */
package app.happenings.detail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class StoreLocation(
    @field:SerializedName("name") val location:String,
    @field:SerializedName("header") val name:String,
    @field:SerializedName("mapUrl") val mapLink:String
): Parcelable
