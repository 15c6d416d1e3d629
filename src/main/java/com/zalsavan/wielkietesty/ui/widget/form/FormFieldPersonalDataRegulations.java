/*
 * Consent checkbox field for personal-data terms, built on BaseFormFieldView with a terms text, a
 * checkbox and an error line. Setting formField also refreshes the terms text from the field's
 * getTerms, falling back to a string resource when that is null or empty. Ticking or unticking
 * marks the field FILLED and hides the error. validate marks ERROR and shows the error when a
 * required, active field is unticked. viewBinding is created in the constructor, and formField
 * must be set before isValid, validate or updateTermsText.
 */
package com.zalsavan.wielkietesty.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.blackburst.WielkiTestTVP.R;

import app.ui.binding.PersonalDataFieldBinding;

import formmodel.RadioFormField;

import formstate.FieldState;

import formview.BaseFormFieldView;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;


public final class FormFieldPersonalDataRegulations extends BaseFormFieldView
{
    /**
     * Assigned once in setupFromAttributes; every reader checks it and throws while it is still
     * null.
     */
    public PersonalDataFieldBinding viewBinding;
    public RadioFormField formField;

    public FormFieldPersonalDataRegulations(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupFromAttributes(attrs);
    }

    private final void hideError()
    {
        PersonalDataFieldBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        binding.error.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on both checking and unchecking, so even unticking a required box clears the error
     * until the next validate.
     */
    public static final void onCheckedChanged(FormFieldPersonalDataRegulations field, CompoundButton buttonView, boolean isChecked)
    {
        Intrinsics.checkNotNullParameter(field, "this$0");
        field.setFieldState(FieldState.FILLED);
    }

    @Override
    public void setFieldState(FieldState state)
    {
        Intrinsics.checkNotNullParameter(state, "state");
        super.setFieldState(state);
        // Hiding first means every state other than ERROR leaves the error invisible.
        hideError();
        if(state == FieldState.ERROR)
        {
            PersonalDataFieldBinding binding = this.viewBinding;
            if(binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                binding = null;
            }

            binding.error.setVisibility(View.VISIBLE);
        }

    }

    public void setupFromAttributes(AttributeSet attrs)
    {
        PersonalDataFieldBinding binding = PersonalDataFieldBinding.inflate(LayoutInflater.from(this.getContext()), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.viewBinding = binding;
        // Only errorText is read from the FormField styleable; this field applies no label
        // attribute.
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.FormField);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        // The error text is read before recycle; empty or missing
        // keeps the layout's error text.
        String errorMessage = attributes.getString(R.styleable.FormField_errorText);
        attributes.recycle();
        if(!TextUtils.isEmpty(errorMessage))
        {
            binding = this.viewBinding;
            if (binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                binding = null;
            }

            binding.error.setText(errorMessage);
        }
        binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        binding.personalDataCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            onCheckedChanged(FormFieldPersonalDataRegulations.this, buttonView, isChecked);
        });
    }

    public boolean isValid()
    {
        // An optional or inactive field is valid whatever the checkbox shows; only a required,
        // active one needs the box ticked.
        if(!this.getFormField().isRequired() || !this.getFormField().isActive()){
            return true;
        }
        PersonalDataFieldBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        return binding.personalDataCheckBox.isChecked();
    }

    public final void updateTermsText()
    {
        // Null and zero length both take the fallback branch; for example, terms of "" show the
        // personal_data_terms_and_conditions resource.
        CharSequence terms = this.getFormField().getTerms();
        if(terms != null && terms.length() != 0)
        {
            PersonalDataFieldBinding binding = this.viewBinding;
            if(binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                binding = null;
            }

            binding.personalDataText.setText(this.getFormField().getTerms());
        }
        else
        {
            PersonalDataFieldBinding binding = this.viewBinding;
            if(binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                binding = null;
            }
            binding.personalDataText.setText(R.string.personal_data_terms_and_conditions);
        }
    }

    public final boolean validate()
    {
        boolean valid = this.isValid();
        if(!valid)
        {
            this.setFieldState(FieldState.ERROR);
        }

        return valid;
    }

    public final RadioFormField getFormField() {
        RadioFormField field = this.formField;
        if(field == null)
        {
            // Throws the same UninitializedPropertyAccessException type the other getters raise
            // through Intrinsics.
            throw new UninitializedPropertyAccessException("\"formField\" was queried before being initialized");
        }
        return field;
    }

    public final boolean getValue()
    {
        PersonalDataFieldBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        return binding.personalDataCheckBox.isChecked();
    }

    public final void setFormField(RadioFormField value)
    {
        Intrinsics.checkNotNullParameter(value, "value");
        this.formField = value;
        // Setting the field redraws the terms text at once, so the text always follows the latest
        // field given.
        this.updateTermsText();
    }

    /**
     * Only 1 ticks the box, and 0, 2 or -1 all untick it. If this changes the checkbox, its
     * listener runs and the field becomes FILLED.
     */
    public final void setValue(int value)
    {
        PersonalDataFieldBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        boolean checked = false;
        if(value == 1){
            checked = true;
        }
        binding.personalDataCheckBox.setChecked(checked);
    }

    /**
     * Has the same listener side effect as the int overload when the checked state actually
     * changes.
     */
    public final void setValue(boolean value)
    {
        PersonalDataFieldBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        binding.personalDataCheckBox.setChecked(value);
    }
}
