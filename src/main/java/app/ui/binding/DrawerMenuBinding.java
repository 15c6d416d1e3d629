/*
 * Gives typed access to a ScrollView-rooted layout with thirteen required children: one plain
 * View, four Guideline objects, four images and four text views. bind resolves them in declaration
 * order under the root and throws a NullPointerException naming the first id it cannot find. When
 * all are present, it casts the root to ScrollView and passes everything to the constructor.
 * Because the guidelines are required too, a layout that drops one fails to bind even though the
 * guidelines only position other views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class DrawerMenuBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as plain View, so any widget that carries the divider id satisfies the lookup without a
   * class check.
   */
  @NonNull
  public final View divider;

  /**
   * Guideline is a ConstraintLayout helper view that only positions other children; keeping a
   * reference lets code read or change where it sits.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  /**
   * drawerBackground and facebookIcon are filled from the ids ivDrawerBackground and ivFacebook,
   * while ivLogo and ivTvpLogo keep their id names.
   */
  @NonNull
  public final ImageView drawerBackground;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTvpLogo;

  /**
   * The four text fields drop the tv prefix of their ids: menuItemAbout comes from
   * tvMenuItemAbout, and the same holds for Main, Regulations and Settings.
   */
  @NonNull
  public final TextView menuItemAbout;

  @NonNull
  public final TextView menuItemMain;

  @NonNull
  public final TextView menuItemRegulations;

  @NonNull
  public final TextView menuItemSettings;

  public DrawerMenuBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull Guideline guideBottom, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull Guideline guideTop, @NonNull ImageView ivDrawerBackground,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivLogo, @NonNull ImageView ivTvpLogo,
      @NonNull TextView tvMenuItemAbout, @NonNull TextView tvMenuItemMain,
      @NonNull TextView tvMenuItemRegulations, @NonNull TextView tvMenuItemSettings) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.drawerBackground = ivDrawerBackground;
    this.facebookIcon = ivFacebook;
    this.ivLogo = ivLogo;
    this.ivTvpLogo = ivTvpLogo;
    this.menuItemAbout = tvMenuItemAbout;
    this.menuItemMain = tvMenuItemMain;
    this.menuItemRegulations = tvMenuItemRegulations;
    this.menuItemSettings = tvMenuItemSettings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The guideline ids use snake case, unlike the other ids here, so the constant to search for
      // is R.id.guide_bottom, not guideBottom.
      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.ivDrawerBackground;
      ImageView ivDrawerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerBackground == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      // AboutBinding looks up the same ivLogo id, but each bind searches only under its own root.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTvpLogo;
      ImageView ivTvpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTvpLogo == null) {
        break missingId;
      }

      id = R.id.tvMenuItemAbout;
      TextView tvMenuItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemAbout == null) {
        break missingId;
      }

      id = R.id.tvMenuItemMain;
      TextView tvMenuItemMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemMain == null) {
        break missingId;
      }

      id = R.id.tvMenuItemRegulations;
      TextView tvMenuItemRegulations = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemRegulations == null) {
        break missingId;
      }

      id = R.id.tvMenuItemSettings;
      TextView tvMenuItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemSettings == null) {
        break missingId;
      }

      // Thirteen views follow the root in constructor order, and many share a type, so a slip in
      // this order would compile and still wire the wrong view to a field.
      return new DrawerMenuBinding((ScrollView) rootView, divider, guideBottom, guideEnd,
          guideStart, guideTop, ivDrawerBackground, ivFacebook, ivLogo, ivTvpLogo, tvMenuItemAbout,
          tvMenuItemMain, tvMenuItemRegulations, tvMenuItemSettings);
    }
    // The message names the id that was being looked up when the block was left, for example one
    // ending in ":id/guide_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
