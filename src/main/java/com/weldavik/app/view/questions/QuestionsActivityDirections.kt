/*
 * Gives the questions activity two actions into the register migration flows. Each one forwards an
 * id and a SocialMedia to NavigationRegisterDirections.
 */
package com.weldavik.app.view.questions

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationRegisterDirections
import com.weldavik.app.model.enums.SocialMedia

class QuestionsActivityDirections private constructor() {
    companion object {

        fun actionRegisterToMigrateFacebook(
            id: String,
            socialMedia: SocialMedia
        ): NavDirections {
            // Named arguments keep id and socialMedia bound to the right parameters even if the
            // callee orders them differently.
            return NavigationRegisterDirections.actionRegisterToMigrateFacebook(
                id = id,
                socialMedia = socialMedia
            )
        }

        fun actionRegisterToMigrateWechat(
            id: String,
            socialMedia: SocialMedia
        ): NavDirections {
            return NavigationRegisterDirections.actionRegisterToMigrateWechat(
                id = id,
                socialMedia = socialMedia
            )
        }
    }
}
