/*
 * Gson-mapped, parcelable shop attached to a transaction record, carrying localized names and
 * remarks plus nullable receipt and approval flags.
 */
package app.transaction

import api.Translation
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class TransactionShop(
	@SerializedName("api_store_id")
	val storeId: Int?,
	@SerializedName("store_name")
	val nameTranslations: List<Translation>?,
	@SerializedName("exists")
	val exists: Boolean,
	@SerializedName("receipt_remark")
	val remark: List<Translation>?,
	@SerializedName("sample_receipt_url")
	val sampleReceiptUrl: String?,
	@SerializedName("has_digital_receipt")
	val hasDigitalReceipt: Boolean?,
	@SerializedName("auto_approve")
	val isAutoApprove: Boolean?,
	@SerializedName("cs_only")
	val isCsOnly: Boolean?
) : Parcelable {

	/**
	 * Builds a shop from names alone: storeId -1, exists false, an empty remark list and every
	 * other field null.
	 */
	constructor(
		nameTranslations: List<Translation>?
	) : this(-1, nameTranslations, false, emptyList(), null, null, null, null)

	/**
	 * Empty string when names are null or no translation matches the locale exactly.
	 */
	fun getLocalizedStoreName(locale: Locale): String {
		return nameTranslations?.find { it.getLocale() == locale }?.getMessage().orEmpty()
	}
}
