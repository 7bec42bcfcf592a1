/*
 * Logs in with an area code, mobile number and password while linking one social account, through
 * the repository's API login call; it returns that call's result as Any?.
 */
package app.auth2

import auth.model.LoginParams
import com.weldavik.app.model.enums.SocialMedia

class LinkSocialAccount(
    private val context: SocialLoginRepository
) {

    suspend operator fun invoke(
        areaCode: String,
        mobile: String,
        password: String,
        appId: String,
        securityKey: String,
        socialMedia: SocialMedia?,
        socialId: String
    ): Any? {
        // When resolveId returns null, the raw password is sent unchanged as the login password.
        val id = resolveId(password, appId, securityKey) ?: password
        return context.api.login(LoginParams(countryCode = areaCode, mobile = mobile, password = id).apply {
            // A null socialMedia sends a plain mobile login with no social id attached.
            when(socialMedia) {
                SocialMedia.FACEBOOK -> setFacebookId(socialId)
                SocialMedia.WECHAT -> setWechatId(socialId)
                null -> {}
                else -> TODO()
            }
        })
    }

}
