/*
 * Turns a CryptoSelection into a platform BiometricPrompt.CryptoObject by checking its fields in a
 * fixed order (cipher, signature, mac, then identity credential) and wrapping the first non-null
 * one through the compat factories. A null selection, or one with none of these set, yields null,
 * and when several are set the earlier one wins, so a cipher beats a mac.
 */
package app.biometric;

import app.feature.receipts.CryptoSelection;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import compat.CryptoObjectFactory;
import compat.IdentityCryptoFactory;

public abstract class CryptoObjectMapper {
    public static BiometricPrompt.CryptoObject toCryptoObject(CryptoSelection selection) {
        if (selection == null) return null;
        if (selection.cipher != null) {
            return CryptoObjectFactory.fromCipher((Cipher) selection.cipher);
        }
        if (selection.signature != null) {
            return CryptoObjectFactory.fromSignature((Signature) selection.signature);
        }
        if (selection.mac != null) {
            return CryptoObjectFactory.fromMac((Mac) selection.mac);
        }
        // Identity credentials count only on API level R or newer; below that such a selection
        // falls through to null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && selection.identityCredential != null
        ) {
            return IdentityCryptoFactory.fromIdentityCredential((IdentityCredential) selection.identityCredential);
        }
        return null;
    }
}
