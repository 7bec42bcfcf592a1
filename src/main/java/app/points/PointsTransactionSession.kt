package app.points

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * All transaction records listed under one date.
 */
@Parcelize
data class PointsTransactionSession (
    @K7.b_2("date") val date: Date,
    @K7.b_2("data") val records: List<PointsTransaction>
) : Parcelable
