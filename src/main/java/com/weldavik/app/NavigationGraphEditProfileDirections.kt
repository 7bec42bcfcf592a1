/*
 * Supplies argument-less directions from the edit-profile graph to the name, email and password
 * editors, each an ActionOnlyNavDirections holding only its action id.
 */
package com.weldavik.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationGraphEditProfileDirections private constructor() {
  public companion object {
    public fun actionToEditName(): NavDirections = ActionOnlyNavDirections(R.id.action_to_edit_name)

    public fun actionToEditEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_edit_email)

    public fun actionToEditPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_edit_password)
  }
}
