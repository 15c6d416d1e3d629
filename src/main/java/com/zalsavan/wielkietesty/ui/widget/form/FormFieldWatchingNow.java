/*
 * Yes/no form field built on a radio group, with a label and an error text. Any change of the
 * checked button marks the field FILLED. validate switches the field to ERROR when a required,
 * active field has no button checked. getValue and setValue map a boolean to the yes and no
 * buttons.
 */
package com.zalsavan.wielkietesty.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.blackburst.WielkiTestTVP.R;

import app.ui.binding.FormFieldWatchingNowBinding;

import formmodel.RadioFormField;

import formstate.FieldState;
import formstate.ValueChangeListener;

import formview.BaseFormFieldView;


public final class FormFieldWatchingNow extends BaseFormFieldView {

    /**
     * Form field data for field: Watching now
     */
    public RadioFormField formField;

    public FormFieldWatchingNowBinding binding;

    public FormFieldWatchingNow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        bindViews(attrs);
    }

    public void bindViews(final AttributeSet attrs) {
        binding = FormFieldWatchingNowBinding.inflate(LayoutInflater.from(getContext()), this);
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormField);
        final String label = typedArray.getString(R.styleable.FormField_label);
        final String errorText = typedArray.getString(R.styleable.FormField_errorText);

        typedArray.recycle();
        // Text from the attributes replaces the layout's label and error text only when it is
        // non-empty, so an omitted attribute keeps the inflated text.
        if (!TextUtils.isEmpty(label)) binding.watchingNowLabel.setText(label);
        if (!TextUtils.isEmpty(errorText)) binding.errorText.setText(errorText);
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, id) -> onRadioChanged(this, radioGroup, id));
    }

    private static void onRadioChanged(final FormFieldWatchingNow formFieldWatchingNow,
                         final RadioGroup radioGroup, final int id) {

        // Any checked change marks the field FILLED; the new id is not examined.
        formFieldWatchingNow.setFieldState(FieldState.FILLED);
    }

    public boolean isValid() {
        if (getFormField().isRequired() && getFormField().isActive()) {
            // setFormField must have been called first. -1 is the radio group's id for "no button
            // checked", and an optional or inactive field passes with nothing chosen.
            return binding.radioGroup.getCheckedRadioButtonId() != -1;
        } return true;
    }

    /**
     * Can be called to hide error view
     */
    private void hideError() {
        binding.errorText.setVisibility(INVISIBLE);
    }

    @Override
    public void setFieldState(final FieldState state) {
        super.setFieldState(state);
        // The error text is hidden on every state change and shown again only for ERROR.
        hideError();
        if (state == FieldState.ERROR) {
            binding.errorText.setVisibility(VISIBLE);
        }
    }

    /**
     * Check if view is filled properly; shows the error state if not
     */
    public final boolean validate() {
        boolean isValid = isValid();
        if (!isValid) {
            setFieldState(FieldState.ERROR);
        }
        return isValid;
    }
    public final RadioFormField getFormField() {
        return formField;
    }

    public final void setFormField(final RadioFormField formField) {
        this.formField = formField;
    }
    public final boolean getValue() {
        // Returns false both when No is checked and when no button is checked.
        return binding.radioYes.isChecked();
    }

    public final void setValue(final boolean watching) {
        if(watching) {
            binding.radioYes.setChecked(true);
        } else {
            binding.radioNo.setChecked(true);
        }
    }

    public final ValueChangeListener getValueChangeListener() {

        return null;
    }

    public final void setValueChangeListener(final ValueChangeListener valueChangeListener) {

    }
}
