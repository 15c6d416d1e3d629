/*
 * Gives typed access to a ConstraintLayout screen that holds an icon, a progress bar and two text
 * views. bind resolves the four children by id in the order the fields are declared and stops at
 * the first one it cannot find. At that point it throws a NullPointerException naming that id;
 * only when all four are present does it cast the root and build the binding. The instance just
 * carries the references and adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class AwaitHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwaitHelpIcon;

  @NonNull
  public final ProgressBar progress;

  /**
   * The field name differs from the id it is looked up by, tvAwaitHelp, so searches in layouts
   * must use the id.
   */
  @NonNull
  public final TextView awaitHelp;

  @NonNull
  public final TextView tvProgressMessage;

  public AwaitHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwaitHelpIcon, @NonNull ProgressBar progress,
      @NonNull TextView tvAwaitHelp, @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.ivAwaitHelpIcon = ivAwaitHelpIcon;
    this.progress = progress;
    this.awaitHelp = tvAwaitHelp;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwaitHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      id = R.id.ivAwaitHelpIcon;
      ImageView ivAwaitHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwaitHelpIcon == null) {
        break missingId;
      }

      // AwaitProgressBinding and PagerBinding look up the same progress id constant; each lookup
      // stays inside the tree under the root passed to its own bind.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAwaitHelp;
      TextView tvAwaitHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitHelp == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new AwaitHelpBinding((ConstraintLayout) rootView, ivAwaitHelpIcon, progress, tvAwaitHelp,
          tvProgressMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
