/*
 * Builds the NavDirections for the terms action, using action_to_terms as its id and putting the
 * TncType argument in a Bundle under the key "type".
 */
package com.weldavik.app.view.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.weldavik.app.R
import com.weldavik.app.model.enums.TncType

import java.io.Serializable

class SettingsFragmentDirections private constructor() {
  data class ActionToTerms(
    val type: TncType
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_terms

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read. Parcelable is checked before Serializable, and a
        // Kotlin enum passes the Serializable check. A type that is neither makes the getter
        // throw.
        if (Parcelable::class.java.isAssignableFrom(TncType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TncType::class.java)) {
          result.putSerializable("type", this.type as java.io.Serializable)
        } else {
          throw UnsupportedOperationException(TncType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToTerms(type: TncType): NavDirections = ActionToTerms(type)
  }
}
