/*
 * Builds keys by joining a fixed prefix, an underscore and a value whose text may hold only
 * letters and digits.
 */
package app.telemetry.hints;

import app.ui.adapters.CommonUtils;

import java.util.regex.Pattern;

public final class PrefixedKeyBuilder implements KeyBuilder {
    public final String prefix;

    /**
     * Matches one or more Unicode letters or digits, so empty text, spaces and underscores fail,
     * as "ab_c" does.
     */
    public static final Pattern KEY_PATTERN = Pattern.compile("^[\\p{L}\\p{N}]+$");

    public PrefixedKeyBuilder(String str) {
        this.prefix = str.concat("_");
    }

    public final String buildKey(Object obj) {
        String message = obj.toString();
        if (!KEY_PATTERN.matcher(message).matches()) {
            throw new IllegalArgumentException(CommonUtils.concat("Invalid key: ", message));
        }
        // With the prefix "user", the value 42 gives "user_42".
        return this.prefix + obj;
    }
}
