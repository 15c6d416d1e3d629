/*
 * Binds a layout whose root is itself a Toolbar containing a title TextView. Only bind is offered.
 * It looks up titleText by id and throws with its resource name if it is absent; otherwise it
 * casts the root to Toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The app's toolbar (v_toolbar) with its title text.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * The same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final TextView titleText;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar rootToolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootToolbar = rootToolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast twice to fill both fields. It must be a Toolbar, or ClassCastException is
      // thrown after titleText was already found.
      return new ToolbarBinding((Toolbar) rootView, (Toolbar) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
