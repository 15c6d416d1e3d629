/*
 * Regulations checkbox field built on BaseFormFieldView, shaped like the personal-data field but
 * without terms text: a checkbox and an error line whose text can come from the errorText
 * attribute. A checkbox change marks the field FILLED and hides the error. validate sets ERROR,
 * which shows the error, when a required, active field is unticked. Bindings are read through
 * getViewBinding, which throws while unset, and formField must be set before isValid or validate.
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

import app.ui.binding.RegulationsFieldBinding;

import formmodel.RadioFormField;

import formstate.FieldState;

import formview.BaseFormFieldView;

import kotlin.jvm.internal.Intrinsics;


public final class FormFieldRegulations extends BaseFormFieldView
{

    public RegulationsFieldBinding viewBinding;
    public RadioFormField formField;

    public FormFieldRegulations(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupFromAttributes(attrs);
    }

    private final void hideError()
    {
        getViewBinding().error.setVisibility(View.INVISIBLE);
    }

    /**
     * Fires on check and uncheck alike, so unticking also clears a shown error until validate runs
     * again.
     */
    public static final void onCheckedChanged(FormFieldRegulations field, CompoundButton buttonView, boolean isChecked)
    {
        Intrinsics.checkNotNullParameter(field, "this$0");
        field.setFieldState(FieldState.FILLED);
    }

    @Override
    public void setFieldState(FieldState state)
    {
        Intrinsics.checkNotNullParameter(state, "state");
        super.setFieldState(state);
        // Hiding first leaves the error visible only when the new state is ERROR.
        hideError();
        if(state == FieldState.ERROR)
        {
            getViewBinding().error.setVisibility(View.VISIBLE);
        }
    }

    public void setupFromAttributes(AttributeSet attrs)
    {
        RegulationsFieldBinding binding = RegulationsFieldBinding.inflate(LayoutInflater.from(this.getContext()), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setViewBinding(binding);
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.FormField);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        // The error text is read before recycle; empty or missing
        // keeps the layout's text.
        String errorMessage = attributes.getString(R.styleable.FormField_errorText);
        attributes.recycle();
        // An empty or missing attribute keeps the error text from the layout.
        if(!TextUtils.isEmpty(errorMessage)) getViewBinding().error.setText(errorMessage);
        getViewBinding().regulationsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            onCheckedChanged(FormFieldRegulations.this, buttonView, isChecked);
        });
    }

    public boolean isValid()
    {
        // Example: a required, active field with the box unticked gives false; an optional or
        // inactive field gives true without reading the box.
        return getFormField().isRequired() && getFormField().isActive() ?
                getViewBinding().regulationsCheckBox.isChecked() : true;
    }

    public final boolean validate()
    {
        boolean valid = this.isValid();
        if(!valid) this.setFieldState(FieldState.ERROR);
        return valid;
    }

    public final RadioFormField getFormField()
    {
        RadioFormField field = this.formField;
        if(field != null)
        {
            return field;
        } else
        {
            Intrinsics.throwUninitializedPropertyAccessException("formField");
            return null;
        }
    }

    public final boolean getValue()
    {
        return this.getViewBinding().regulationsCheckBox.isChecked();
    }

    public final RegulationsFieldBinding getViewBinding()
    {
        RegulationsFieldBinding binding = this.viewBinding;
        if(binding != null)
        {
            return binding;
        }
        else
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            return null;
        }
    }

    public final void setFormField(RadioFormField formField)
    {
        Intrinsics.checkNotNullParameter(formField, "<set-?>");
        // Unlike the personal-data field, setting formField here changes no displayed text.
        this.formField = formField;
    }

    public final void setValue(int value)
    {
        // Only 1 ticks the box and any other int unticks it; an actual change triggers the
        // listener, which sets FILLED.
        getViewBinding().regulationsCheckBox.setChecked(value == 1);
    }

    public final void setViewBinding(RegulationsFieldBinding viewBinding)
    {
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        this.viewBinding = viewBinding;
    }

    public final void setValue(boolean value)
    {
        this.getViewBinding().regulationsCheckBox.setChecked(value);
    }
}
