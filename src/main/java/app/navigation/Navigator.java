/*
 * Turns screen and link requests into Intents launched from one Activity. App screens open through
 * explicit Intents from createIntent, and web pages open through openInCustomTab. openUrl and
 * openFacebookPage fall back to other web addresses. urlConfig must be injected after construction
 * and before any call that reads it, namely openConfiguredUrl, and openUrl when its URL is empty.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;
import com.zalsavan.wielkietesty.ui.main.MainActivity;
import com.zalsavan.wielkietesty.ui.registration.InitialUserDataActivity;
import com.zalsavan.wielkietesty.ui.settings.SettingsActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.config.UrlConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class Navigator {

    /**
     * Set by NavigatorInjector.injectUrlConfig after construction; read only through getUrlConfig.
     */
    public UrlConfig urlConfig;

    /**
     * Used as the Context for every Intent, resource lookup and startActivity call.
     */
    public Activity activity;

    public Navigator(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
    }

    // Default-argument bridge: bit 0 of mask means channelId was omitted and defaults to null.
    public static void openSystemNotificationsSettings$default(Navigator navigator, String channelId, int mask, Object marker) {
        // A non-null marker means a super call through the bridge, which is rejected before any
        // navigation happens.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openSystemNotificationsSettings");
        }
        navigator.openSystemNotificationsSettings((mask & 1) != 0 ? null : channelId);
    }

    /**
     * Builds an explicit Intent for the given Activity class, using the held activity as its
     * Context.
     */
    public Intent createIntent(Class<?> activityClass){
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        return new Intent(activity, activityClass);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when urlConfig has not been injected
     * yet; the null return after that call is never reached.
     */
    public final UrlConfig getUrlConfig() {
        UrlConfig urlConfig = this.urlConfig;
        if (urlConfig != null) {
            return urlConfig;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("urlConfig");
            return null;
        }
    }

    public void openConfiguredUrl() {
        try {
            String cleanedUrl = StringsKt.trim((CharSequence) getUrlConfig().getBaseUrl()).toString();
            openInCustomTab(cleanedUrl);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void openFacebookPage() {
        try {
            // getApplicationInfo throws when the package is not installed; the catch below then
            // opens the web page instead.
            ApplicationInfo app = activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            Intrinsics.checkNotNullExpressionValue(app, "getApplicationInfo(...)");
            // If the app is installed but disabled, nothing is opened and the web fallback is not
            // used.
            if (app.enabled) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("fb://page/1000000000000000"));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, including a failing startActivity for the app link, ends up here.
            openInCustomTab("https://www.facebook.com/examplequizshow/");
        }
    }

    public void openWebsite() {
        openInCustomTab("https://quiz.example/");
    }

    public void openUserDataRegistration() {
        Intent intent = createIntent(InitialUserDataActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Both values travel as Intent extras under fixed keys that the live test screen must read
     * with the same names.
     */
    public void openLiveTest(boolean participateInCompetition, LiveTestPreview currentTestPreview){
        Intent intent = createIntent(LiveTestActivity.class);
        intent.putExtra("participate_in_competition", participateInCompetition);
        intent.putExtra("current_test_preview", currentTestPreview);
        activity.startActivity(intent);
    }

    public void openMainScreen() {
        Intent intent = createIntent(MainActivity.class);
        activity.startActivity(intent);
    }

    public void openSettingsScreen(){
        Intent intent = createIntent(SettingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * On Android 8.0 and later, a non-null channelId opens that channel's settings and null opens
     * the app-wide page, both keyed by EXTRA_APP_PACKAGE. For example,
     * openSystemNotificationsSettings(null) on API 26 opens APP_NOTIFICATION_SETTINGS.
     */
    public void openSystemNotificationsSettings(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Intent intent = new Intent();
            if (channelId != null) {
                intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            }
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
        }else {
            // Older versions have no channels, so channelId is ignored and the package name and
            // uid go in the "app_package" and "app_uid" extras.
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        }
    }

    public void requestNotificationPermission() {
        // Runtime permission for posting notifications exists only from API 33, so on older
        // versions and when the permission is already granted nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // The result returns to the activity's onRequestPermissionsResult with request code
            // 1001.
            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        }
    }

    public void openUrl(String url) {
        // A null or empty URL falls back to the configured base URL, which needs urlConfig to be
        // injected.
        if (url != null && url.length() != 0) {
            try {
                String cleanedUrl = Uri.parse(url).toString();
                Intrinsics.checkNotNullExpressionValue(cleanedUrl, "toString(...)");
                openInCustomTab(cleanedUrl);
            } catch (ActivityNotFoundException e) {
                openConfiguredUrl();
            }
        } else {
            openConfiguredUrl();
        }
    }

    /**
     * Styles the tab with the light_blue toolbar, the page title and slide animations. If no app
     * can handle the URL, the ActivityNotFoundException is swallowed and nothing opens.
     */
    public final void openInCustomTab(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.light_blue));
        builder.setShowTitle(true);
        builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(activity, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "build(...)");
        try {
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (ActivityNotFoundException ignored) {

        }
    }
}
