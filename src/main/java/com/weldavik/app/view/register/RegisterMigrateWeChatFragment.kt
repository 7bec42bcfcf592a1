/*
 * Supplies the social medium and identity to the shared mobile-number linking screen, both read
 * from the navigation arguments. The base class hands them on with the entered number once that
 * number proves free.
 */
package com.weldavik.app.view.register

import androidx.navigation.fragment.navArgs
import com.weldavik.app.view.register.base.BaseRegisterMobileFragment
import com.weldavik.app.model.enums.SocialMedia
import app.screen.TrackingName

class RegisterMigrateWeChatFragment : BaseRegisterMobileFragment() {

    private val args by navArgs<RegisterMigrateWeChatFragmentArgs>()

    override val screenType: TrackingName = TrackingName.VIEW_REGISTER_MIGRATE_WECHAT

    override val screenName = "RegisterMigrateWeChatFragment"

    override val socialMedia: SocialMedia get() = args.socialMedia

    // The WeChat id that no member has yet, from the navigation arguments.
    override val socialId: String get() = args.id
}
