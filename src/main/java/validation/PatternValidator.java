package validation;

import kotlin.jvm.internal.Intrinsics;

import validation.core.StringValidator;

import java.util.regex.Pattern;

/**
 * Concrete implementation of the [StringValidator] that checks if a given [value] matches the expected pattern.
 */
public final class PatternValidator implements StringValidator {
    @Override
    public boolean isValid(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.length() == 0 || Pattern.compile("").matcher((CharSequence)value).matches();
    }
}
