/*
 * Checks form text against an email shape; null is rejected.
 */
package rules;

import java.util.regex.Pattern;

import validation.FieldValidator;

/**
 * The rule of the email slot of forms.FormState: the text must look like an email address.
 */
public final class EmailFieldRule implements FieldValidator {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");

    @Override
    public boolean isValid(String value) {
        return value != null && EMAIL.matcher(value).matches();
    }
}
