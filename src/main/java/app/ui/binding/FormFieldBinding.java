/*
 * Binds a text entry field: an EditText with a label, an error text and a divider, attached by
 * inflate to a caller's parent. As in the other field bindings that have inflate, the root kept is
 * that parent. bind searches all of the parent's descendants for the four ids in order and throws
 * on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class FormFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so any widget under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from the id textInputEditText and declared as EditText, so any EditText subclass placed
   * under that id satisfies the lookup.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView nameLabel;

  public FormFieldBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull EditText textInputEditText, @NonNull TextView tvError,
      @NonNull TextView tvNameLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.input = textInputEditText;
    this.error = tvError;
    this.nameLabel = tvNameLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      // Each lookup walks the parent's direct children in order and returns the first match found
      // below any of them, so when one parent holds several fields, the earliest-added view with a
      // given id wins.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      EditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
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

      return new FormFieldBinding(rootView, divider, textInputEditText, tvError, tvNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and bind then resolves the ids under parent, so this call
    // needs a parent that can hold the new children.
    inflater.inflate(R.layout.v_form_field, parent);
    return bind(parent);
  }
}
