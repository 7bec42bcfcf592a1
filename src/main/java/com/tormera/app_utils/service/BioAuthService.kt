/*
 * Wraps androidx biometric prompts behind IBioAuthService, with checks for weak-biometric
 * availability and an Observable of authentication outcomes. canAuthenticate asks BiometricManager
 * about BIOMETRIC_WEAK, and checkAvailability and hasBiometricHardware interpret the status code
 * it returns. subscribe only shows the prompt when checkAvailability passes. The prompt's
 * callbacks run on the activity's main executor and push true or false into the Observable's
 * emitter. Observable.create runs its block once per subscriber, so each subscription builds and
 * shows a separate prompt.
 */
package com.tormera.app_utils.service

import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tormera.app_utils.service.base.IBioAuthService
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Executor

class BioAuthService(
    val activity: FragmentActivity,
) :
    IBioAuthService {
    private val biometricManager: BiometricManager = BiometricManager.from(activity)
    private val executor: Executor = ContextCompat.getMainExecutor(activity)

    private fun createPromptInfo(
        negativeButton: String,
        title: String,
        description: String
    ): BiometricPrompt.PromptInfo {
        // Turning off confirmation lets passive biometrics such as face succeed without an extra
        // tap. The builder requires negative button text because device credentials are not
        // allowed here.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setNegativeButtonText(negativeButton)
            .setConfirmationRequired(false)
            .build()
    }

    override fun canAuthenticate(): Int {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    }

    /**
     * Only BIOMETRIC_SUCCESS yields true; each listed failure code logs a reason, and any unlisted
     * code returns false without logging.
     */
    override fun checkAvailability(): Boolean {
        when (canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.e(TAG, "No biometric features available on this device.")
                return false
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.e(TAG, "Biometric features are currently unavailable.")
                return false
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                Log.e(TAG, "Biometric features is unsupported.")
                return false
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.e(TAG, "Biometric features is available but not activated.")
                return false
            }
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d(TAG, "App can authenticate using biometrics.")
                return true
            }
            else -> return false
        }
    }

    override fun hasBiometricHardware(): Boolean {
        // Hardware counts as present when the user can authenticate now or simply has no
        // biometrics enrolled; canAuthenticate() can be queried twice to decide this.
        return (canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS || canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
    }

    override fun subscribe(
        negativeButton: String,
        title: String,
        description: String,
    ): Observable<Boolean> {
        // Emits once per attempt and never completes. When checkAvailability() is false, a single
        // false is emitted.
        return Observable.create { emitter ->
            if (checkAvailability()) {
                // A new prompt and callback are built for each subscription, so separate
                // subscribers never share one.
                val biometricPrompt =
                    BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            // Errors, including cancelling or pressing the negative button, emit
                            // false but never terminate the stream.
                            emitter.onNext(false)
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            // A rejected biometric keeps the prompt open, so one attempt can emit
                            // several false values before a final true or error.
                            emitter.onNext(false)
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            emitter.onNext(true)
                        }
                    })
                biometricPrompt.authenticate(createPromptInfo(
                    negativeButton,
                    title,
                    description
                ))
            } else {
                emitter.onNext(false)
            }
        }
    }

    companion object {
        const val TAG = "BioAuthService"
    }
}
