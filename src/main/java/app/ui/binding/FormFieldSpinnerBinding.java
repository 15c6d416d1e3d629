/*
 * Binds the views of a form field made of a label, a spinner that supports a hint, a divider and
 * an error text. inflate adds the field's layout to a given parent and then binds that same
 * parent, so the parent becomes the binding's root. bind alone can also be used on a view that
 * already contains these children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.ui.widget.form.HintEnabledSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormFieldSpinnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final HintEnabledSpinner spinner;

  /**
   * Field names differ from the layout IDs: errorText holds the view with ID tvError, and
   * nameLabel the one with ID tvNameLabel.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView nameLabel;

  public FormFieldSpinnerBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull HintEnabledSpinner spinner, @NonNull TextView tvError, @NonNull TextView tvNameLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.spinner = spinner;
    this.errorText = tvError;
    this.nameLabel = tvNameLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because @NonNull is only a hint. The inflated views are attached to
    // parent, so there must be one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_form_field_spinner, parent);
    // Lookups run over everything under parent, not just the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static FormFieldSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spinner;
      HintEnabledSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      return new FormFieldSpinnerBinding(rootView, divider, spinner, tvError, tvNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
