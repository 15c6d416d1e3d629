/*
 * Holds one form field's rule as three values fixed at construction. Subclasses may add data, as
 * RadioFormField does, but cannot change these values through the final getters.
 */
package formmodel;

import validation.FieldValidator;

/**
 * A form field's rule: its validator, whether it must be filled, and whether it is active.
 * Empty text passes when the field is not required or not active.
 */
public class FormField {
    private final FieldValidator validator;
    private final boolean required;
    private final boolean active;

    public FormField(FieldValidator validator, boolean required, boolean active) {
        this.validator = validator;
        this.required = required;
        this.active = active;
    }

    public final FieldValidator getValidator() {
        return validator;
    }

    public final boolean isRequired() {
        return required;
    }

    public final boolean isActive() {
        return active;
    }
}
