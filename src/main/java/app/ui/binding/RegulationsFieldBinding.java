/*
 * Binds a field made of a CheckBox, an error text and two more text views, attached by inflate to
 * a caller's parent, which then becomes the root. bind searches that root's descendants for the
 * four ids in order. It throws a NullPointerException naming the first absent id; otherwise it
 * builds the binding with no cast of the root.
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

public final class RegulationsFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * regulationsCheckBox comes from cbRegulations and regulationsLink from tvRegulationsLink, while
   * tvRegulationsText keeps its id name.
   */
  @NonNull
  public final CheckBox regulationsCheckBox;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView regulationsLink;

  @NonNull
  public final TextView tvRegulationsText;

  public RegulationsFieldBinding(@NonNull View rootView, @NonNull CheckBox cbRegulations,
      @NonNull TextView tvError, @NonNull TextView tvRegulationsLink,
      @NonNull TextView tvRegulationsText) {
    this.rootView = rootView;
    this.regulationsCheckBox = cbRegulations;
    this.error = tvError;
    this.regulationsLink = tvRegulationsLink;
    this.tvRegulationsText = tvRegulationsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationsFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      // The id cbRegulations differs from cbPersonalDataRegulations, so both checkbox fields can
      // share one parent without their checkbox lookups finding each other's view.
      id = R.id.cbRegulations;
      CheckBox cbRegulations = ViewBindings.findChildViewById(rootView, id);
      if (cbRegulations == null) {
        break missingId;
      }

      // The error id is shared with the other form field bindings. In a parent holding several
      // of these fields, lookups may return the same view.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRegulationsLink;
      TextView tvRegulationsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationsLink == null) {
        break missingId;
      }

      id = R.id.tvRegulationsText;
      TextView tvRegulationsText = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulationsText == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order here must match the
      // constructor's order of error, link and text.
      return new RegulationsFieldBinding(rootView, cbRegulations, tvError, tvRegulationsLink,
          tvRegulationsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegulationsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent and binds parent, so the returned binding's getRoot is the
    // caller's container.
    inflater.inflate(R.layout.v_form_field_regulations, parent);
    return bind(parent);
  }
}
