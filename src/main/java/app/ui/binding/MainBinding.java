/*
 * Binds the main layout. bind finds the toolbar and drawer menu includes and binds them through
 * their own binding classes, then finds the content frame. The root DrawerLayout fills both
 * rootView and drawerLayout. inflate builds the a_main layout first, then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The main screen (a_main): the drawer layout, the toolbar, the drawer menu and the content
 * container.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Bound from the view with id toolbar, and a nested binding rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerMenuBinding drawerContentBinding;

  public MainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ToolbarBinding toolbarBinding, @NonNull FrameLayout content,
      @NonNull DrawerMenuBinding drawerContentBinding) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.toolbarBinding = toolbarBinding;
    this.content = content;
    this.drawerContentBinding = drawerContentBinding;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root, which bind needs. Attaching is done
    // separately.
    View root = inflater.inflate(R.layout.a_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // Bound immediately, before the content lookup, so an exception from the nested bind ends
      // this method before the later ids are checked.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drawerContent;
      View drawerContentBindingView = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentBindingView == null) {
        break missingId;
      }
      // The drawer menu include, found by id drawerContent, follows the same pattern.
      DrawerMenuBinding drawerContentBinding = DrawerMenuBinding.bind(drawerContentBindingView);

      // The root is cast last, so a root that is not a DrawerLayout throws ClassCastException only
      // when all three children were found.
      return new MainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, toolbarBinding,
          content, drawerContentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
