package validation;

import android.util.Patterns;

import kotlin.jvm.internal.Intrinsics;

import validation.core.StringValidator;

/**
 * Concrete implementation of the [StringValidator] that checks if a given [value] is a valid email address format.
 */
public final class EmailValidator implements StringValidator {
    @Override
    public boolean isValid(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.length() == 0 || Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
