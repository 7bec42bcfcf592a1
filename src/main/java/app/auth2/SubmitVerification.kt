/*
 * Requests an OTP for the given verification type, user, area code and mobile through the
 * repository API.
 */
package app.auth2

import com.weldavik.app.model.enums.VerificationType
import app.otp.model.OtpCodeParams

class SubmitVerification(
    private val context: SocialLoginRepository
) {

    /**
     * The type goes in as its value string, and the OTP request's nullable String result is
     * returned directly.
     */
    suspend operator fun invoke(
        verificationType: VerificationType,
        userId: String,
        areaCode: String,
        mobile: String
    ): String? = context.api.requestOtp(
        OtpCodeParams(
            type = verificationType.value,
            memberNumber = userId,
            countryCode = areaCode,
            mobile = mobile
        )
    )

}
