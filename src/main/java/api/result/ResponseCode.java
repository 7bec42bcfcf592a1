/*
 * Pairs each response category with a predicate over integer status codes.
 * ResultCodeResolver.fromCode tests the constants in declaration order and returns the first whose
 * predicate accepts the code, so the order of the constants decides any overlap.
 */
package api.result;

import kotlin.jvm.functions.Function1;

public enum ResponseCode {
    TOKEN_MISSING(StatusCodeMatcher.clientClosed),
    MULTIPLE_DEVICE_LOGIN(StatusCodeMatcher.tokenExpired),
    TOKEN_INVALID(StatusCodeMatcher.tokenInvalidated),
    TOKEN_BLACKLIST(StatusCodeMatcher.requestTooLarge),
    SERVER_MAINTENANCE(StatusCodeMatcher.serviceUnavailable),
    FORCE_UPDATE(StatusCodeMatcher.gatewayTimeout),
    /**
     * 401 also lies in FAIL's 400..495 range; because this constant is declared earlier, 401
     * resolves here.
     */
    AUTHENTICATION_FAILED(StatusCodeMatcher.unauthorized),
    SERVER_ERROR(StatusCodeMatcher.serverFailure),
    TIMEOUT(StatusCodeMatcher.unknownStatus),
    INTERNET_DISCONNECTION(StatusCodeMatcher.informational),
    SUCCESS(StatusCodeMatcher.successful),
    FAIL(StatusCodeMatcher.clientError),
    UNKNOWN(StatusCodeMatcher.redirectOrInfo);

    public static final ResultCodeResolver Companion = new ResultCodeResolver();
    private final Function1 code;

    ResponseCode(Function1 code) {
        this.code = code;
    }

    public final Function1 getCode() {
        return this.code;
    }
}
