package login

import com.weldavik.app.model.enums.SocialMedia

/**
 * A social log-in whose identity (its id in query) no member has: link it to a mobile account.
 */
interface LoginSocialCallback {
    fun handleSocialLogin(query: String?, socialMedia: SocialMedia)
}
