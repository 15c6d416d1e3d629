/*
 * Splash screen that shows a background image. After each start it waits 1.5 seconds, then opens
 * either the main screen or user-data registration, depending on whether the session reports a
 * logged-in user, and finishes itself. Both navigation runnables go through one Handler; onStart
 * posts one of them and onStop removes both. Leaving before the delay therefore cancels
 * navigation, and a later start schedules it again. navigator, userSession and audienceAnalytics
 * are injected, and their getters throw while unset.
 */
package com.zalsavan.wielkietesty.ui.splash;

import android.os.Bundle;
import android.os.Handler;

import com.blackburst.WielkiTestTVP.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.presenter.AudienceAnalytics;
import app.ui.binding.SplashBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.navigation.ActivityNavigator;
import app.settings.SettingsRepository;
import app.gemius.GemiusScreenIdDelegate;
import app.gemius.GemiusScreenIdDelegateKt;
import splash.InjectableActivity;

public final class SplashActivity extends InjectableActivity
{
    /**
     * Property reference given to the screen-id delegate when getGemiusScreenId resolves the id.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(SplashActivity.class, "gemiusScreenId", "getGemiusScreenId()Ljava/lang/String;", 0))};
    public final GemiusScreenIdDelegate gemiusScreenIdDelegate = GemiusScreenIdDelegateKt.screenId(this);
    public final long delayMillis = 1500L;
    /**
     * Built while the activity is constructed on the main thread, so the posted runnables run on
     * the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Kept as fields so onStop can remove the exact instances that were posted.
     */
    public Runnable loggedOutRunnable = () -> {
        navigateLoggedOut(this);
    };

    public AudienceAnalytics audienceAnalytics;
    public SplashBinding viewBinding;

    public SettingsRepository userSession;

    public Runnable loggedInRunnable = () -> {
        navigateLoggedIn(this);
    };
    public ActivityNavigator navigator;


    private final String getGemiusScreenId()
    {
        return gemiusScreenIdDelegate.getValue(this, delegatedProperties[0]);
    }

    private final void loadBackground()
    {
        // Glide ties the load to this activity's lifecycle; the image goes into logoBackground, so
        // the binding must already exist.
        RequestBuilder request = Glide.with(this).load(R.drawable.bg_splash);
        SplashBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        request.into(binding.logoBackground);
    }

    /**
     * Finishes after opening registration so back from there does not return to the splash.
     */
    public static final void navigateLoggedOut(SplashActivity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getNavigator().openUserDataRegistration();
        activity.finish();
    }

    public static final void navigateLoggedIn(SplashActivity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getNavigator().openMainScreen();
        activity.finish();
    }

    public final AudienceAnalytics getAudienceAnalytics()
    {
        AudienceAnalytics analytics = audienceAnalytics;
        if(analytics != null)
        {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audienceAnalytics");
        return null;
    }

    public final ActivityNavigator getNavigator()
    {
        ActivityNavigator activityNavigator = this.navigator;
        if(activityNavigator != null)
        {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final SettingsRepository getUserSession()
    {
        SettingsRepository session = userSession;
        if(session != null)
        {
            return session;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSession");
        return null;
    }

    public final void scheduleLoggedOutNavigation()
    {
        // onStop removes this post, so a start, stop, start cycle leaves only one pending
        // navigation.
        handler.postDelayed(loggedOutRunnable, delayMillis);
    }

    public final void scheduleLoggedInNavigation()
    {
        handler.postDelayed(loggedInRunnable, delayMillis);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SplashBinding inflated = SplashBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.viewBinding = inflated;
        SplashBinding binding = this.viewBinding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }

        this.setContentView(binding.getRoot());
        // loadBackground reads viewBinding, so it must follow the assignment above.
        this.loadBackground();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        this.getAudienceAnalytics().trackScreen("Splash", this.getGemiusScreenId(), null, false);
        // The login check repeats on every start, so a session change while the activity was
        // stopped picks the matching target next time.
        if(this.getUserSession().isLoggedIn()) this.scheduleLoggedInNavigation();
        else this.scheduleLoggedOutNavigation();

    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Removing both covers whichever one onStart posted; removing a runnable that was never
        // posted does nothing.
        handler.removeCallbacks(loggedOutRunnable);
        handler.removeCallbacks(loggedInRunnable);
    }
    
}
