/*
 * Binds a form field made of a seek bar, a label and a text that shows the selected value, whose
 * views are attached straight to a caller's parent. inflate adds the layout's views to that parent
 * and then calls bind on it, so the parent becomes the binding's root. The three children are then
 * searched for among all of the parent's descendants. bind can also be called on its own for a
 * view that already holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class AgeFieldBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent rather than a view
   * made from the layout, so getRoot may return a container that also holds other fields.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SeekBar ageSeekBar;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView selectedAge;

  public AgeFieldBinding(@NonNull View rootView, @NonNull SeekBar ageSeekBar,
      @NonNull TextView tvLabelAge, @NonNull TextView tvSelectedAge) {
    this.rootView = rootView;
    this.ageSeekBar = ageSeekBar;
    this.ageLabel = tvLabelAge;
    this.selectedAge = tvSelectedAge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      id = R.id.ageSeekBar;
      SeekBar ageSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ageSeekBar == null) {
        break missingId;
      }

      id = R.id.tvLabelAge;
      TextView tvLabelAge = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAge == null) {
        break missingId;
      }

      id = R.id.tvSelectedAge;
      TextView tvSelectedAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAge == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View.
      return new AgeFieldBinding(rootView, ageSeekBar, tvLabelAge, tvSelectedAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AgeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is just "parent", before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind then runs on
    // parent rather than on the value inflate returns.
    inflater.inflate(R.layout.v_form_field_seekbar, parent);
    return bind(parent);
  }
}
