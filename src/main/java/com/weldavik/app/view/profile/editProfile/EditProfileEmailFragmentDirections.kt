/*
 * Gives the email screen the three edit-profile actions for name, email and password. Each one
 * delegates to NavigationGraphEditProfileDirections, so it returns the same graph-level
 * NavDirections as the other edit screens.
 */
package com.weldavik.app.view.profile.editProfile

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphEditProfileDirections

class EditProfileEmailFragmentDirections private constructor() {
  public companion object {
    public fun actionToEditName(): NavDirections =
        NavigationGraphEditProfileDirections.actionToEditName()

    public fun actionToEditEmail(): NavDirections =
        NavigationGraphEditProfileDirections.actionToEditEmail()

    public fun actionToEditPassword(): NavDirections =
        NavigationGraphEditProfileDirections.actionToEditPassword()
  }
}
