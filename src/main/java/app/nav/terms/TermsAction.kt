/*
 * Describes a navigation to the terms destination that carries one TncType, which is put in a
 * fresh bundle under the key "type" on every read of arguments.
 */
package app.nav.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.TncType
import java.io.Serializable

data class  TermsAction(
    @JvmField
    val type:TncType,

):NavDirections {

    // Navigation action id of the terms destination
    override val actionId: Int
        get() = R.id.fitXY

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored as
            // Parcelable. A type implementing neither makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(TncType::class.java)) {
                result.putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TncType::class.java)) {
                result.putSerializable("type", type as Serializable)
            } else {
                throw UnsupportedOperationException(TncType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionToTerms(type=" + type + ")"
}
