/*
 * Extends FormField with a terms string. FormState declares its watching now, personal data
 * consent and regulations fields with this type.
 */
package formmodel;

import validation.FieldValidator;

/**
 * A choice field (radio or check box); the personal data consent also carries its terms text.
 */
public final class RadioFormField extends FormField {
    private final String terms;

    public RadioFormField(FieldValidator validator, boolean required, boolean active, String terms) {
        super(validator, required, active);
        this.terms = terms;
    }

    public String getTerms() {
        return terms;
    }
}
