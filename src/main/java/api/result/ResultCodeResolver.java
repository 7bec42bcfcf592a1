/*
 * Resolves an integer status code to a ResponseCode by scanning the predicates in declaration
 * order and returning the first match.
 */
package api.result;

import java.util.NoSuchElementException;

public final class ResultCodeResolver {
    public static ResponseCode fromCode(int statusCode) {
        // Codes below -3 skip the matchers.
        if (statusCode < -3) {
            return ResponseCode.UNKNOWN;
        }
        for (ResponseCode responseCode : ResponseCode.values()) {
            if ((Boolean) responseCode.getCode().invoke(statusCode)) {
                return responseCode;
            }
        }
        // Reached only for codes of 600 and above, since each value from -3 to 599 is accepted by
        // some predicate.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
