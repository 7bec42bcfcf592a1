package verification

import com.weldavik.app.model.enums.VerificationType

/**
 * A one-time code was verified: registration goes on to its success screen, a forgotten password
 * (LOGIN) to the reset screen with the token in query.
 */
interface VerificationCallback {
    fun showVerification(verificationType: VerificationType, query: String?)
}
