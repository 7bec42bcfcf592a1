/*
 * Holds the state and helpers for biometric enrollment and verification of a member number.
 * canAuthenticate gates each flow and buildPromptInfo builds the prompt description. processCipher
 * runs the unlocked cipher after BiometricPrompt succeeds: encrypting stores the ciphertext, the
 * IV and the plain member number in the UserSession, and decrypting reads the ciphertext back.
 * BiometricAuthTask starts the prompts and BiometricCallback calls processCipher; both rely on the
 * fields set here. Because of the casts to UserSession, credentialStore must be a UserSession.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import app.di2.LocaleManager;
import app.di2.UserSession;
import app.feature.receipts.CryptoSelection;
import app.flow.collect.SingleFlightRunner;
import app.support.KeyStoreHelper;
import authenticators.AuthenticatorUtils;
import biometric.BiometricManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import contracts.PhoneRepository;
import crypto.CipherHelper;
import crypto.EncryptedData;
import injectors.BiometricInjector;
import java.nio.charset.Charset;
import java.util.concurrent.Executor;
import javax.crypto.Cipher;
import preferences.PreferencesStore;
import strings.ResourceProvider;
import text.StringBuilders;

public final class BiometricAuthenticator implements PhoneRepository {
    public final FragmentActivity activity;
    public final PreferencesStore credentialStore;
    public final CipherHelper cipherHelper;
    public final BiometricManager biometricManager;
    /**
     * A main-thread executor, so BiometricPrompt callbacks and their emits run on the UI thread.
     */
    public final Executor executor;
    public final ResourceProvider promptBuilder;
    public final String subtitle;
    public String title;

    public BiometricAuthenticator(FragmentActivity context, ResourceProvider promptBuilder, PreferencesStore credentialStore, CipherHelper keyStoreHelper) {
        this.activity = context;
        this.promptBuilder = promptBuilder;
        this.credentialStore = credentialStore;
        this.cipherHelper = keyStoreHelper;
        this.biometricManager = new BiometricManager(new BiometricInjector(context, 6));
        Executor mainExecutor = ContextCompat.getMainExecutor(context);
        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
        this.executor = mainExecutor;
        // Both default to a single space; TextUtils.isEmpty(" ") is false, so buildPromptInfo's
        // title check passes even if title is never changed.
        this.title = " ";
        this.subtitle = " ";
    }

    /**
     * With encrypt true it expects the encrypting cipher from BiometricAuthTask kind 0; with false
     * it expects the decrypting cipher built from the saved IV.
     */
    public static final String processCipher(BiometricAuthenticator _this, CryptoSelection cryptoSelection, boolean encrypt) {
        try {
            CipherHelper keyStoreHelper = _this.cipherHelper;
            Cipher cipher = (Cipher) cryptoSelection.cipher;
            PreferencesStore credentialStore = _this.credentialStore;
            String str;
            if (encrypt) {
                UserSession userSession = (UserSession) credentialStore;
                String memberNumber = userSession.getEncryptedMemberNumber();
                Intrinsics.checkNotNull(cipher);
                ((KeyStoreHelper) keyStoreHelper).getClass();
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                byte[] bytes = memberNumber.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] doFinal = cipher.doFinal(bytes);
                Intrinsics.checkNotNull(doFinal);
                // GCM generated this IV at init; it is saved so verification can rebuild the same
                // GCMParameterSpec.
                byte[] iv = cipher.getIV();
                Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
                String currentMemberNumber = userSession.getEncryptedMemberNumber();
                // The record keeps the plain member number as token, which verification compares
                // against the decrypted value.
                userSession.setBioAuthData(new EncryptedData(doFinal, iv, currentMemberNumber));
                Charset resultCharset = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(resultCharset, "forName(...)");
                // The returned string is the raw ciphertext bytes read as UTF-8; BiometricCallback
                // does not use it in the enrollment flow.
                str = new String(doFinal, resultCharset);
            } else {
                EncryptedData bioAuthData = ((UserSession) credentialStore).getBioAuthData();
                byte[] ciphertext;
                if (bioAuthData != null) {
                    ciphertext = bioAuthData.ciphertext;
                } else {
                    ciphertext = null;
                }
                // With no enrollment record the ciphertext is null and this throws
                // NullPointerException.
                Intrinsics.checkNotNull(ciphertext);
                Intrinsics.checkNotNull(cipher);
                ((KeyStoreHelper) keyStoreHelper).getClass();
                // A wrong key or a tag mismatch makes doFinal throw, and sneakyThrow passes that
                // exception on to BiometricCallback.
                byte[] plain = cipher.doFinal(ciphertext);
                Intrinsics.checkNotNull(plain);
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                str = new String(plain, charset);
            }
            return str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean canAuthenticate() {
        // 15 is the authenticator set that buildPromptInfo's error message names BIOMETRIC_STRONG.
        int status = this.biometricManager.canAuthenticate(15);
        // Only status 0 returns true and every other value returns false. For example, 11 logs
        // that biometrics are available but not activated, while an unlisted value such as 5
        // returns false with no log line.
        if (status == -2 || status == -1) {
            Log.e("BioAuthService", "Biometric error.");
            return false;
        }
        if (status == 0) {
            Log.d("BioAuthService", "App can authenticate using biometrics.");
            return true;
        }
        if (status != 1) {
            if (status != 11) {
                if (status != 12) {
                    if (status == 15) {
                        Log.e("BioAuthService", "Biometric security need to be updated.");
                    }
                } else {
                    Log.e("BioAuthService", "No biometric features available on this device.");
                }
            } else {
                Log.e("BioAuthService", "Biometric features is available but not activated.");
            }
        } else {
            Log.e("BioAuthService", "Biometric features are currently unavailable.");
        }
        return false;
    }

    public final SingleFlightRunner buildPromptInfo(String title, String subTitle) {
        ResourceProvider resourceProvider = this.promptBuilder;
        Object[] formatArgs = new Object[0];
        // The negative button text comes from a string resource through the LocaleManager cast, so
        // promptBuilder must be a LocaleManager.
        String negativeText = ((LocaleManager) resourceProvider).getString(2132017353, formatArgs);
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        // Each check throws IllegalArgumentException before a prompt object exists, and the
        // exception propagates out of BiometricAuthTask.subscribe.
        if (!AuthenticatorUtils.isSupportedCombination(15)) {
            throw new IllegalArgumentException(StringBuilders.finish(new StringBuilder("Authenticator combination is unsupported on API "),
                    Build.VERSION.SDK_INT, ": BIOMETRIC_STRONG"));
        }
        // Exactly one of two things must hold: the negative text is non-empty, or
        // device-credential fallback is allowed. For example, if fallback is not allowed and the
        // resource is empty, the first check below throws.
        boolean credentialAllowed = AuthenticatorUtils.isDeviceCredentialAllowed(15);
        if (TextUtils.isEmpty(negativeText) && !credentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(negativeText) && credentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        return new SingleFlightRunner(title, subTitle, negativeText, false, 15);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
