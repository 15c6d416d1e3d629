/*
 * Wraps an already inflated view tree whose root is a NestedScrollView and exposes its required
 * children as final fields. The static bind method looks up each child by id under that root. If
 * all are found, it builds the binding from them; otherwise it throws, naming the first id it
 * could not find. getRoot hands the same root back to whatever hosts the tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoBackground;

  @NonNull
  public final TextView tvAboutDescription;

  public AboutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoBackground, @NonNull TextView tvAboutDescription) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogoBackground = ivLogoBackground;
    this.tvAboutDescription = tvAboutDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    // Lookups run in field order, so when several views are absent the message names only the
    // earliest: ivLogo, then ivLogoBackground, then tvAboutDescription.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoBackground;
      ImageView ivLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBackground == null) {
        break missingId;
      }

      id = R.id.tvAboutDescription;
      TextView tvAboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDescription == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new AboutBinding((NestedScrollView) rootView, ivLogo, ivLogoBackground,
          tvAboutDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like ":id/tvAboutDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
