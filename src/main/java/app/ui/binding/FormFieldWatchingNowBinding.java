/*
 * Binds the views of a yes/no form field: a radio group with a yes and a no button, a label and an
 * error text. inflate attaches the field's layout to the given parent and binds the parent itself,
 * which becomes the root. bind requires all five children to be present and reports the first
 * missing one by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormFieldWatchingNowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * radioGroup is filled from the view with ID radioGroupWatchingNow, errorText from tvError and
   * watchingNowLabel from tvLabelWatchingNow, so these field names do not match the IDs used in
   * bind.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView watchingNowLabel;

  public FormFieldWatchingNowBinding(@NonNull View rootView,
      @NonNull RadioGroup radioGroupWatchingNow, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioYes, @NonNull TextView tvError,
      @NonNull TextView tvLabelWatchingNow) {
    this.rootView = rootView;
    this.radioGroup = radioGroupWatchingNow;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.errorText = tvError;
    this.watchingNowLabel = tvLabelWatchingNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldWatchingNowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflating because the layout's views are attached to parent and
    // bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_form_field_watching_now, parent);
    return bind(parent);
  }

  @NonNull
  public static FormFieldWatchingNowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups go in this order. With radioYes absent, the group and radioNo are found first and
      // the exception names radioYes.
      id = R.id.radioGroupWatchingNow;
      RadioGroup radioGroupWatchingNow = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWatchingNow == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabelWatchingNow;
      TextView tvLabelWatchingNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWatchingNow == null) {
        break missingId;
      }

      // Any View is accepted as root here; no cast is made.
      return new FormFieldWatchingNowBinding(rootView, radioGroupWatchingNow, radioNo, radioYes,
          tvError, tvLabelWatchingNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
