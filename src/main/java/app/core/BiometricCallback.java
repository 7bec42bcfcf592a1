/*
 * Receives BiometricPrompt results and turns them into one Boolean on a ResultEmitter. The two
 * constructors differ only in argument order, and that order picks the flow. Enrollment encrypts
 * and stores the member number through processCipher; verification decrypts it and compares it
 * with the stored token.
 */
package app.core;

import app.di2.UserSession;
import app.feature.receipts.CryptoSelection;
import auth.AuthCallback;
import authresult.AuthResult;
import kotlin.jvm.internal.Intrinsics;
import crypto.EncryptedData;
import emitters.ResultEmitter;
import rx.ValueEmitter;

public final class BiometricCallback extends AuthCallback {
    // 0: verification, 1: enrollment
    public final int kind;
    public final ValueEmitter callback;
    public final BiometricAuthenticator owner;

    public BiometricCallback(ResultEmitter emitter, BiometricAuthenticator biometricAuthenticator) {
        this.kind = 1;
        this.callback = emitter;
        this.owner = biometricAuthenticator;
    }

    public BiometricCallback(BiometricAuthenticator biometricAuthenticator, ResultEmitter emitter) {
        this.kind = 0;
        this.owner = biometricAuthenticator;
        this.callback = emitter;
    }

    @Override
    public void onError(CharSequence charSequence) {
        // Only enrollment callbacks emit false on error; a verification callback emits nothing
        // here.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "errString");
                Boolean bool = Boolean.FALSE;
                ((ResultEmitter) this.callback).emit(bool);
                break;
        }
    }

    @Override
    public void onFailed() {
        // Same split as onError: a failed attempt emits false only during enrollment.
        switch (this.kind) {
            case 1:
                Boolean bool = Boolean.FALSE;
                ((ResultEmitter) this.callback).emit(bool);
                break;
        }
    }

    @Override
    public final void onSucceeded(AuthResult result) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(result, "result");
                    BiometricAuthenticator authenticator = owner;
                    CryptoSelection cryptoObject = result.cryptoObject;
                    // Without a crypto object, decrypted stays null, and the match is then true
                    // only if the stored token is also null.
                    String decrypted = cryptoObject != null ? BiometricAuthenticator.processCipher(authenticator, cryptoObject, false) : null;
                    EncryptedData bioAuthData = ((UserSession) authenticator.credentialStore).getBioAuthData();
                    // For example, a stored token 12345 and a decrypted 12345 emit true; any
                    // difference emits false.
                    Boolean matches = Intrinsics.areEqual(decrypted, bioAuthData != null ? bioAuthData.token : null);
                    ((ResultEmitter) this.callback).emit(matches);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(result, "result");
                    boolean success = true;
                    CryptoSelection cryptoObject = result.cryptoObject;
                    if (cryptoObject != null) {
                        BiometricAuthenticator.processCipher(owner, cryptoObject, true);
                    }
                    // success is always true, so the emitted value depends only on
                    // authenticationType: 2 gives true and any other type gives false, even after
                    // the data was stored above.
                    Boolean enrolled = result.authenticationType != 2 ? false : success;
                    ((ResultEmitter) this.callback).emit(enrolled);
                    return;
                }
        }
    }
}
