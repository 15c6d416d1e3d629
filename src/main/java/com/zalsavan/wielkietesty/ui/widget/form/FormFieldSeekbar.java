/*
 * Age-range form field built on a seek bar. The bar's integer progress is the stored value, and an
 * AgeRangeMapper turns it into the range text shown beside the bar and returned by getValue.
 * setValue maps range text back to a progress. Every progress change marks the field FILLED, gives
 * the bar focus and refreshes the shown range text.
 */
package com.zalsavan.wielkietesty.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.blackburst.WielkiTestTVP.R;

import app.ui.binding.AgeFieldBinding;

import formutil.AgeRangeMapper;
import formstate.FieldState;
import formstate.ValueChangeListener;

import formview.BaseFormFieldView;


/**
 * Seek bar field. Allows user to select one of the predefined age ranges.
 */
public final class FormFieldSeekbar extends BaseFormFieldView {

    public AgeFieldBinding binding;

    public AgeRangeMapper ageRangeMapper;

    /**
     * Holds a color resource ID rather than a resolved color value, and the setter stores whatever
     * int it is given.
     */
    public int colorNormal = R.color.gray;

    public int colorActivated = R.color.light_blue;

    public int colorError = R.color.vermillion;

    public int colorFilled = R.color.activated;

    public FormFieldSeekbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The mapper must exist before bindViews runs, because bindViews ends with updateLabel,
        // which reads it.
        ageRangeMapper = new AgeRangeMapper(context.getResources());
        bindViews(attrs);
    }

    public void bindViews(final AttributeSet attrs) {
        binding = AgeFieldBinding.inflate(LayoutInflater.from(getContext()), this);
        // All values are taken out of the styled attributes before recycle below, since a recycled
        // TypedArray must not be used again.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormField);
        // The label text is read from the same attribute the other form fields use for their
        // label.
        final String nameLabel = typedArray.getString(R.styleable.FormField_label);
        typedArray.recycle();

        binding.ageLabel.setText(nameLabel);
        binding.ageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Runs for any progress change, whether it comes from the user or from setProgress in
            // setValue, because fromUser is not checked. So restoring a value also marks the field
            // FILLED and pulls focus to the bar.
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setFieldState(FieldState.FILLED);
                binding.ageSeekBar.requestFocus();

                // update label
                String selectedRange = ageRangeMapper.progressToRange(progress);
                binding.selectedAge.setText(selectedRange);
                getValueChangeListener();
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Fills in the range text once for the bar's initial progress, since onProgressChanged
        // only runs after the progress changes.
        updateLabel();

    }

    public final void updateLabel() {
        String displayAge = ageRangeMapper.progressToRange(binding.ageSeekBar.getProgress());
        binding.selectedAge.setText(displayAge);
    }

    public boolean isValid() {
        return true;
    }

    /**
     * With isValid returning true, this returns true and leaves the field state as it was. Only a
     * false result would switch the state to ERROR.
     */
    public final boolean checkValid() {
        boolean isValid = isValid();
        if (!isValid) {
            setFieldState(FieldState.ERROR);
        }
        return isValid;
    }


    /**
     * Derived on each call from the current progress through the mapper, so it reflects the bar's
     * position rather than stored text.
     */
    public final String getValue() {
        return ageRangeMapper.progressToRange(binding.ageSeekBar.getProgress());
    }

    public final void setValue(String ageRange) {
        // The mapper turns the range text back into a progress. setProgress then fires
        // onProgressChanged, which updates the shown text, but only when the new progress differs
        // from the current one.
        int progress = ageRangeMapper.rangeToProgress(ageRange);
        binding.ageSeekBar.setProgress(progress);
    }

    public final AgeRangeMapper getAgeRangeMapper() {
        return ageRangeMapper;
    }

    public final void setAgeRangeMapper(final AgeRangeMapper ageRangeMapper) {
        // Replacing the mapper does not redraw the shown range. Call updateLabel to refresh the
        // text with the new mapping.
        this.ageRangeMapper = ageRangeMapper;
    }

    public final ValueChangeListener getValueChangeListener() {
        return null;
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

}
