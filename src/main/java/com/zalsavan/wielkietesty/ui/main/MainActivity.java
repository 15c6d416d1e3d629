/*
 * Hosts the app's main screen: a toolbar, a navigation drawer, and a content container whose
 * fragment is swapped by showFragment. onCreate inflates the layout, asks for notification
 * permission, sets up the toolbar and drawer, and shows the main page on a fresh start. Drawer
 * items either put a fragment into the container or hand off to ActivityNavigator, and three of
 * the five also close the drawer. The back key closes the drawer first, then returns to the main
 * page, and only after that leaves.
 */
package com.zalsavan.wielkietesty.ui.main;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.test.ui.MainBaseActivity;

import com.blackburst.WielkiTestTVP.R;
import app.ui.binding.DrawerMenuBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.ToolbarBinding;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.ActivityNavigator;

import tests.AboutFragment;

public final class MainActivity extends MainBaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in setupDrawer. onConfigurationChanged, onOptionsItemSelected and onPostCreate all
     * use it, so setupDrawer must run in onCreate before them.
     */
    public ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Set from outside; getNavigator throws if it is read while still null.
     */
    public ActivityNavigator navigator;
    /**
     * Assigned in onCreate. Every helper reads it and throws if it is still null.
     */
    public MainBinding viewBinding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The regulations and Facebook items leave the drawer open, unlike the home, settings and
     * about items.
     */
    public static final void onRegulationsItemClick(MainActivity mainActivity, View view) {
        mainActivity.getNavigator().openConfiguredUrl();
    }

    public static final void onFacebookIconClick(MainActivity mainActivity, View view) {
        mainActivity.getNavigator().openFacebookPage();
    }

    /**
     * Creates a new main page each time, even if one is already shown.
     */
    public static final void onHomeItemClick(MainActivity mainActivity, View view) {
        mainActivity.showFragment(MainPageFragment.Companion.newInstance());
        mainActivity.closeDrawer();
    }

    public static final void onSettingsItemClick(MainActivity mainActivity, View view) {
        mainActivity.getNavigator().openSettingsScreen();
        mainActivity.closeDrawer();
    }

    public static final void onAboutItemClick(MainActivity mainActivity, View view) {
        mainActivity.showFragment(AboutFragment.Companion.newInstance());
        mainActivity.closeDrawer();
    }

    public final void requestNotificationPermission() {
        // Runtime notification permission exists only from API 33, so nothing is asked on older
        // versions. 1001 identifies this request in the permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        }
    }

    public final void setupDrawer() {
        MainBinding mainBinding = this.viewBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            mainBinding = null;
        }
        DrawerMenuBinding drawerMenuBinding = mainBinding.drawerContentBinding;
        DrawerLayout drawerLayout = mainBinding.drawerLayout;
        Toolbar toolbar = mainBinding.toolbarBinding.rootToolbar;
        // The toggle links the drawer to the toolbar's navigation icon. The two string ids are the
        // accessibility descriptions for opening and closing.
        this.actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Registered as a drawer listener so the icon follows the drawer's slide.
        drawerLayout.addDrawerListener(this.actionBarDrawerToggle);
        // Glide loads the drawer background image into the drawer's image view.
        Glide.with(this).load(R.drawable.bg_drawer).into(drawerMenuBinding.drawerBackground);
        drawerMenuBinding.menuItemMain.setOnClickListener(view -> onHomeItemClick(this, view));
        drawerMenuBinding.menuItemSettings.setOnClickListener(view -> onSettingsItemClick(this, view));
        drawerMenuBinding.menuItemAbout.setOnClickListener(view -> onAboutItemClick(this, view));
        drawerMenuBinding.menuItemRegulations.setOnClickListener(view -> onRegulationsItemClick(this, view));
        drawerMenuBinding.facebookIcon.setOnClickListener(view -> onFacebookIconClick(this, view));
    }

    public final void setupToolbar() {
        MainBinding mainBinding = this.viewBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            mainBinding = null;
        }
        ToolbarBinding toolbarBinding = mainBinding.toolbarBinding;
        toolbarBinding.titleText.setText(getString(R.string.tests));
        // The title text is set first, then the toolbar becomes the support action bar.
        setSupportActionBar(toolbarBinding.rootToolbar);
    }

    public final void closeDrawer() {
        MainBinding mainBinding = this.viewBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            mainBinding = null;
        }
        // Closes the drawer on the start side. Both the back key and the item handlers use this.
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public final Fragment getCurrentFragment() {
        // Returns whichever fragment occupies the content container, or null when it is empty.
        return getSupportFragmentManager().findFragmentById(R.id.content);
    }

    public final ActivityNavigator getNavigator() {
        ActivityNavigator activityNavigator = this.navigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    @Override
    public void onBackPressed() {
        MainBinding mainBinding = this.viewBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            mainBinding = null;
        }
        // Example: with the drawer open, back only closes it; with About shown, back shows a new
        // main page; with the main page shown, the default back behaviour runs and leaves the
        // activity.
        if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else if (!(getCurrentFragment() instanceof MainPageFragment)) {
            showFragment(MainPageFragment.Companion.newInstance());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        ActionBarDrawerToggle drawerToggle = this.actionBarDrawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionBarDrawerToggle");
            drawerToggle = null;
        }
        // Keeps the toggle's icon state in step with configuration changes such as rotation.
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainBinding inflate = MainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        requestNotificationPermission();
        setupToolbar();
        setupDrawer();
        // Only runs on a fresh start. After recreation the fragment manager restores the previous
        // content fragment, and replacing it here would discard that.
        if (bundle == null) {
            showFragment(MainPageFragment.Companion.newInstance());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        ActionBarDrawerToggle drawerToggle = this.actionBarDrawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionBarDrawerToggle");
            drawerToggle = null;
        }
        // The toggle consumes the navigation-icon press to open or close the drawer; other items
        // fall through to the superclass.
        if (drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ActionBarDrawerToggle drawerToggle = this.actionBarDrawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionBarDrawerToggle");
            drawerToggle = null;
        }
        // Called after the state restore so the icon matches a drawer that was restored open.
        drawerToggle.syncState();
    }

    public final void showFragment(Fragment fragment) {
        // The replace is not added to the back stack, so back navigation comes from onBackPressed.
        // commit is asynchronous, so getCurrentFragment can still see the old fragment right after
        // this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
