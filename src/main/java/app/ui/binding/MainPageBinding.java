/*
 * Binds a layout whose ConstraintLayout root holds a ViewPager with id pager. bind throws
 * NullPointerException naming that id when it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root holding one ViewPager.
 */
public final class MainPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child the binding exposes, found under the root rather than being the root.
   */
  @NonNull
  public final ViewPager pager;

  public MainPageBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pager;
      // findChildViewById skips the root itself, so a root that is the pager does not satisfy this
      // lookup.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast runs after the pager is found. Another root type throws ClassCastException.
      return new MainPageBinding((ConstraintLayout) rootView, pager);
    }
    // Reached only through the break above, so id is always R.id.pager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
