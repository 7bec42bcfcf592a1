/*
 * Searches AuthError.values() in declaration order and compares each constant's string with the
 * input by equality. It returns the first match, and gives NONE for no match or for null input, so
 * callers always get a constant.
 */
package app.model.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthErrorKt {
    public static final AuthError fromValue(String value) {
        AuthError[] values = AuthError.values();
        int length = values.length;
        AuthError authError = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            AuthError candidate = values[i];
            if (Intrinsics.areEqual(candidate.getValue(), value)) {
                authError = candidate;
                break;
            }
            i++;
        }
        return authError == null ? AuthError.NONE : authError;
    }
}
