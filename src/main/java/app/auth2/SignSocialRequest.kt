/*
 * Logs in with a Facebook or WeChat id, signed with a hex SHA-256 digest computed from that id and
 * a key.
 */
package app.auth2

import auth.model.LoginParams
import com.weldavik.app.model.enums.SocialMedia
import java.security.MessageDigest

class SignSocialRequest(
    private val context: SocialLoginRepository
) {

    /**
     * takeIf keeps socialId only in the field that matches socialMedia, so FACEBOOK and WECHAT
     * each fill exactly one id field. The signature is 64 lowercase hex characters, two for each
     * digest byte.
     */
    suspend operator fun invoke(socialMedia: SocialMedia, socialId: String) = context.api.login(
        LoginParams(
            facebookId = socialId.takeIf { socialMedia == SocialMedia.FACEBOOK },
            wechatId = socialId.takeIf { socialMedia == SocialMedia.WECHAT },
            // Hex-encoded SHA-256 of the id and the shared key
            appSignature = MessageDigest.getInstance("SHA-256")
                .digest("id=$socialId&key=YOUR_SIGNATURE_KEY".toByteArray(Charsets.UTF_8))
                .joinToString("") { String.format("%02x", it) }
        )
    )

}
