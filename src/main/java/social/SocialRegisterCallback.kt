package social

import com.weldavik.app.model.enums.SocialMedia

/**
 * Register a new member with a social identity: its mobile number is verified by one-time code
 * with the social id attached.
 */
interface SocialRegisterCallback {
    fun startSocialMediaVerification(query: String?, countryCode: String?, countryPhone: String?, media: SocialMedia?, socialId: String?)
}
