/*
 * An Error subclass built from a message and optionally a cause; only the one-argument constructor
 * null-checks the message, and the int argument is ignored.
 */
package app.error2;

import kotlin.jvm.internal.Intrinsics;

public final class AppException extends Error {
    public AppException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public AppException(String message, int ignored) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
