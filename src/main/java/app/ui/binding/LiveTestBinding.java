/*
 * Binds the live test layout's views to fields, either from an existing root through bind or by
 * inflating a_live_test first. bind looks up the background, the connection text and the content
 * frame in that order. When one is absent it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The live test screen (a_live_test): the background, the connection message and the fragment
 * container. liveContainer is the root itself.
 */
public final class LiveTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final ConstraintLayout liveContainer;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final FrameLayout content;

  public LiveTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liveContainer, @NonNull ImageView logoBackground,
      @NonNull TextView connectionText, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.liveContainer = liveContainer;
    this.logoBackground = logoBackground;
    this.connectionText = connectionText;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root rather than the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.a_live_test, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.logoBackground;
      // Searches only below the root, so the root itself never matches this id.
      ImageView logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.connectionText;
      TextView connectionText = ViewBindings.findChildViewById(rootView, id);
      if (connectionText == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast once per field. A root that is not a ConstraintLayout throws
      // ClassCastException, and only after all three lookups have succeeded.
      return new LiveTestBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          logoBackground, connectionText, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
