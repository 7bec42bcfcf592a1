/*
 * Runs one biometric prompt when an RxJava emitter subscribes, and kind chooses the flow. Kind 0
 * prepares an AES/GCM encrypting cipher from the Android Keystore key stored under a
 * resource-named alias. Any other kind prepares a decrypting cipher from the IV saved at
 * enrollment. The cipher goes to BiometricPrompt inside a CryptoSelection, and a BiometricCallback
 * built with the matching constructor finishes the work and emits the Boolean. Both flows read
 * their executor, activity, credential store, title and subtitle from the owning
 * BiometricAuthenticator.
 */
package app.core;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import androidx.fragment.app.FragmentActivity;
import app.di2.UserSession;
import app.feature.receipts.CryptoSelection;
import app.support.KeyStoreHelper;
import kotlin.jvm.internal.Intrinsics;
import crypto.EncryptedData;
import emitters.ResultEmitter;
import java.security.KeyStore;
import java.util.concurrent.Executor;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import prompt.BiometricPrompt;
import rx.EmitterSource;

public final class BiometricAuthTask implements EmitterSource {
    /**
     * 0 selects enrollment; every other value selects verification.
     */
    public final int kind;
    public final BiometricAuthenticator owner;

    public BiometricAuthTask(BiometricAuthenticator biometricAuthenticator, int i) {
        this.kind = i;
        this.owner = biometricAuthenticator;
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        try {
            switch (this.kind) {
                // Enrollment: encrypts and stores the member number after authentication.
                case 0:
                    {
                        BiometricAuthenticator authenticator = owner;
                        Intrinsics.checkNotNullParameter(authenticator, "this$0");
                        // When biometrics are unusable the method returns without emitting
                        // anything, so the subscriber receives no value from this call.
                        if (authenticator.canAuthenticate()) {
                            // This constructor sets the callback's kind to 1, which makes
                            // onSucceeded encrypt and store the member number.
                            BiometricCallback callback = new BiometricCallback(emitter, authenticator);
                            Executor executor = authenticator.executor;
                            FragmentActivity activity = authenticator.activity;
                            BiometricPrompt prompt = new BiometricPrompt(activity, executor, callback);
                            // Enrollment and verification read the same string resource, so both
                            // use the same Keystore key.
                            String keyAlias = activity.getString(2132017152);
                            Intrinsics.checkNotNullExpressionValue(keyAlias, "getString(...)");
                            ((KeyStoreHelper) authenticator.cipherHelper).getClass();
                            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(...)");
                            try {
                                // Mode 1 is Cipher.ENCRYPT_MODE; given no parameters, GCM picks a
                                // fresh IV, which processCipher later reads with getIV().
                                cipher.init(1, KeyStoreHelper.getOrCreateKey(keyAlias));
                            } catch (KeyPermanentlyInvalidatedException e) {
                                // The old key is no longer usable: drop it and create a new one.
                                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                // AndroidKeyStore must be loaded before deleteEntry can be called
                                // on it.
                                keyStore.load(null);
                                keyStore.deleteEntry(keyAlias);
                                cipher.init(1, KeyStoreHelper.getOrCreateKey(keyAlias));
                            }
                            prompt.authenticate(authenticator.buildPromptInfo(authenticator.title, authenticator.subtitle), new CryptoSelection(cipher));
                        }
                        return;
                    }
                // Verification: decrypts the stored data after authentication.
                default:
                    {
                        BiometricAuthenticator authenticator = owner;
                        Intrinsics.checkNotNullParameter(authenticator, "this$0");
                        if (authenticator.canAuthenticate()) {
                            // This constructor sets kind 0, so onSucceeded decrypts the data and
                            // compares it against the stored token.
                            BiometricCallback callback = new BiometricCallback(authenticator, emitter);
                            Executor executor = authenticator.executor;
                            FragmentActivity activity = authenticator.activity;
                            BiometricPrompt prompt = new BiometricPrompt(activity, executor, callback);
                            String keyAlias = activity.getString(2132017152);
                            Intrinsics.checkNotNullExpressionValue(keyAlias, "getString(...)");
                            UserSession session = (UserSession) authenticator.credentialStore;
                            EncryptedData bioAuthData = session.getBioAuthData();
                            // Verification needs the record written by an earlier enrollment;
                            // without it this throws NullPointerException, which is rethrown
                            // through sneakyThrow.
                            Intrinsics.checkNotNull(bioAuthData);
                            ((KeyStoreHelper) authenticator.cipherHelper).getClass();
                            byte[] initializationVector = bioAuthData.initializationVector;
                            Intrinsics.checkNotNullParameter(initializationVector, "initializationVector");
                            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(...)");
                            SecretKey key = KeyStoreHelper.getOrCreateKey(keyAlias);
                            try {
                                // Mode 2 is Cipher.DECRYPT_MODE; the 128-bit tag length and the
                                // saved IV must match what the enrolling cipher used, or the final
                                // decrypt fails.
                                cipher.init(2, key, new GCMParameterSpec(128, initializationVector));
                            } catch (KeyPermanentlyInvalidatedException e) {
                                // A null cipher marks an invalidated key, which is handled below
                                // without showing a prompt.
                                cipher = null;
                            }
                            if (cipher != null) {
                                prompt.authenticate(authenticator.buildPromptInfo(authenticator.title, authenticator.subtitle), new CryptoSelection(cipher));
                            } else {
                                // The saved data can no longer be decrypted, so it is cleared and
                                // the subscriber gets false at once.
                                session.setBioAuthData(null);
                                emitter.emit(Boolean.FALSE);
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Any failure, including checked Cipher and KeyStore exceptions, reaches the caller of
            // subscribe unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
