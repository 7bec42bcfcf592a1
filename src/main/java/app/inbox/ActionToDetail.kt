/*
 * Navigation directions that open the inbox message detail destination, passing one InboxMessage
 * under the argument key item.
 */
package app.inbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.inbox.InboxMessage
import java.io.Serializable

data class ActionToDetail(val item: InboxMessage): NavDirections {
    override val actionId = R.id.action_to_detail

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The branch depends on the InboxMessage class, not the instance: Parcelable is
            // checked first, so a type that is both is stored with putParcelable, and a type that
            // is neither makes reading arguments throw.
            when {
                Parcelable::class.java.isAssignableFrom(InboxMessage::class.java) -> {
                    bundle.putParcelable("item", item as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(InboxMessage::class.java) -> {
                    bundle.putSerializable("item", item as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${InboxMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return bundle
        }

}
