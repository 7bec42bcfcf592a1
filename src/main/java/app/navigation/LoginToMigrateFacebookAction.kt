/*
 * Carries an optional id and a SocialMedia value to the destination of the action named by
 * actionId. Each read of arguments builds a fresh Bundle with the keys "id" and "socialMedia", and
 * the receiving side must look them up by those exact names.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import java.io.Serializable

data class LoginToMigrateFacebookAction(
    val id: String?,
    val socialMedia: SocialMedia
) : NavDirections {
    override val actionId: Int get() = R.id.lb_slide_transition_value

    /** Arguments handed to the destination. */
    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            // A null id is stored as a null entry under "id", so the key is still present.
            __outArgs.putString("id", id)
            if (Parcelable::class.java.isAssignableFrom(SocialMedia::class.java)) {
                __outArgs.putParcelable("socialMedia", socialMedia as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SocialMedia::class.java)) {
                __outArgs.putSerializable("socialMedia", socialMedia as Serializable)
            } else {
                throw UnsupportedOperationException(SocialMedia::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outArgs
        }

    override fun toString(): String =
        "ActionLoginToMigrateFacebook(id=" + id + ", socialMedia=" + socialMedia + ")"

}
