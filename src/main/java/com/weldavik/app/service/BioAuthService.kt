/*
 * Wraps the AndroidX BiometricPrompt to enroll and later check a biometric unlock of the member
 * number held by appManager. register() shows a prompt bound to an encryption cipher. On success,
 * processData encrypts appManager.encryptedMemberNumber and saves the ciphertext, IV and that same
 * input as token in appManager.biometricData. authenticate() builds a decryption cipher from the
 * saved IV, decrypts the ciphertext after a successful prompt and compares the result with the
 * saved token. Both read the caller-set headline and body and check canAuthenticate() first, and
 * authenticate() needs biometricData from an earlier register().
 */
package com.weldavik.app.service

import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.base.ICryptographyManager
import com.weldavik.app.service.base.IBioAuthService
import io.reactivex.rxjava3.core.Observable
import java.nio.charset.Charset

class BioAuthService(
    private val activity : FragmentActivity,
    private val localeManager : ILocaleManager,
    private val appManager: IAppManager,
    private val cryptographyManager: ICryptographyManager
) : IBioAuthService {

    companion object {
        const val TAG = "BioAuthService"
    }

    /**
     * Prompt title and description, read each time a prompt is built, so set them before
     * subscribing.
     */
    override var headline: String = " "
    override var body: String = " "

    private val biometricManager = BiometricManager.from(activity)
    /**
     * Main-thread executor, so every prompt callback and emitter.onNext call below runs on the
     * main thread.
     */
    private val executor = ContextCompat.getMainExecutor(activity)

    /**
     * Only strong biometrics are allowed, since the prompt is bound to a CryptoObject. With no
     * device-credential fallback, AndroidX requires the negative button text set here. No extra
     * confirmation tap is asked after a passive biometric such as a face.
     */
    private fun createPromptInfo(title : String, description : String) : BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setNegativeButtonText(localeManager.string(R.string.btn_cancel))
            .build()
    }

    /**
     * Keystore alias read from a string resource; both ciphers use it, so decryption finds the key
     * that encrypted.
     */
    private fun getSecretKeyName() : String {
        return activity.getString(R.string.API_KEY)
    }

    /**
     * Needs a cipher the prompt has unlocked. In decrypt mode, biometricData must already hold a
     * ciphertext.
     */
    private fun processData(cryptoObject : BiometricPrompt.CryptoObject?, encrypt : Boolean = false) : String {
        return if (encrypt) {
            val data = cryptographyManager.encryptData(appManager.encryptedMemberNumber, cryptoObject?.cipher!!)
            // The copy keeps the ciphertext and IV from encryption and sets token to the encrypted
            // input, which authenticate() later compares against the decrypted text.
            appManager.biometricData = data.copy(token = appManager.encryptedMemberNumber)

            String(data.ciphertext, Charset.forName("UTF-8"))
        }
        else cryptographyManager.decryptData(appManager.biometricData?.ciphertext!!, cryptoObject?.cipher!!)
    }

    /**
     * Emits true only when the key was unlocked by a biometric and the member number was encrypted
     * and stored. Emits false when canAuthenticate() is false.
     */
    override fun register(): Observable<Boolean> {
        // Each subscription shows a new prompt; an exception thrown here reaches the subscriber
        // through onError.
        return Observable.create ObservableOnSubscribe@{ emitter ->
            if (canAuthenticate()) {
                val biometricPrompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        emitter.onNext(false)
                    }
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)

                        // Storing happens before the emission below, so a subscriber reacting to
                        // true already sees the new biometricData.
                        result.cryptoObject?.let { processData(it, true) }

                        emitter.onNext(result.authenticationType == BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
                    }
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        // Called for an unrecognised biometric while the prompt stays open, so one
                        // subscription can emit false several times and then true.
                        emitter.onNext(false)
                    }
                })

                // The encryption cipher becomes usable only after this prompt succeeds, which is
                // why processData runs in the success callback.
                biometricPrompt.authenticate(
                    createPromptInfo(headline, body),
                    BiometricPrompt.CryptoObject(
                        cryptographyManager.getInitializedCipherForEncryption(getSecretKeyName())
                    )
                )
            } else {
                emitter.onNext(false)
            }
        }
    }

    override fun authenticate(): Observable<Boolean> {
        return Observable.create ObservableOnSubscribe@{ emitter ->
            if (canAuthenticate()) {
                // Unlike register(), failed attempts emit nothing here; only an error or a success
                // emits.
                val biometricPrompt = BiometricPrompt(
                    activity,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            emitter.onNext(false)
                        }
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)

                            // If the result has no cryptoObject, decryptedToken is null and the
                            // comparison is true only when the stored token is also null.
                            val decryptedToken = result.cryptoObject?.let { processData(it) }
                            emitter.onNext(decryptedToken == appManager.biometricData?.token)
                        }
                    }
                )

                // The IV must be the one saved at encryption time. If biometricData is null, the
                // !! throws, and Observable.create turns that into onError.
                val cipher = cryptographyManager.getInitializedCipherForDecryption(getSecretKeyName(), appManager.biometricData!!.initializationVector)
                if (cipher != null) {
                    biometricPrompt.authenticate(
                        createPromptInfo(headline, body),
                        BiometricPrompt.CryptoObject(cipher)
                    )
                } else {
                    // no usable key: drop the stored biometric data
                    appManager.biometricData = null
                    emitter.onNext(false)
                }
            } else {
                emitter.onNext(false)
            }
        }
    }

    override fun canAuthenticate(): Boolean {
        // Only BIOMETRIC_SUCCESS gives true. Each other status, including any not listed, gives
        // false, with a log line for the known ones.
        return when(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d(TAG, "App can authenticate using biometrics.")
                return true
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.e(TAG, "No biometric features available on this device.")
                false
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.e(TAG, "Biometric features are currently unavailable.")
                false
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.e(TAG, "Biometric features is available but not activated.")
                false
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                Log.e(TAG, "Biometric security need to be updated.")
                false
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN, BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                Log.e(TAG, "Biometric error.")
                false
            }
            else -> false
        }
    }
}
