package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

/**
 * Binds the personal-data consent checkbox, its text and its error view. When created by inflate,
 * the root is the caller's parent.
 */
public final class PersonalDataFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox personalDataCheckBox;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView personalDataText;

  public PersonalDataFieldBinding(@NonNull View rootView,
      @NonNull CheckBox personalDataCheckBox, @NonNull TextView error,
      @NonNull TextView personalDataText) {
    this.rootView = rootView;
    this.personalDataCheckBox = personalDataCheckBox;
    this.error = error;
    this.personalDataText = personalDataText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      id = R.id.cbPersonalDataRegulations;
      CheckBox personalDataCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (personalDataCheckBox == null) {
        break missingId;
      }

      // The error id is shared with the other form field bindings. If one parent holds several
      // of these fields, lookups may return the same error view.
      id = R.id.tvError;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.tvPersonalDataRegulationsText;
      TextView personalDataText = ViewBindings.findChildViewById(rootView, id);
      if (personalDataText == null) {
        break missingId;
      }

      return new PersonalDataFieldBinding(rootView, personalDataCheckBox, error,
          personalDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalDataFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_form_field_personal_data_regulations, parent);
    return bind(parent);
  }
}
