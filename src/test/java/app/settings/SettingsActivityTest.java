/*
 * Robolectric tests of SettingsActivity's two screens: the settings list and the user data form.
 * State is set up before each launch: the notification switch through the shadow
 * NotificationManager, the stored user through the settings repository. Results are read back
 * through the shown fragment's binding, toasts, the next started activity and the repository.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.blackburst.WielkiTestTVP.R;
import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;
import com.zalsavan.wielkietesty.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.FUserDataSettingsBinding;
import app.ui.binding.RegistrationFormBinding;
import app.ui.binding.SettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private SettingsRepository store() {
        return new SettingsRepositoryImpl(PreferenceManager.getDefaultSharedPreferences(app), new Gson());
    }

    /**
     * Idles first so pending fragment transactions are committed before the content fragment is
     * looked up.
     */
    private static Fragment shown(ActivityController<SettingsActivity> controller) {
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void listFollowsTheNotificationStateAndShowsTheInfoOnce() {
        // Notifications are turned off before launch, so the switch must start unchecked. Clicking
        // it opens the system screen for the app's notification settings.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsBinding list = SettingsBinding.bind(shown(controller).requireView());

        assertFalse(list.notificationsSwitch.isChecked());
        list.notificationsSwitch.performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // Two clicks, each followed by an idle, must still leave exactly one info dialog with that
        // tag.
        list.notificationsInfoIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.notificationsInfoIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertEquals(1, manager.getFragments().stream().filter(f -> "NotificationsInfoDialog".equals(f.getTag())).count());
    }

    @Test
    public void yourDataShowsTheStoredUserRefusesABadEmailAndSavesAChange() {
        // The user is stored before launch, so the form must open with these values filled in.
        store().saveUserInfo(new UserInfo(0, "Jan", "Gdańsk", "jan@poczta.pl", "pomorskie", "25-34",
                1, 1, 1, "", "male", "", "", "android"));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Tapping the user data label swaps the form into the content container.
        SettingsBinding.bind(shown(controller).requireView()).userDataLabel.performClick();
        RegistrationFormBinding form = FUserDataSettingsBinding.bind(shown(controller).requireView()).scrollView;
        assertEquals("Gdańsk", form.formFieldCity.getValue());

        // A bad email must leave the stored email unchanged and show no toast.
        form.formFieldEmail.setValue("jan");
        form.btnConfirm.performClick();
        assertEquals("jan@poczta.pl", store().getUserInfo().getEmail());
        assertNull(ShadowToast.getLatestToast());

        // With a valid email the city change is saved and a data_saved toast appears.
        form.formFieldEmail.setValue("jan@poczta.pl");
        form.formFieldCity.setValue("Sopot");
        form.btnConfirm.performClick();
        assertEquals("Sopot", store().getUserInfo().getCity());
        assertEquals(app.getString(R.string.data_saved), ShadowToast.getTextOfLatestToast());

        // Home goes back to the list, and back from the list finishes the activity.
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        assertTrue(shown(controller) instanceof SettingsListFragment);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
