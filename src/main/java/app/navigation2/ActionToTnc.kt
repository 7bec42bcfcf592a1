/*
 * Navigation directions for the terms-and-conditions action, carrying only the TncType in the
 * argument Bundle; equality and hashing depend on that type alone.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.TncType
import java.io.Serializable

class ActionToTnc(val type: TncType) : NavDirections {
	override val actionId: Int
		get() = R.id.actionToTnc

	override val arguments: Bundle
		get() {
			return Bundle().apply {
				// Parcelable is tried before Serializable, which enums satisfy; any other type
				// throws only when arguments is read.
				if (Parcelable::class.java.isAssignableFrom(TncType::class.java)) {
					putParcelable("type", this@ActionToTnc.type as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(TncType::class.java)) {
					putSerializable("type", this@ActionToTnc.type as Serializable)
				} else {
					throw UnsupportedOperationException(TncType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			}
		}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		// Needs the exact same class, so subclasses are never equal.
		if (other == null || ActionToTnc::class.java != other.javaClass) {
			return false
		}
		val that = other as ActionToTnc
		if (this.type != that.type) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return this.type.hashCode()
	}

	override fun toString(): String {
		return "ActionToTnc(type=${this.type})"
	}
}
