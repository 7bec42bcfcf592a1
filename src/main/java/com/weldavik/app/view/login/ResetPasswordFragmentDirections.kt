/*
 * Offers the two migrate actions from the reset-password screen, each returning what
 * NavigationLoginDirections builds for the same id and socialMedia, just as the
 * LoginFragmentDirections versions do.
 */
package com.weldavik.app.view.login

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationLoginDirections
import com.weldavik.app.model.enums.SocialMedia

class ResetPasswordFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginToMigrateFacebook(id: String, socialMedia: SocialMedia): NavDirections =
        NavigationLoginDirections.actionLoginToMigrateFacebook(id, socialMedia)

    public fun actionLoginToMigrateWechat(id: String, socialMedia: SocialMedia): NavDirections =
        NavigationLoginDirections.actionLoginToMigrateWechat(id, socialMedia)
  }
}
