/*
 * Binds the registration form: a ScrollView root containing four FormFieldEditText inputs, gender
 * and watching-now fields, an age seekbar, a region spinner, two regulations fields, and cancel
 * and confirm buttons. bind takes the ScrollView itself, searches beneath it for each required
 * child by ID in a fixed order, and throws naming the first ID it cannot find.
 * RegistrationBinding.bind calls it with the view found under its scrollView ID, so that view must
 * be a ScrollView holding all of these children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldEditText;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldGender;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldPersonalDataRegulations;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldRegulations;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldSeekbar;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldSpinner;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldWatchingNow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * gender is filled from the view with ID clGender; the other fields keep their layout IDs as
   * names.
   */
  @NonNull
  public final FormFieldGender gender;

  @NonNull
  public final FormFieldWatchingNow clWatchingNow;

  @NonNull
  public final FormFieldSeekbar formFieldAgeSeekbar;

  @NonNull
  public final FormFieldEditText formFieldCity;

  @NonNull
  public final FormFieldEditText formFieldEmail;

  @NonNull
  public final FormFieldEditText formFieldName;

  @NonNull
  public final FormFieldPersonalDataRegulations formFieldPersonalDataRegulations;

  @NonNull
  public final FormFieldEditText formFieldPoleOfCentury;

  @NonNull
  public final FormFieldRegulations formFieldRegulations;

  @NonNull
  public final FormFieldSpinner regionSpinner;

  /**
   * rootView and scrollView end up as the same ScrollView object, since bind fills both from its
   * argument.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores each reference as given without checks; bind is the path that ensures every view was
   * found.
   */
  public RegistrationFormBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull FormFieldGender clGender,
      @NonNull FormFieldWatchingNow clWatchingNow, @NonNull FormFieldSeekbar formFieldAgeSeekbar,
      @NonNull FormFieldEditText formFieldCity, @NonNull FormFieldEditText formFieldEmail,
      @NonNull FormFieldEditText formFieldName,
      @NonNull FormFieldPersonalDataRegulations formFieldPersonalDataRegulations,
      @NonNull FormFieldEditText formFieldPoleOfCentury,
      @NonNull FormFieldRegulations formFieldRegulations, @NonNull FormFieldSpinner regionSpinner,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.gender = clGender;
    this.clWatchingNow = clWatchingNow;
    this.formFieldAgeSeekbar = formFieldAgeSeekbar;
    this.formFieldCity = formFieldCity;
    this.formFieldEmail = formFieldEmail;
    this.formFieldName = formFieldName;
    this.formFieldPersonalDataRegulations = formFieldPersonalDataRegulations;
    this.formFieldPoleOfCentury = formFieldPoleOfCentury;
    this.formFieldRegulations = formFieldRegulations;
    this.regionSpinner = regionSpinner;
    this.scrollView = scrollView;
  }

  /**
   * Returns the ScrollView, a narrower type than View, so callers need no cast.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The twelve lookups run in this order and the first failure wins. If both formFieldCity and
    // regionSpinner are absent, id still holds formFieldCity when the block is left, so only that
    // one is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clGender;
      // Each lookup is typed by the variable it is assigned to. A view with the right ID but
      // another class therefore throws ClassCastException instead of breaking out.
      FormFieldGender clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.clWatchingNow;
      FormFieldWatchingNow clWatchingNow = ViewBindings.findChildViewById(rootView, id);
      if (clWatchingNow == null) {
        break missingId;
      }

      id = R.id.formFieldAgeSeekbar;
      FormFieldSeekbar formFieldAgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (formFieldAgeSeekbar == null) {
        break missingId;
      }

      id = R.id.formFieldCity;
      FormFieldEditText formFieldCity = ViewBindings.findChildViewById(rootView, id);
      if (formFieldCity == null) {
        break missingId;
      }

      id = R.id.formFieldEmail;
      FormFieldEditText formFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (formFieldEmail == null) {
        break missingId;
      }

      id = R.id.formFieldName;
      FormFieldEditText formFieldName = ViewBindings.findChildViewById(rootView, id);
      if (formFieldName == null) {
        break missingId;
      }

      id = R.id.formFieldPersonalDataRegulations;
      FormFieldPersonalDataRegulations formFieldPersonalDataRegulations = ViewBindings.findChildViewById(rootView, id);
      if (formFieldPersonalDataRegulations == null) {
        break missingId;
      }

      id = R.id.formFieldPoleOfCentury;
      FormFieldEditText formFieldPoleOfCentury = ViewBindings.findChildViewById(rootView, id);
      if (formFieldPoleOfCentury == null) {
        break missingId;
      }

      id = R.id.formFieldRegulations;
      FormFieldRegulations formFieldRegulations = ViewBindings.findChildViewById(rootView, id);
      if (formFieldRegulations == null) {
        break missingId;
      }

      id = R.id.regionSpinner;
      FormFieldSpinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      // No lookup is needed for scrollView because the root is the ScrollView. The cast fails with
      // ClassCastException if bind was given a different kind of view.
      ScrollView scrollView = (ScrollView) rootView;

      return new RegistrationFormBinding((ScrollView) rootView, btnCancel, btnConfirm, clGender,
          clWatchingNow, formFieldAgeSeekbar, formFieldCity, formFieldEmail, formFieldName,
          formFieldPersonalDataRegulations, formFieldPoleOfCentury, formFieldRegulations,
          regionSpinner, scrollView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so the
    // report reads as the layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
