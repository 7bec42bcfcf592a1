package social

import com.weldavik.app.model.enums.SocialMedia

/**
 * A social identity (its id in query) that no member has yet, met while registering: link it to a
 * mobile number.
 */
interface SocialLoginCallback {
    fun handleSocialMigration(query: String?, socialMedia: SocialMedia)
}
