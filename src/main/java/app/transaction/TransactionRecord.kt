/*
 * Gson-mapped, parcelable receipt submission for a shop, with nullable approval date, amount and
 * receipt images; the status text and the per-locale reason and remark lists are resolved through
 * accessor methods.
 */
package app.transaction

import android.os.Parcelable
import api.Translation
import app.enums.ApprovalStatus
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.Locale

@Parcelize
data class TransactionRecord(
	@SerializedName("id")
	val id: Int,
	@SerializedName("store")
	val shop: TransactionShop,
	@SerializedName("status")
	private val statusString: String,
	@SerializedName("invoice_number")
	val invoiceNumber: String,
	@SerializedName("approved_on")
	val approvalDate: Date?,
	@SerializedName("reason")
	val reasonTranslations: List<Translation>?,
	@SerializedName("approval_remarks")
	val remarkTranslations: List<Translation>?,
	@SerializedName("amount")
	val amount: Double?,
	@SerializedName("sale_receipt_image")
	val receiptImage: String?,
	@SerializedName("e_payment_receipt_image")
	val eReceiptImage: String?
) : Parcelable {
	/**
	 * An unknown or unlisted status string is treated as PENDING, so the result is never null.
	 */
	fun getStatus(): ApprovalStatus {
		return ApprovalStatus.entries.find { it.getValue() == statusString } ?: ApprovalStatus.PENDING
	}

	/**
	 * Exact locale match only; a missing list, locale or message yields an empty string.
	 */
	fun getLocalizedReason(locale: Locale): String {
		return reasonTranslations?.find { it.getLocale() == locale }?.getMessage().orEmpty()
	}

	fun getLocalizedApprovalRemark(locale: Locale): String {
		return remarkTranslations?.find { it.getLocale() == locale }?.getMessage().orEmpty()
	}
}
