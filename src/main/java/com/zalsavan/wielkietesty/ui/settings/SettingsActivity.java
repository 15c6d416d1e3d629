/*
 * Settings screen with a toolbar that swaps fragments in R.id.content: the settings list on first
 * creation, and the user-data screen on request, pushed onto the back stack. As the SettingsView
 * it lets fragments drive navigation through openUserDataSettings, openSettingsList, navigateBack
 * and showNotificationsInfo, and as a TitleListener it retitles the toolbar. viewBinding must be
 * set in onCreate before setupToolbar or setTitle run. audienceAnalytics must be injected before
 * onStart, where the screen is reported with the id resolved through the delegate.
 */
package com.zalsavan.wielkietesty.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blackburst.WielkiTestTVP.R;

import app.presenter.AudienceAnalytics;
import app.base.TitleListener;
import app.ui.binding.SettingsActivityBinding;
import app.dialog.MessageDialog;
import app.utils.DialogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.gemius.GemiusScreenIdDelegate;
import app.settings.InjectableActivity;
import app.settings.SettingsListFragment;
import app.settings.SettingsView;
import app.settings.UserDataSettingsFragment;

public final class SettingsActivity extends InjectableActivity implements SettingsView, TitleListener
{

    /**
     * Property reference passed to the delegate when getGemiusScreenId resolves the screen id;
     * index 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties =
            {
                    Reflection.property1(new PropertyReference1Impl(SettingsActivity.class, "gemiusScreenId", "getGemiusScreenId()Ljava/lang/String;", 0))
            };
    /**
     * Used both to look up an existing notifications dialog and to show a new one, so a repeat
     * call while the dialog is present adds no second copy.
     */
    public final String notificationsInfoTag = "NotificationsInfoDialog";
    /**
     * Filled in from outside; getAudienceAnalytics throws while it is still null.
     */
    public AudienceAnalytics audienceAnalytics;
    public SettingsActivityBinding viewBinding;
    public final GemiusScreenIdDelegate gemiusScreenIdDelegate = new GemiusScreenIdDelegate(this);

    /**
     * Sets the initial title and installs the toolbar as the support action bar. Each action-bar
     * call is guarded because getSupportActionBar may return null.
     */
    private final void setupToolbar()
    {
        SettingsActivityBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        binding.toolbar.setTitle(this.getString(R.string.your_data));
        binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        // Must precede the getSupportActionBar calls below, which only return the toolbar-backed
        // bar after this.
        this.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setHomeButtonEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    private final String getGemiusScreenId()
    {
        return this.gemiusScreenIdDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void replaceFragment(Fragment fragment, boolean addToBackStack)
    {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment);
        Intrinsics.checkNotNullExpressionValue(transaction, "replace(...)");
        // The entry is named after the fragment's class name, so back pops this replacement and
        // brings the previous fragment back.
        if(addToBackStack)transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    // Bit 2 of the mask selects the default value (false) for addToBackStack
    public static void replaceFragment$default(SettingsActivity activity, Fragment fragment, boolean addToBackStack, int mask, Object marker)
    {
        // Example: openSettingsList passes mask 2, so (2 & 2) != 0 and addToBackStack becomes
        // false whatever value was passed; a mask of 0 keeps the caller's value.
        if((mask & 2) != 0)
        {
            addToBackStack = false;
        }
        activity.replaceFragment(fragment, addToBackStack);
    }

    @Override
    public void openUserDataSettings()
    {
        // Pushed onto the back stack so back, or navigateBack, returns to the settings list.
        this.replaceFragment(new UserDataSettingsFragment(), true);
    }

    @Override
    public void showNotificationsInfo()
    {
        // Skips showing while a dialog under this tag is already in the fragment manager, for
        // example after a double tap or a restore.
        if(this.getSupportFragmentManager().findFragmentByTag(this.notificationsInfoTag) == null)
        {
            MessageDialog.Builder builder = new MessageDialog.Builder();
            String string = this.getString(android.R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            builder = builder.setPositiveButton(string);
            string = this.getString(R.string.notifications_info);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Builds an OK-only message dialog with the notifications text and shows it under the
            // tag checked above.
            DialogUtils.showDialog(builder.setMessage(string).build(), this.getSupportFragmentManager(), this.notificationsInfoTag);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SettingsActivityBinding inflated = SettingsActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.viewBinding = inflated;
        SettingsActivityBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        // setupToolbar reads viewBinding, so it has to run after the assignment above and after
        // setContentView.
        this.setContentView(binding.getRoot());
        this.setupToolbar();
        // On recreation the fragment manager restores the shown fragment and its back stack, and
        // opening the list again would replace the restored screen.
        if(savedInstanceState == null)
        {
            this.openSettingsList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The up (home) item makes the activity go back, and the result still comes from super.
        if(menuItem.getItemId() == android.R.id.home)
        {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, including returns from other screens, so the screen is reported
        // again each time it becomes visible.
        this.getAudienceAnalytics().trackScreen("Ustawienia", this.getGemiusScreenId(), null, false);
    }

    @Override
    public void navigateBack()
    {
        // Takes the same path as system back: it pops the user-data entry if one exists and
        // otherwise leaves the activity.
        this.onBackPressed();
    }

    @Override
    public void openSettingsList()
    {
        // Mask 2 forces addToBackStack to false, so the list becomes the root content and back
        // cannot pop it.
        replaceFragment$default(SettingsActivity.this, new SettingsListFragment(), false, 2, null);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        Intrinsics.checkNotNullParameter(title, "title");
        SettingsActivityBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        // Shows the title in the toolbar; the binding must already exist or this throws.
        binding.toolbar.setTitle(title);
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the field; the
     * trailing return is never reached.
     */
    public final AudienceAnalytics getAudienceAnalytics()
    {
        AudienceAnalytics analytics = this.audienceAnalytics;
        if(analytics != null)
        {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audienceAnalytics");
        return null;
    }
}
