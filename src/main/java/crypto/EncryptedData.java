/*
 * Holds a ciphertext, the initialization vector used with it and a token string in three final
 * fields, with equality, hashing and a readable text form built from those fields.
 */
package crypto;

import app.ui.adapters.CommonUtils;
import app.badge.ParcelUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Data object to store encrypted data.
 *
 * @property initializationVector initialization vector for initializing
 * the cipher to decrypt [ciphertext]
 * @property ciphertext encrypted data
 * @property token token used to encrypt the data
 */
public final class EncryptedData {

    public final byte[] ciphertext;
    public final byte[] initializationVector;
    public final String token;

    public EncryptedData(byte[] ciphertext, byte[] initializationVector, String token) {
        this.ciphertext = ciphertext;
        this.initializationVector = initializationVector;
        this.token = token;
    }

    @Override
    public boolean equals( Object other) {
        // Checks identity first, then type, then each field in turn, returning at the first
        // mismatch; the token may be null on either side.
        if (this == other) {
            return true;
        } else if (!(other instanceof EncryptedData)) {
            return false;
        } else {
            EncryptedData otherData = (EncryptedData)other;
            if (!Intrinsics.areEqual(this.ciphertext, otherData.ciphertext)) {
                return false;
            } else if (!Intrinsics.areEqual(this.initializationVector, otherData.initializationVector)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.token, otherData.token);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 scheme, with array hashes taken from their contents and a
        // null token counted as 0; two empty arrays and a null token give 1, then 1 * 31 + 1 = 32,
        // then 32 * 31 + 0 = 992.
        int result = Arrays.hashCode(this.ciphertext);
        result = result * 31 + Arrays.hashCode(this.initializationVector);
        result = result * 31 + (this.token == null ? 0 : this.token.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Both arrays are printed element by element through Arrays.toString, so ciphertext {1, 2}
        // shows as [1, 2].
        return ParcelUtils.appendAndBuild(CommonUtils.newBuilderFive("EncryptedData(ciphertext=", Arrays.toString(this.ciphertext), ", initializationVector=", Arrays.toString(this.initializationVector), ", token="),
                this.token, ")");
    }
}
