/*
 * Binds the user data settings layout: its root frame and the included registration form. The form
 * is found by id scrollView and bound by RegistrationFormBinding, and a missing form throws
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Settings: the user data screen (f_user_data_settings), holding the user data form.
 */
public final class FUserDataSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding for the form, not a view.
   */
  @NonNull
  public final RegistrationFormBinding scrollView;

  public FUserDataSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RegistrationFormBinding scrollView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FUserDataSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.scrollView;
      View scrollViewView = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged from this call.
      RegistrationFormBinding scrollView = RegistrationFormBinding.bind(scrollViewView);

      // The root cast happens only after the form is found, so a root that is not a FrameLayout
      // throws ClassCastException at this point.
      return new FUserDataSettingsBinding((FrameLayout) rootView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
