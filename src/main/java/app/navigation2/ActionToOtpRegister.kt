/*
 * Navigation directions for the OTP registration action, carrying the member number, country code,
 * mobile number and verification type in the argument Bundle. Equality, hashing and toString cover
 * all four values.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import app.badge.ParcelUtils
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

class ActionToOtpRegister(val memberNumber: String, val countryCode: String, val mobile: String, val type: VerificationType) : NavDirections {
	override val actionId: Int
		get() = R.id.actionToOtpRegister

	override val arguments: Bundle
		get() {
			return Bundle().apply {
				putString("memberNumber", this@ActionToOtpRegister.memberNumber)
				putString("countryCode", this@ActionToOtpRegister.countryCode)
				putString("mobile", this@ActionToOtpRegister.mobile)
				// The type is stored as a Parcelable first, or else as a Serializable, which
				// covers enums; any other type throws only when arguments is read.
				if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
					putParcelable("type", this@ActionToOtpRegister.type as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
					putSerializable("type", this@ActionToOtpRegister.type as Serializable)
				} else {
					throw UnsupportedOperationException(VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			}
		}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		// An exact class match is required, so a subclass instance never compares equal.
		if (other == null || ActionToOtpRegister::class.java != other.javaClass) {
			return false
		}
		val that = other as ActionToOtpRegister
		if (this.memberNumber != that.memberNumber) {
			return false
		}
		if (this.countryCode != that.countryCode) {
			return false
		}
		if (this.mobile != that.mobile) {
			return false
		}
		if (this.type != that.type) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = memberNumber.hashCode()
		// The member number hash is multiplied by 31 before it is combined with the country code.
		result = ParcelUtils.combineHash(countryCode, result * 31, 31)
		result = ParcelUtils.combineHash(mobile, result, 31)
		// The type's hash is added last without a multiplier.
		result = this.type.hashCode() + result
		return result
	}

	override fun toString(): String {
		return "ActionToOtpRegister(memberNumber=${this.memberNumber}, countryCode=${this.countryCode}, mobile=${this.mobile}, type=${this.type})"
	}
}
