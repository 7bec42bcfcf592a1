/*
 * Gson-mapped, parcelable payment method whose localized name and intro are picked from
 * translation lists; the bitmap image is its only mutable field.
 */
package app.transaction

import android.graphics.Bitmap
import android.os.Parcelable
import api.Translation
import app.enums.ImageSource
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class TransactionPaymentMethod(
	@SerializedName("id")
	val id: Int,
	@SerializedName("name")
	val nameTranslation: List<Translation>?,
	@SerializedName("intro")
	val introTranslation: List<Translation>?,
	@SerializedName("type")
	private val paymentTypeString: String,
	@SerializedName("card_images")
	val images: List<String>,
	@SerializedName("mobile_action")
	private val actionString: String,
	var image: Bitmap?
): Parcelable {
	/**
	 * Takes the first translation whose locale equals the argument exactly; a null list, no match
	 * or a null message gives an empty string.
	 */
	fun getLocalizedName(locale: Locale): String {
		return nameTranslation?.find { it.getLocale() == locale }?.getMessage().orEmpty()
	}

	fun getLocalizedIntro(locale: Locale): String {
		return introTranslation?.find { it.getLocale() == locale }?.getMessage().orEmpty()
	}

	/**
	 * Matches the mobile action string against each ImageSource value; any unmatched string yields
	 * NONE rather than failing.
	 */
	fun getPaymentType(): ImageSource =
		ImageSource.entries.find { it.getValue() == actionString } ?: ImageSource.NONE
}
