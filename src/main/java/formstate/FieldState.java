/*
 * BaseFormFieldView starts each field at NORMAL and keeps whichever value is set.
 */
package formstate;

/**
 * The look of a form field: untouched, focused, filled with a valid value, or in error.
 */
public enum FieldState {
    NORMAL,
    ACTIVATED,
    FILLED,
    ERROR
}
