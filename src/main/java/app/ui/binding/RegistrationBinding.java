/*
 * Binds a registration screen whose ConstraintLayout root holds a guideline, a background image, a
 * toolbar with its title, a message text and a nested registration form. bind looks up each child
 * by ID in order. The view found under the scrollView ID is handed to
 * RegistrationFormBinding.bind, and the resulting nested binding is stored in place of a plain
 * view. Any missing view ends the process with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLogoBackground;

  /**
   * This field holds the nested form binding, not a view; its getRoot returns the scrolling
   * container itself.
   */
  @NonNull
  public final RegistrationFormBinding scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRegistrationFormMessage;

  public RegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivLogoBackground, @NonNull RegistrationFormBinding scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvRegistrationFormMessage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivLogoBackground = ivLogoBackground;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRegistrationFormMessage = tvRegistrationFormMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivLogoBackground;
      ImageView ivLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBackground == null) {
        break missingId;
      }

      // The view it finds becomes the root of the nested form binding.
      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a view missing inside the form throws from the
      // nested bind, naming the form's own ID. In that case toolbar, toolbarTitle and
      // tvRegistrationFormMessage are never checked. The nested bind also casts this view to
      // ScrollView.
      RegistrationFormBinding scrollBinding = RegistrationFormBinding.bind(scrollView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvRegistrationFormMessage;
      TextView tvRegistrationFormMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationFormMessage == null) {
        break missingId;
      }

      // Only the outer root is cast to ConstraintLayout; a root of another type throws
      // ClassCastException even after all lookups succeed.
      return new RegistrationBinding((ConstraintLayout) rootView, guideline, ivLogoBackground,
          scrollBinding, toolbar, toolbarTitle, tvRegistrationFormMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
