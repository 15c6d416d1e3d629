/*
 * Binds a field made of a CheckBox, an error text and a second text view, attached by inflate to a
 * caller's parent. That parent then becomes the root, and the three children are searched for
 * among all of its descendants. bind resolves the ids in order and throws a NullPointerException
 * naming the first one it cannot find; otherwise it builds the binding without any cast.
 */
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

public final class PersonalDataFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * personalDataCheckBox comes from the id cbPersonalDataRegulations and personalDataText from
   * tvPersonalDataRegulationsText, so layouts must be searched by those id names.
   */
  @NonNull
  public final CheckBox personalDataCheckBox;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView personalDataText;

  public PersonalDataFieldBinding(@NonNull View rootView,
      @NonNull CheckBox cbPersonalDataRegulations, @NonNull TextView tvError,
      @NonNull TextView tvPersonalDataRegulationsText) {
    this.rootView = rootView;
    this.personalDataCheckBox = cbPersonalDataRegulations;
    this.error = tvError;
    this.personalDataText = tvPersonalDataRegulationsText;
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
      // The checkbox is looked up first, so if none of this layout's views are under the root, the
      // message names cbPersonalDataRegulations.
      id = R.id.cbPersonalDataRegulations;
      CheckBox cbPersonalDataRegulations = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalDataRegulations == null) {
        break missingId;
      }

      // The error id is shared with the other form field bindings. If one parent holds several
      // of these fields, lookups may return the same error view.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPersonalDataRegulationsText;
      TextView tvPersonalDataRegulationsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDataRegulationsText == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so swapping tvError and
      // tvPersonalDataRegulationsText would compile and still bind the wrong views.
      return new PersonalDataFieldBinding(rootView, cbPersonalDataRegulations, tvError,
          tvPersonalDataRegulationsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalDataFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and binds parent, so lookups cover everything the
    // parent held before this call as well.
    inflater.inflate(R.layout.v_form_field_personal_data_regulations, parent);
    return bind(parent);
  }
}
