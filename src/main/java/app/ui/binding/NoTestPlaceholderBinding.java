/*
 * Holds typed references to the four views of the no-test placeholder: a background image, two
 * text views and a bottom button. inflate adds the layout's views straight into the given parent
 * and then hands that parent to bind, so the parent itself becomes the root. bind looks each child
 * up by id in field order and either builds the binding or throws, naming the first id it could
 * not find. Once built, the fields never change, and the lookup guarantees each one is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The placeholder shown when no live test is coming (v_no_test_placeholder), inflated into
 * NoTestPlaceholderView itself.
 */
public final class NoTestPlaceholderBinding implements ViewBinding {
  /**
   * Not a view of its own layout: it is the parent passed to inflate, or whatever view was given
   * to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView notificationsMessage;

  @NonNull
  public final Button bottomButton;

  public NoTestPlaceholderBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView placeholderText, @NonNull TextView notificationsMessage,
      @NonNull Button bottomButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.placeholderText = placeholderText;
    this.notificationsMessage = notificationsMessage;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTestPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a merge layout there is nothing to inflate into without a parent, so a null parent
    // fails here with the message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a merge: its views are added to parent, which is bound as the root.
    inflater.inflate(R.layout.v_no_test_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static NoTestPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out with id still set to the view that was missing. The block
    // never completes normally, because it ends in a return.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.notificationsMessage;
      TextView notificationsMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMessage == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      return new NoTestPlaceholderBinding(rootView, backgroundImage, placeholderText,
          notificationsMessage, bottomButton);
    }
    // Reached only through a break. The int id is turned into its resource name so the message
    // identifies the child rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
