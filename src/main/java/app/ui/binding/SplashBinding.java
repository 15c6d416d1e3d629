/*
 * Binds the splash layout, whose ConstraintLayout root holds a single required image,
 * logoBackground. inflate can run without a parent or attach the root to one. Either way, bind
 * checks for the image by id and throws with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The splash screen (a_splash).
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoBackground;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoBackground) {
    this.rootView = rootView;
    this.logoBackground = logoBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, and parent only supplies its
    // layout params. addView then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.a_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.logoBackground;
      ImageView logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      // The cast runs only after the image is found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new SplashBinding((ConstraintLayout) rootView, logoBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
