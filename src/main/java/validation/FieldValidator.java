/*
 * One-method contract for field checks; EmailFieldRule implements it for email text.
 */
package validation;

/**
 * Decides whether a form field's text is acceptable.
 */
public interface FieldValidator {
    boolean isValid(String value);
}
