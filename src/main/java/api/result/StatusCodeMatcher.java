/*
 * Implements integer status-code predicates as Kotlin Function1 lambdas: one class whose kind
 * field selects the test inside invoke, with thirteen shared instances of kinds 0 through 12 that
 * ResponseCode attaches to its constants. Each test reads its argument as a Number and returns a
 * boxed Boolean.
 */
package api.result;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Predicate over an integer status code; {@code kind} selects which codes match.
 */
public final class StatusCodeMatcher extends Lambda implements Function1 {
    public static final StatusCodeMatcher informational = new StatusCodeMatcher(1, 0);
    public static final StatusCodeMatcher successful = new StatusCodeMatcher(1, 1);
    public static final StatusCodeMatcher clientError = new StatusCodeMatcher(1, 2);
    public static final StatusCodeMatcher redirectOrInfo = new StatusCodeMatcher(1, 3);
    public static final StatusCodeMatcher clientClosed = new StatusCodeMatcher(1, 4);
    public static final StatusCodeMatcher tokenExpired = new StatusCodeMatcher(1, 5);
    public static final StatusCodeMatcher tokenInvalidated = new StatusCodeMatcher(1, 6);
    public static final StatusCodeMatcher requestTooLarge = new StatusCodeMatcher(1, 7);
    public static final StatusCodeMatcher serviceUnavailable = new StatusCodeMatcher(1, 8);
    public static final StatusCodeMatcher gatewayTimeout = new StatusCodeMatcher(1, 9);
    public static final StatusCodeMatcher unauthorized = new StatusCodeMatcher(1, 10);
    public static final StatusCodeMatcher serverFailure = new StatusCodeMatcher(1, 11);
    public static final StatusCodeMatcher unknownStatus = new StatusCodeMatcher(1, 12);
    /**
     * Selects the branch in invoke; kind 12, like any value outside 0..11, falls to the default
     * branch.
     */
    public final int kind;

    public StatusCodeMatcher(int arity, int kind) {
        // The arity goes to Lambda; every shared instance passes 1, matching the single argument
        // that invoke takes.
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only cases 3 and 11 read this flag; they start from true and clear it when the code
        // falls outside their ranges.
        boolean matches = true;
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((Number) obj).intValue() == -2);
            case 1:
                int intValue = ((Number) obj).intValue();
                return Boolean.valueOf(200 <= intValue && intValue < 300);
            case 2:
                int intValue2 = ((Number) obj).intValue();
                // The upper bound of 496 leaves 496..499 to the exact-match kinds 4 through 7.
                return Boolean.valueOf(400 <= intValue2 && intValue2 < 496);
            case 3:
                int intValue3 = ((Number) obj).intValue();
                // Accepts -1..199 and 300..399: for 150 the first clause is false, so the flag
                // stays true, while 250 satisfies both clauses and becomes false.
                if ((-1 > intValue3 || intValue3 >= 200) && (300 > intValue3 || intValue3 >= 400)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 4:
                return Boolean.valueOf(((Number) obj).intValue() == 499);
            case 5:
                return Boolean.valueOf(((Number) obj).intValue() == 498);
            case 6:
                return Boolean.valueOf(((Number) obj).intValue() == 497);
            case 7:
                return Boolean.valueOf(((Number) obj).intValue() == 496);
            case 8:
                return Boolean.valueOf(((Number) obj).intValue() == 503);
            case 9:
                return Boolean.valueOf(((Number) obj).intValue() == 504);
            case 10:
                return Boolean.valueOf(((Number) obj).intValue() == 401);
            case 11:
                int intValue4 = ((Number) obj).intValue();
                // Accepts 500..599 except 503, which kind 8 matches on its own; 502 stays true,
                // while 503 and 600 become false.
                if (500 > intValue4 || intValue4 >= 600 || intValue4 == 503) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            default:
                return Boolean.valueOf(((Number) obj).intValue() == -3);
        }
    }
}
