/*
 * Null, empty and whitespace-only values fail; " a " passes, since trim leaves a.
 */
package rules;

import validation.FieldValidator;

/**
 * A required text: anything but blank.
 */
public final class DefaultFieldRule implements FieldValidator {
    @Override
    public boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
