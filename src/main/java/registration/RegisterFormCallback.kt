package registration

import com.weldavik.app.model.enums.VerificationType

/**
 * The registration form is done: RegisterActivity shows the success screen.
 */
interface RegisterFormCallback {
    fun showVerification(verificationType: VerificationType, query: String?)
}
