/*
 * Builds the same two-entry Bundle as the Facebook login variant, a nullable "id" string and a
 * "socialMedia" value, but for the action whose id is R.id.transitionPosition. A NavController
 * reads both properties when this object is passed to navigate.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.SocialMedia
import java.io.Serializable

data class LoginToMigrateWechatAction(
    val id: String?,
    val socialMedia: SocialMedia
) : NavDirections {
    override val actionId: Int get() = R.id.transitionPosition

    /** Arguments handed to the destination. */
    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            __outArgs.putString("id", id)
            // The test looks at the SocialMedia class rather than the instance, so the branch
            // never changes between calls; a type implementing neither interface makes the getter
            // throw.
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
        "ActionLoginToMigrateWechat(id=" + id + ", socialMedia=" + socialMedia + ")"

}
