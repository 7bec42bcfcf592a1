/*
 * Builds the navigation requests that the profile screen can issue. Each request pairs a
 * destination action id with a Bundle of arguments. Callers use the companion factories, which
 * return the plain NavDirections type. The Bundle is rebuilt on every read of arguments, so calls
 * share no state.
 */
package com.weldavik.app.view.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.view.profile.viewModel.EditType
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  data class ActionToEditUnansweredQuestions(
    public val fromHome: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_edit_unanswered_questions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "fromHome" has to match the argument name that the destination reads back.
        result.putBoolean("fromHome", this.fromHome)
        return result
      }
  }

  data class ActionToEditSingleQuestion(
    public val id: Int,
    public val headline: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_edit_single_question

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("headline", this.headline)
        return result
      }
  }

  data class ActionToEditProfile(
    public val editType: EditType
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_edit_profile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // EditType's class is checked at runtime to choose putParcelable or putSerializable.
        // Parcelable is tried first, so a type implementing both is stored as a Parcelable. If it
        // is neither, reading arguments throws instead of returning a bundle without the value.
        if (Parcelable::class.java.isAssignableFrom(EditType::class.java)) {
          result.putParcelable("editType", this.editType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditType::class.java)) {
          result.putSerializable("editType", this.editType as Serializable)
        } else {
          throw UnsupportedOperationException(EditType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This action passes no arguments, so ActionOnlyNavDirections supplies an empty bundle.
     */
    public fun actionToReferralTnc(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_referral_tnc)

    public fun actionToEditUnansweredQuestions(fromHome: Boolean): NavDirections =
        ActionToEditUnansweredQuestions(fromHome)

    public fun actionToEditSingleQuestion(id: Int, headline: String): NavDirections =
        ActionToEditSingleQuestion(id, headline)

    public fun actionToEditProfile(editType: EditType): NavDirections =
        ActionToEditProfile(editType)
  }
}
