/*
 * Parcelable group of points transactions listed under a single date, mapped from JSON fields.
 */
package app.points

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PointsTransactionSession (
    @SerializedName("date") val date: Date,
    @SerializedName("data") val records: List<PointsTransaction>
) : Parcelable
