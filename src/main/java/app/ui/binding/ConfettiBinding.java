/*
 * Gives typed access to the views of a screen whose root is a ConstraintLayout holding a toolbar
 * with its title, a background image, a child container and a confetti view. A caller passes an
 * already inflated root to bind. bind finds each required child by ID in a fixed order, then
 * either builds an instance from all of them or throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import nl.dionsegijn.konfetti.KonfettiView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfettiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final ImageView ivLogoBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final KonfettiView viewConfetti;

  public ConfettiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout childContainer, @NonNull ImageView ivLogoBackground,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull KonfettiView viewConfetti) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.ivLogoBackground = ivLogoBackground;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewConfetti = viewConfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfettiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out with id still naming that view, so the lines after this block
    // run only on failure. If toolbar is missing, the message names it and the last two lookups
    // are skipped.
    missingId: {
      id = R.id.childContainer;
      FrameLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.ivLogoBackground;
      ImageView ivLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBackground == null) {
        break missingId;
      }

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

      id = R.id.viewConfetti;
      KonfettiView viewConfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewConfetti == null) {
        break missingId;
      }

      // The root itself is cast without a check, so a root of another type throws
      // ClassCastException here even when every child was found.
      return new ConfettiBinding((ConstraintLayout) rootView, childContainer, ivLogoBackground,
          toolbar, toolbarTitle, viewConfetti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
