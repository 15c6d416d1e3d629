/*
 * Binds a single-choice field made of a RadioGroup with two RadioButtons, a label and an error
 * text, attached to a caller's parent by inflate. bind resolves the five ids under whatever root
 * it is given, group first and label last. It throws a NullPointerException naming the first id
 * that is absent. The two buttons are found by their own ids, so the binding holds them separately
 * from the group rather than reading them out of it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class GenderFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * RadioGroup.getCheckedRadioButtonId returns the checked button's id, or -1 when none is
   * checked, which can be compared with manRadio.getId() and womanRadio.getId().
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton manRadio;

  @NonNull
  public final RadioButton womanRadio;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView genderLabel;

  /**
   * Parameter names follow the ids while fields use other names: genderRadioGroup becomes
   * genderGroup, radioMan becomes manRadio, radioWoman becomes womanRadio and tvLabelGender
   * becomes genderLabel.
   */
  public GenderFieldBinding(@NonNull View rootView, @NonNull RadioGroup genderRadioGroup,
      @NonNull RadioButton radioMan, @NonNull RadioButton radioWoman, @NonNull TextView tvError,
      @NonNull TextView tvLabelGender) {
    this.rootView = rootView;
    this.genderGroup = genderRadioGroup;
    this.manRadio = radioMan;
    this.womanRadio = radioWoman;
    this.error = tvError;
    this.genderLabel = tvLabelGender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      // The buttons are searched for under rootView rather than under the group, so the lookup
      // succeeds wherever they sit in the tree.
      id = R.id.radioMan;
      RadioButton radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radioWoman;
      RadioButton radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
        break missingId;
      }

      // FormFieldBinding, PersonalDataFieldBinding and RegulationsFieldBinding use the same
      // error id. If several of these layouts are inflated into one parent, each bind may find
      // the same error view.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabelGender;
      TextView tvLabelGender = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGender == null) {
        break missingId;
      }

      return new GenderFieldBinding(rootView, genderRadioGroup, radioMan, radioWoman, tvError,
          tvLabelGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GenderFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the gender layout's views to parent and then binds parent, so the binding's root is
    // the caller's container.
    inflater.inflate(R.layout.v_form_field_gender, parent);
    return bind(parent);
  }
}
