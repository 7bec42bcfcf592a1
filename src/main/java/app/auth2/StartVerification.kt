/*
 * Starts a verification flow by calling the repository API's user-existence check.
 */
package app.auth2

import com.weldavik.app.model.enums.VerificationType

class StartVerification(
    private val context: SocialLoginRepository
) {

    /**
     * isLogin is true only for VerificationType.LOGIN.
     */
    suspend operator fun invoke(verificationType: VerificationType, userId: String, areaCode: String) = context.api.checkUserExists(
        userId = verificationType.value,
        areaCode = userId,
        mobile = areaCode,
        isLogin = verificationType == VerificationType.LOGIN
    )

}
