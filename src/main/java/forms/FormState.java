/*
 * Groups the user data form's ten field rules into one immutable object built in a single
 * constructor call. There is a getter per field and no setters, so changing a rule means building
 * a new FormState.
 */
package forms;

import formmodel.FormField;
import formmodel.RadioFormField;

/**
 * The rules of the user data form's ten fields, in constructor order: name, city, province, age,
 * watching now, personal data consent, regulations, pole of century, email, gender.
 */
public final class FormState {
    private final FormField name;
    private final FormField city;
    private final FormField province;
    private final FormField age;
    /**
     * These three are RadioFormField, so their getters also expose the terms text.
     */
    private final RadioFormField watchingNow;
    private final RadioFormField personalDataRegulations;
    private final RadioFormField regulations;
    private final FormField poleOfCentury;
    private final FormField email;
    private final FormField gender;

    /**
     * Seven of the parameters are plain FormField, so swapping two of them compiles and silently
     * gives a field the other's rule. Only the three choice fields are checked by type.
     */
    public FormState(FormField name, FormField city, FormField province, FormField age,
                     RadioFormField watchingNow, RadioFormField personalDataRegulations,
                     RadioFormField regulations, FormField poleOfCentury, FormField email,
                     FormField gender) {
        this.name = name;
        this.city = city;
        this.province = province;
        this.age = age;
        this.watchingNow = watchingNow;
        this.personalDataRegulations = personalDataRegulations;
        this.regulations = regulations;
        this.poleOfCentury = poleOfCentury;
        this.email = email;
        this.gender = gender;
    }

    public FormField getName() {
        return name;
    }

    public FormField getCity() {
        return city;
    }

    public FormField getProvince() {
        return province;
    }

    public FormField getAge() {
        return age;
    }

    public RadioFormField getWatchingNow() {
        return watchingNow;
    }

    public RadioFormField getPersonalDataRegulations() {
        return personalDataRegulations;
    }

    public RadioFormField getRegulations() {
        return regulations;
    }

    public FormField getPoleOfCentury() {
        return poleOfCentury;
    }

    public FormField getEmail() {
        return email;
    }

    public FormField getGender() {
        return gender;
    }
}
