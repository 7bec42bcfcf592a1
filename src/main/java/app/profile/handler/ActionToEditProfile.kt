/*
 * Navigation action to the edit-profile destination that carries one EditType argument.
 */
package app.profile.handler

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.view.profile.viewModel.EditType
import java.io.Serializable

data class ActionToEditProfile(val editType: EditType) : NavDirections {
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // The branch is picked at runtime: Parcelable types are put as parcelables, while
            // enums, being Serializable, take the serializable branch.
            if (Parcelable::class.java.isAssignableFrom(EditType::class.java)) {
                result.putParcelable("editType", this.editType as Parcelable)
            } else {
                // Any other type throws here when arguments is read.
                if (!Serializable::class.java.isAssignableFrom(EditType::class.java)) throw UnsupportedOperationException(EditType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("editType", this.editType as Serializable)
            }
            return result
        }
    override val actionId = R.id.actionToEditProfile
}
