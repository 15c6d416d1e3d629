/*
 * Provides a labelled text form field that recolours its divider and label to show a normal,
 * focused, filled or error state, and shows an error text in the error state. At construction,
 * attributes from the FormField styleable set the label, hint, error text, input type and the four
 * colours. Focus drives the state: gaining focus activates the field, and losing it runs
 * validateAndUpdateState, which maps validity and emptiness onto a state. Saved state carries only
 * the typed text, and restoring non-empty text re-validates it.
 */
package com.zalsavan.wielkietesty.ui.widget.form

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.FormFieldBinding
import com.blackburst.WielkiTestTVP.R
import com.zalsavan.wielkietesty.ui.registration.form.FormFieldState
import formmodel.FormField
import formstate.FieldState
import formstate.ValueChangeListener
import formview.BaseFormFieldView
import androidx.core.content.ContextCompat.getColor

/**
 * The init block at the bottom runs after all property initialisers, so the colour defaults
 * already exist when initFromAttributes reads them.
 */
class FormFieldEditText(context: Context, attrs: AttributeSet) :
    BaseFormFieldView(context, attrs) {

    /**
     * Optional extra listener, called on every focus change of the inner input after this view has
     * set its own state.
     */
    var focusChangeDelegate: OnFocusChangeListener? = null

    // Theme
    var colorNormal: Int = R.color.gray

    var colorActivated: Int = R.color.light_blue

    var colorError: Int = R.color.vermillion

    var colorFilled: Int = R.color.activated

    // Settings
    var value: String
        get() = viewBinding.input.text.toString().trim()
        set(value) {
            // Reads return trimmed text but writes store the string as given, so setting "  a "
            // reads back as "a".
            viewBinding.input.setText(value)
        }

    var valueChangeListener: ValueChangeListener?
        get() = null
        set(listener) {}

    // View
    lateinit var viewBinding: FormFieldBinding

    lateinit var formField: FormField

    /**
     * The error text is hidden first so that only the error branch makes it visible again; FILLED
     * marks only the divider and keeps the label in the normal colour.
     */
    override fun setFieldState(state: FieldState) {
        super.setFieldState(state)

        hideErrorText()

        when (state) {
            FieldState.NORMAL -> {
                // on base state we set background and label color
                viewBinding.divider.setBackgroundColor(colorNormal)
                viewBinding.nameLabel.setTextColor(colorNormal)
            }
            FieldState.ACTIVATED -> {
                viewBinding.divider.setBackgroundColor(colorActivated)
                viewBinding.nameLabel.setTextColor(colorActivated)
            }

            FieldState.FILLED -> {
                viewBinding.divider.setBackgroundColor(colorFilled)
                viewBinding.nameLabel.setTextColor(colorNormal)
                viewBinding.nameLabel.setTextColor(colorNormal)
            }

            else -> {
                //error
                viewBinding.divider.setBackgroundColor(colorError)
                viewBinding.nameLabel.setTextColor(colorError)
                viewBinding.error.visibility = VISIBLE
            }
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the error line's space in the layout.
     */
    fun hideErrorText() {
        viewBinding.error.visibility = View.INVISIBLE
    }

    open fun initFromAttributes(set: AttributeSet) {

        // Inflates the layout with this view as parent; this must come before any viewBinding use
        // below.
        viewBinding = FormFieldBinding.inflate(LayoutInflater.from(context), this)

        val array = context.obtainStyledAttributes(set, R.styleable.FormField)

        // Strings
        val name = array.getString(R.styleable.FormField_label)
        val hint = array.getString(R.styleable.FormField_hint)
        val errorMsg = array.getString(R.styleable.FormField_errorText)

        // Colors
        colorNormal = array.getColor(R.styleable.FormField_normalColor, getColor(context, this.colorNormal))
        // Each getColor falls back to resolving the field's current value, which is still the
        // resource id from its initialiser; e.g. with no activatedColor attribute, colorActivated
        // becomes the resolved light_blue colour. After these lines all four fields hold colour
        // values, not ids.
        colorActivated = array.getColor(R.styleable.FormField_activatedColor, getColor(context, this.colorActivated))
        colorError = array.getColor(R.styleable.FormField_errorColor, getColor(context, this.colorError))
        colorFilled = array.getColor(R.styleable.FormField_filledColor, getColor(context, this.colorFilled))

        //Settings
        val inputType =
            array.getInt(
                R.styleable.FormField_android_inputType,
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
            )
        // Without android:inputType the field takes plain text with suggestions turned off.
        viewBinding.input.inputType = inputType

        // Recycled once every attribute has been read; the array must not be used after this.
        array.recycle()

        viewBinding.nameLabel.setText(name)
        viewBinding.input.hint = hint
        viewBinding.error.text = errorMsg
        viewBinding.error.setTextColor(colorError)

        viewBinding.input.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                handleFocusChange(v, hasFocus)
            }

        // Only the validity check runs on each edit; the state colours change on focus events, not
        // while typing.
        viewBinding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (isValid()) {
                    // no listener is kept, the getter always yields null
                    valueChangeListener
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Gaining focus always shows the activated look, while losing it re-validates, so an error
     * appears only after the user leaves the field; the delegate runs last, once the state is set.
     */
    private fun handleFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setFieldState(FieldState.ACTIVATED)
        } else {
            validateAndUpdateState()
        }

        if (focusChangeDelegate != null)
            focusChangeDelegate!!.onFocusChange(v, hasFocus)
    }

    private fun isTextEmpty(): Boolean {
        return viewBinding.input.text.isEmpty()
    }

    /**
     * Empty text is valid when the field is optional or inactive; otherwise the validator decides,
     * and no validator means invalid. E.g. a required, active, empty field without a validator
     * gives false, and the same field marked not required gives true. Emptiness is checked on the
     * raw text, while the validator gets the trimmed value, so "   " reaches it as "".
     */
    open fun isValid(): Boolean {
        return if ((!formField.isRequired || !formField.isActive) && viewBinding.input.text.isEmpty())
            true
        else
            formField.validator?.isValid(this.value) ?: false
    }

    /**
     * Valid and non-empty gives FILLED, valid and empty gives NORMAL, and anything invalid gives
     * ERROR; the validity is returned for callers checking the whole form.
     */
    fun validateAndUpdateState(): Boolean {

        val isValid = isValid()

        when {
            isValid && !isTextEmpty() -> setFieldState(FieldState.FILLED)
            isValid && isTextEmpty() -> setFieldState(FieldState.NORMAL)
            else -> setFieldState(FieldState.ERROR)
        }

        return isValid
    }

    /**
     * Only this view's own state is saved and restored: the inner inputs of all text fields share
     * one id, so their own saved texts would overwrite one another.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /** restore formField state **/
    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the FormFieldState built by onSaveInstanceState; any other Parcelable,
        // or null, makes it throw.
        val formFieldState = state as FormFieldState

        super.onRestoreInstanceState(formFieldState.superState)

        // validate field
        viewBinding.input.setText(formFieldState.value)
        // Empty restored text skips validation, so an empty field is not marked as an error on
        // restore.
        if (!isTextEmpty()) validateAndUpdateState()
    }

    /** save formField state **/
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // Wraps the base state and stores the raw, untrimmed text, which onRestoreInstanceState
        // puts back.
        val formFieldState = FormFieldState(superState!!)
        formFieldState.value = viewBinding.input.text.toString()

        return formFieldState
    }

    init {
        initFromAttributes(attrs)
    }
}
