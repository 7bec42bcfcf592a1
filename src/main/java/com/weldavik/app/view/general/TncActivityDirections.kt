/*
 * Supplies two navigation actions from TncActivity, each passing its id and SocialMedia unchanged
 * to NavigationRegisterDirections and returning the NavDirections built there. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.weldavik.app.view.general

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.model.enums.SocialMedia

class TncActivityDirections private constructor() {
    companion object {
        public fun actionRegisterToMigrateFacebook(id: String, socialMedia: SocialMedia):
                NavDirections = NavigationRegisterDirections.actionRegisterToMigrateFacebook(
                id,
                socialMedia)

        public fun actionRegisterToMigrateWechat(id: String, socialMedia: SocialMedia):
                NavDirections = NavigationRegisterDirections.actionRegisterToMigrateWechat(id,
                socialMedia)
    }
}
