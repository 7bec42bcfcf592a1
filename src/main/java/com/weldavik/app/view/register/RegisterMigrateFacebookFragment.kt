/*
 * A BaseRegisterMobileFragment for a Facebook account, taking both the medium and the id from its
 * navigation arguments and supplying its own tracking name.
 */
package com.weldavik.app.view.register

import androidx.navigation.fragment.navArgs
import com.weldavik.app.view.register.base.BaseRegisterMobileFragment
import com.weldavik.app.model.enums.SocialMedia
import app.screen.TrackingName

class RegisterMigrateFacebookFragment : BaseRegisterMobileFragment() {
    private val args by navArgs<RegisterMigrateFacebookFragmentArgs>()
    override val screen = TrackingName.VIEW_REGISTER_MIGRATE_FACEBOOK
    private val tag = RegisterMigrateFacebookFragment::class.java.simpleName

    /**
     * Taken from the arguments rather than fixed, so the screen reports whichever medium the
     * caller passed.
     */
    override val socialMedia: SocialMedia get() = args.socialMedia

    // The Facebook id that no member has yet, from the navigation arguments.
    override val socialId: String get() = args.id

    override val screenType: TrackingName get() = screen

    override val screenName get() = tag
}
