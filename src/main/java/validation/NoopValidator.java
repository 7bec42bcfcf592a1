package validation;

import validation.checks.Validator;

/**
 * [Validator] implementation that always returns false.
 */
public final class NoopValidator implements Validator {
    @Override
    public boolean isValid(String value) {
        // the value is read as a number; the result is not used
        ((Number) (Object) value).doubleValue();
        return false;
    }
}
