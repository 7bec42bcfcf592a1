/*
 * Parcelable, Gson-mapped group of transaction records sharing one date, together with the total
 * amount reported for them.
 */
package app.transaction

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class TransactionSession(
	@SerializedName("data")
	val records: List<TransactionRecord>,
	@SerializedName("date")
	val date: Date,
	@SerializedName("total_amounts")
	val totalAmounts: Double
): Parcelable
