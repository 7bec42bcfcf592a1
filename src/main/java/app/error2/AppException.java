package app.error2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Error, so catch (Exception) blocks do not catch it.
 */
public final class AppException extends Error {
    public AppException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    /**
     * The int argument is ignored, and unlike the one-argument form, a null message is not
     * rejected.
     */
    public AppException(String str, int i) {
        super(str);
    }

    public AppException(String str, Throwable cause) {
        super(str, cause);
    }
}
