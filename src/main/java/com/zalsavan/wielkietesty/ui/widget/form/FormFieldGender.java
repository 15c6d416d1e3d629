/*
 * Gender form field built on BaseFormFieldView. It inflates a label, a radio group with man and
 * woman buttons, and an error text, and maps the checked button to "male", "female" or null.
 * Picking a button forwards the event to an optional delegate and marks the field FILLED, which
 * hides the error. validate marks ERROR and shows the error when a required, active field has
 * nothing checked. viewBinding is set during construction, and formField must be set before
 * isValid or validate.
 */
package com.zalsavan.wielkietesty.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.blackburst.WielkiTestTVP.R;

import app.ui.binding.GenderFieldBinding;

import formmodel.FormField;

import formstate.FieldState;
import formstate.ValueChangeListener;

import formview.BaseFormFieldView;

import kotlin.jvm.internal.Intrinsics;


public final class FormFieldGender extends BaseFormFieldView
{

    /**
     * Optional outside listener; when it is null, only the field's own state update runs.
     */
    public RadioGroup.OnCheckedChangeListener onCheckedChangeDelegate;
    
    public GenderFieldBinding viewBinding;

    public FormField formField;

    public FormFieldGender(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupFromAttributes(attrs);
    }

    private final void hideError() {
        getViewBinding().error.setVisibility(View.INVISIBLE);
    }

    /**
     * The delegate runs first and the state changes to FILLED after it, so a listener sees the new
     * selection before the error is cleared.
     */
    public static final void onRadioChecked(FormFieldGender field, RadioGroup radioGroup, int checkedRadioId)
    {
        Intrinsics.checkNotNullParameter(field, "this$0");
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        RadioGroup.OnCheckedChangeListener delegate;
        if((delegate = field.onCheckedChangeDelegate) != null)delegate.onCheckedChanged(radioGroup, checkedRadioId);
        field.setFieldState(FieldState.FILLED);
    }

    @Override
    public void setFieldState(FieldState state)
    {
        Intrinsics.checkNotNullParameter(state, "state");
        super.setFieldState(state);
        // Hides the error first so every state other than ERROR leaves it invisible; ERROR then
        // turns it back on.
        hideError();
        if(state == FieldState.ERROR)
        {
            getViewBinding().error.setVisibility(View.VISIBLE);
        }

    }

    public void setupFromAttributes(AttributeSet attrs)
    {
        GenderFieldBinding binding = GenderFieldBinding.inflate(LayoutInflater.from(this.getContext()), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setViewBinding(binding);
        // Reads label and errorText from the FormField styleable of the XML attributes.
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.FormField);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        // The reads must happen before recycle.
        String label = attributes.getString(R.styleable.FormField_label);
        String errorMessage = attributes.getString(R.styleable.FormField_errorText);
        attributes.recycle();
        // Empty or missing attribute values keep the texts the layout already has.
        if(!TextUtils.isEmpty(label)) this.getViewBinding().genderLabel.setText(label);
        if(!TextUtils.isEmpty(errorMessage)) this.getViewBinding().error.setText(errorMessage);
        this.getViewBinding().genderGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            onRadioChecked(FormFieldGender.this, radioGroup, checkedId);
        });
    }

    public boolean isValid()
    {
        boolean valid;
        // Selection only matters when the field is both required and active; for example, a
        // required but inactive field is valid with nothing checked.
        if(getFormField().isRequired() && getFormField().isActive())
        {
            // getCheckedRadioButtonId returns -1 when no button in the group is checked, which
            // makes the field invalid here.
            valid = getViewBinding().genderGroup.getCheckedRadioButtonId() != -1;
        } else
        {valid = true;}
        return valid;
    }

    public final boolean validate()
    {
        boolean valid = this.isValid();
        if(!valid)this.setFieldState(FieldState.ERROR);
        return valid;
    }

    public final FormField getFormField()
    {
        FormField field = this.formField;
        if(field != null)
        {
            return field;}
        else
        {
            Intrinsics.throwUninitializedPropertyAccessException("formField");
            return null;}
    }

    public final RadioGroup.OnCheckedChangeListener getOnCheckedChangeDelegate()
    {return this.onCheckedChangeDelegate;}

    public final GenderFieldBinding getViewBinding()
    {
        GenderFieldBinding binding = this.viewBinding;
        if(binding != null)
        {
            return binding;}
        else
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            return null;}
    }

    public final void setFormField(FormField formField)
    {
        Intrinsics.checkNotNullParameter(formField, "<set-?>");
        this.formField = formField;}

    public final void setOnCheckedChangeDelegate(RadioGroup.OnCheckedChangeListener listener)
    {this.onCheckedChangeDelegate = listener;}

    public final void setViewBinding(GenderFieldBinding viewBinding)
    {
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        this.viewBinding = viewBinding;}

    public final String getValue()
    {
        boolean male = this.getViewBinding().manRadio.isChecked();
        // The man button is checked first; with neither checked the result stays null.
        String gender = null;
        if(male) gender = "male";
        else
        {
            boolean female = this.getViewBinding().womanRadio.isChecked();
            if (female) gender = "female";
        }
        return gender;
    }

    public final void setValue(String gender)
    {
        Intrinsics.checkNotNullParameter(gender, "gender");
        // The comparison is case-sensitive, so "Male" or any other string leaves the current
        // selection unchanged.
        if(gender.equals("male")) this.getViewBinding().manRadio.setChecked(true);
        if(gender.equals("female")) this.getViewBinding().womanRadio.setChecked(true);
    }

    public final ValueChangeListener getValueChangeListener()
    {return null;}

    public final void setValueChangeListener(ValueChangeListener listener)
    {}

}
