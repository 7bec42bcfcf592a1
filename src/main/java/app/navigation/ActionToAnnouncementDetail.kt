/*
 * Packs an Announcement into the navigation arguments for the announcement-detail action. Each
 * read of arguments builds a fresh Bundle and picks the storage form from the declared
 * Announcement type: Parcelable first, then Serializable, and otherwise it throws.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.home.Announcement
import java.io.Serializable

data class ActionToAnnouncementDetail(val announcement: Announcement) : NavDirections {
    override val actionId: Int = R.id.action_to_announcement_detail
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the class, not the instance, so every call takes the same branch.
            // The receiving screen reads the value back under "item".
            if (Parcelable::class.java.isAssignableFrom(Announcement::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("item", this.announcement as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
                result.putSerializable("item", this.announcement as Serializable)
            } else {
                throw UnsupportedOperationException(Announcement::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionToAnnouncementDetail(item=$announcement)"
}
