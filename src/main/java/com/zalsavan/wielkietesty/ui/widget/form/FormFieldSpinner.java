/*
 * Dropdown form field that offers the regions string array through an ArrayAdapter on a text-based
 * spinner, with a label, hint and error text read from the FormField styleable. Its state moves
 * between NORMAL, ACTIVATED, FILLED and ERROR. Gaining focus activates the field. Losing focus, or
 * calling validate, checks the text with isInputValid, and valid text edits mark the field FILLED.
 * setFieldState paints the divider and label in each state's color. The attached FormField
 * supplies the required and active flags and the validator.
 */
package com.zalsavan.wielkietesty.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.blackburst.WielkiTestTVP.R;

import app.ui.binding.FormFieldSpinnerBinding;

import formmodel.FormField;

import formstate.FieldState;
import formstate.ValueChangeListener;

import formview.BaseFormFieldView;

import validation.FieldValidator;

/**
 * Dropdown (Spinner) field with label.
 */

public final class FormFieldSpinner extends BaseFormFieldView {

    /**
     * Form field data for the province field
     */
    public FormField formField;

    public FormFieldSpinnerBinding binding;

    public ArrayAdapter adapter;

    /**
     * Starts as a color resource ID. bindViews replaces it with a resolved color value, which
     * setFieldState then uses directly as a color.
     */
    public int colorNormal = R.color.gray;

    public int colorActivated = R.color.light_blue;

    public int colorError = R.color.vermillion;

    public int colorFilled = R.color.activated;

    public FormFieldSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The adapter is built before bindViews because bindViews attaches it to the spinner. The
        // list entries come from the regions string array.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.regions));
        bindViews(attrs);
    }

    public final ValueChangeListener getValueChangeListener() {
        return null;
    }

    public void bindViews(final AttributeSet attrs) {
        binding = FormFieldSpinnerBinding.inflate(LayoutInflater.from(getContext()), this);
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormField);
        final String nameLabel = typedArray.getString(R.styleable.FormField_label);
        final String hint = typedArray.getString(R.styleable.FormField_hint);
        final String errorText = typedArray.getString(R.styleable.FormField_errorText);
        // Each color attribute falls back to the resource held in the matching field, resolved
        // with ContextCompat. After these lines all four fields hold color values instead of
        // resource IDs.
        colorNormal = typedArray.getColor(R.styleable.FormField_normalColor, ContextCompat.getColor(getContext(), colorNormal));
        colorActivated = typedArray.getColor(R.styleable.FormField_activatedColor, ContextCompat.getColor(getContext(), colorActivated));
        colorError = typedArray.getColor(R.styleable.FormField_errorColor, ContextCompat.getColor(getContext(), colorError));
        colorFilled = typedArray.getColor(R.styleable.FormField_filledColor, ContextCompat.getColor(getContext(), colorFilled));

        typedArray.recycle();


        binding.nameLabel.setText(nameLabel);
        binding.spinner.setHint(hint);
        binding.errorText.setText(errorText);
        // The error text gets its color here, and setFieldState hides or shows it depending on the
        // state.
        binding.errorText.setTextColor(colorError);

        // Focus changes are routed to the static onFocusChanged helper along with this binding and
        // this view.
        binding.spinner.setOnFocusChangeListener((view, focus) -> onFocusChanged(binding, this, view, focus));
        binding.spinner.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
            }

            @Override public void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
            }

            // Runs after every text change, including setText from setValue. Valid text marks the
            // field FILLED, while invalid text leaves the state unchanged, so an ACTIVATED field
            // stays ACTIVATED while its text is invalid.
            @Override public void afterTextChanged(final Editable editable) {
                getValueChangeListener();
                if (isInputValid()) setFieldState(FieldState.FILLED);
            }

        });
        binding.spinner.setAdapter(adapter);
    }

    /**
     * Can be called to hide error view
     */
    private void hideError() {
        // INVISIBLE keeps the error text's space in the layout, so the field does not shift when
        // the error appears.
        binding.errorText.setVisibility(INVISIBLE);
    }

    /**
     * Supposed to check if input is valid. Called on every
     * field text change
     */
    public boolean isInputValid() {
        // setFormField must have been called first, since the form field is read directly here. An
        // optional or inactive field with empty text passes without consulting the validator; for
        // example, a not-required field with no text returns true here.
        if (!getFormField().isRequired() || !getFormField().isActive()) {
            if (binding.spinner.getText().length() == 0) {
                return true;
            }
        }
        // In all other cases the validator decides. With no validator the result is false, so a
        // required, active field without a validator never passes.
        FieldValidator validator = getFormField().getValidator();
        return validator != null && validator.isValid(binding.spinner.getText().toString());
    }

    @Override
    public void setFieldState(final FieldState state) {
        // The base state is stored first, then the error text is hidden, so only the default
        // branch below can show it again.
        super.setFieldState(state);
        hideError();
        switch (state) {
            case NORMAL: {
                binding.divider.setBackgroundColor(colorNormal);
                binding.nameLabel.setTextColor(colorNormal);
                break;
            }
            case FILLED: {
                // FILLED paints only the divider with the filled color. The label goes back to the
                // normal color.
                binding.divider.setBackgroundColor(colorFilled);
                binding.nameLabel.setTextColor(colorNormal);
                binding.nameLabel.setTextColor(colorNormal);
                break;
            }
            case ACTIVATED: {
                binding.divider.setBackgroundColor(colorActivated);
                binding.nameLabel.setTextColor(colorActivated);
                break;
            }
            // Covers ERROR and any other state not named above, and is the only branch that shows
            // the error text.
            default: {
                binding.divider.setBackgroundColor(colorError);
                binding.nameLabel.setTextColor(colorError);
                binding.errorText.setVisibility(VISIBLE);
                break;
            }
        }
    }


    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Check if view is filled properly. Depends on this
     * field has or has not a validator
     */
    public final boolean validate() {
        // Unlike the focus handler, this changes the state only on failure. A valid field keeps
        // its current state, and an invalid one goes to ERROR.
        boolean isValid = isInputValid();
        if (!isValid) {
            setFieldState(FieldState.ERROR);
        }
        return isValid;
    }


    private static void onFocusChanged(final FormFieldSpinnerBinding binding,
                                       final FormFieldSpinner formField,
                                       final View view, final boolean focused) {

        // Gaining focus marks the field ACTIVATED. Losing focus settles it on ERROR or FILLED,
        // depending on isInputValid for the current text.
        if (focused) {
            binding.spinner.requestFocus();
            formField.setFieldState(FieldState.ACTIVATED);
        } else if (!formField.isInputValid()) {
            formField.setFieldState(FieldState.ERROR);
        } else {
            formField.setFieldState(FieldState.FILLED);
        }
    }


    public final FormField getFormField() {
        return formField;
    }

    public final void setFormField(final FormField formField) {
        this.formField = formField;
    }
    public final String getValue() {
        return binding.spinner.getText().toString();
    }

    public final void setValue(final String province) {
        // An empty string leaves the current text in place. Non-empty text fires the text watcher,
        // which marks the field FILLED if the text is valid.
        if (province.length() > 0) {
            binding.spinner.setText(province);
        }
    }


    public final void setValueChangeListener(final ValueChangeListener valueChangeListener) {
    }

    /**
     * Get border normal color
     */
    public final int getColorNormal() {
        return colorNormal;
    }

    /**
     * colorNormal setter, see getter for details
     */
    public final void setColorNormal(final int colorNormal) {
        this.colorNormal = colorNormal;
    }

    /**
     * Get border color when is activated
     */
    public final int getColorActivated() {
        return colorActivated;
    }

    /**
     * colorActivated setter, see getter for details
     */
    public final void setColorActivated(final int colorActivated) {
        this.colorActivated = colorActivated;
    }

    /**
     * Get border color for error
     */
    public final int getColorError() {
        return colorError;
    }

    /**
     * colorError setter, see getter for details
     */
    public final void setColorError(final int colorError) {
        this.colorError = colorError;
    }

    /**
     * Get border color for Filled state
     */
    public final int getColorFilled() {
        return colorFilled;
    }

    /**
     * colorFilled setter, see getter for details
     */
    public final void setColorFilled(final int colorFilled) {
        this.colorFilled = colorFilled;
    }


    /**
     * Get spinner adapter
     */
    public final ArrayAdapter<String> getAdapter() {
        return this.adapter;
    }

    /**
     * adapter setter, see getter for details
     */
    public final void setAdapter(final ArrayAdapter<String> adapter) {
        // Only the field is replaced here. The spinner keeps the adapter that was attached in
        // bindViews.
        this.adapter = adapter;
    }
}
