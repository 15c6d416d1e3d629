/*
 * The field views are where a FormState and a UserInfo meet. fillForm binds each view to its
 * FormState entry, fillUserInfo and readUserInfo convert between UserInfo and the view values, and
 * validate and showErrors report problems found on the device or by the server. UserInfo holds
 * yes/no answers as Ints, 1 or 0, while the checkbox views hold Booleans, so both directions
 * convert.
 */
package app.form

import app.ui.binding.RegistrationFormBinding
import com.zalsavan.wielkietesty.data.pojo.UserInfo
import form.ValidationErrors
import formstate.FieldState
import formview.BaseFormFieldView
import forms.FormState

/**
 * Joins the user data form's ten fields with a FormState and a UserInfo: gives each field its
 * rule, fills the fields from a user, validates them all and reads the user back.
 */
class DefaultUserFormHandler {

    /**
     * Binds nine views; the age seekbar gets no FormState entry here and is checked through its
     * own checkValid.
     */
    fun fillForm(form: RegistrationFormBinding, state: FormState) {
        form.formFieldName.formField = state.name
        form.formFieldCity.formField = state.city
        form.regionSpinner.setFormField(state.province)
        form.clWatchingNow.setFormField(state.watchingNow)
        form.formFieldPersonalDataRegulations.setFormField(state.personalDataRegulations)
        form.formFieldRegulations.setFormField(state.regulations)
        form.formFieldPoleOfCentury.formField = state.poleOfCentury
        form.formFieldEmail.formField = state.email
        form.gender.setFormField(state.gender)
    }

    fun fillUserInfo(form: RegistrationFormBinding, userInfo: UserInfo) {
        form.formFieldName.value = userInfo.name
        form.formFieldCity.value = userInfo.city
        form.formFieldEmail.value = userInfo.email
        form.formFieldPoleOfCentury.value = userInfo.poleOfCentury
        form.regionSpinner.value = userInfo.province
        form.formFieldAgeSeekbar.value = userInfo.age
        form.gender.value = userInfo.gender
        // Any watchOnTv value other than 1, including 0, leaves the box unchecked.
        form.clWatchingNow.value = userInfo.watchOnTv == 1
        form.formFieldRegulations.setValue(userInfo.acceptRegulations)
        form.formFieldPersonalDataRegulations.setValue(userInfo.acceptRegulationsPersonalData)
    }

    /** Validates every field, so each invalid one shows its error, not only the first. */
    fun validate(form: RegistrationFormBinding): Boolean {
        // Building the list runs all ten checks eagerly before all() looks at any result. Chaining
        // them with && would stop at the first false. Example: with an invalid name and email,
        // both fields still get their error state.
        val results = listOf(
            form.formFieldName.validateAndUpdateState(),
            form.formFieldCity.validateAndUpdateState(),
            form.formFieldEmail.validateAndUpdateState(),
            form.formFieldPoleOfCentury.validateAndUpdateState(),
            form.regionSpinner.validate(),
            form.formFieldAgeSeekbar.checkValid(),
            form.gender.validate(),
            form.clWatchingNow.validate(),
            form.formFieldRegulations.validate(),
            form.formFieldPersonalDataRegulations.validate()
        )
        return results.all { it }
    }

    fun readUserInfo(form: RegistrationFormBinding): UserInfo {
        val userInfo = UserInfo(
            name = form.formFieldName.value,
            city = form.formFieldCity.value,
            email = form.formFieldEmail.value,
            province = form.regionSpinner.value,
            age = form.formFieldAgeSeekbar.value,
            watchOnTv = if (form.clWatchingNow.value) 1 else 0,
            acceptRegulations = if (form.formFieldRegulations.value) 1 else 0,
            acceptRegulationsPersonalData = if (form.formFieldPersonalDataRegulations.value) 1 else 0,
            poleOfCentury = form.formFieldPoleOfCentury.value
        )
        // Gender is copied only when a value is selected; a null selection leaves the gender that
        // the UserInfo constructor set.
        form.gender.value?.let { userInfo.gender = it }
        return userInfo
    }

    /** Marks the fields whose UserInfo JSON names the server rejected. */
    fun showErrors(form: RegistrationFormBinding, errors: ValidationErrors) {
        // Example: a rejected poles_century key marks formFieldPoleOfCentury, and
        // accept_regulations marks formFieldRegulations.
        val fields: Map<String, BaseFormFieldView> = mapOf(
            "name" to form.formFieldName,
            "city" to form.formFieldCity,
            "email" to form.formFieldEmail,
            "poles_century" to form.formFieldPoleOfCentury,
            "province" to form.regionSpinner,
            "age" to form.formFieldAgeSeekbar,
            "gender" to form.gender,
            "watch_on_tv" to form.clWatchingNow,
            "accept_regulations" to form.formFieldRegulations,
            "accept_regulations_personal_data" to form.formFieldPersonalDataRegulations
        )
        // Unknown keys drop out at the null-safe lookup. Nothing is cleared here, so fields that
        // are not named keep their current state.
        errors.invalidFields.forEach { key -> fields[key]?.setFieldState(FieldState.ERROR) }
    }
}
