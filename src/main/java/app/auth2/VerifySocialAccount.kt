/*
 * Checks an OTP code for a member and mobile number, and can attach a Facebook or WeChat id to the
 * request. It returns the verifyOtp call's nullable String result.
 */
package app.auth2

import com.weldavik.app.model.enums.SocialMedia
import com.weldavik.app.model.enums.VerificationType
import app.otp.model.OtpVerifyCodeParams

class VerifySocialAccount(
    private val context: SocialLoginRepository
) {

    suspend operator fun invoke(
        verificationType: VerificationType,
        userId: String,
        otp: String,
        countryCode: String?,
        mobile: String,
        socialMedia: SocialMedia?,
        socialId: String
    ): String? = context.api.verifyOtp(
        OtpVerifyCodeParams(
            type = verificationType.value,
            code = otp,
            memberNumber = userId,
            countryCode = countryCode,
            mobileNumber = mobile,
            facebookId = null,
            wechatId = null
        ).apply {
            // Both social ids start null, and at most one is set here. A null socialMedia, or any
            // other type, leaves both null.
            when(socialMedia) {
                SocialMedia.FACEBOOK -> setFacebookId(facebookId = socialId)
                SocialMedia.WECHAT -> setWechatId(wechatId = socialId)
                else -> {}
            }
        }
    )

}
