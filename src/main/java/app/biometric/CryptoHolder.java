/*
 * Holds one AuthResult in a final public field.
 */
package app.biometric;

import events.AuthResult;

public final class CryptoHolder {
    public final AuthResult wrapped;

    public CryptoHolder(AuthResult result) {
        wrapped = result;
    }
}
