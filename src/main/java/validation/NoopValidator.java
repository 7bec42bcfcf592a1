package validation;

import kotlin.jvm.internal.Intrinsics;

import validation.checks.Validator;

/**
 * [Validator] implementation that always returns false.
 */
public final class NoopValidator implements Validator {
    @Override
    public boolean isValid(String value) {
        // the value is only checked against null; the result does not depend on it
        Intrinsics.checkNotNullParameter(value, "value");
        return false;
    }
}
