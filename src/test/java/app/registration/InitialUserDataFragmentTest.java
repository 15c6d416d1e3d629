/*
 * Robolectric tests of the first-run user data screen in InitialUserDataActivity. Each test
 * instance builds and sets up a fresh activity, then drives the registration form through the
 * fragment's binding. Results are checked through a fresh SettingsRepositoryImpl over the default
 * shared preferences, and through the next started activity.
 */
package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.blackburst.WielkiTestTVP.R;
import com.google.gson.Gson;
import com.zalsavan.wielkietesty.ui.registration.InitialUserDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialog.MessageDialog;
import app.settings.SettingsRepository;
import app.settings.SettingsRepositoryImpl;
import app.ui.binding.RegistrationFormBinding;
import formstate.FieldState;

@RunWith(RobolectricTestRunner.class)
public class InitialUserDataFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ActivityController<InitialUserDataActivity> controller =
            Robolectric.buildActivity(InitialUserDataActivity.class).setup();

    /**
     * A new repository over the default preferences, so it reads back whatever the screen saved.
     */
    private SettingsRepository store() {
        return new SettingsRepositoryImpl(PreferenceManager.getDefaultSharedPreferences(app), new Gson());
    }

    /**
     * The fragment sits in R.id.content; its scrollView binding holds every form widget.
     */
    private RegistrationFormBinding form() {
        InitialUserDataFragment fragment = (InitialUserDataFragment)
                controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
        return fragment.getViewBinding().scrollView;
    }

    /**
     * Leaving the screen means both finishing the activity and starting MainActivity; both must
     * hold.
     */
    private void assertMainScreenOpened() {
        assertTrue(controller.get().isFinishing());
        assertEquals("com.zalsavan.wielkietesty.ui.main.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveStoresOnlyAValidUserThenOpensTheMainScreen() {
        RegistrationFormBinding form = form();
        assertEquals(app.getString(R.string.personal_data_terms_and_conditions),
                form.formFieldPersonalDataRegulations.viewBinding.personalDataText.getText().toString());
        form.formFieldName.setValue("Jan");
        form.formFieldCity.setValue("Gdańsk");
        // An address without a domain ending must be refused. The field shows ERROR, the activity
        // stays open and no user is saved.
        form.formFieldEmail.setValue("jan@poczta");
        form.regionSpinner.setValue("pomorskie");
        form.gender.setValue("male");
        form.btnConfirm.performClick();

        assertEquals(FieldState.ERROR, form.formFieldEmail.getFieldState());
        assertFalse(controller.get().isFinishing());
        assertFalse(store().isLoggedIn());

        // After the email is corrected, the same click saves the user and opens the main screen.
        form.formFieldEmail.setValue("jan@poczta.pl");
        form.btnConfirm.performClick();

        assertMainScreenOpened();
        assertEquals("Gdańsk", store().getUserInfo().getCity());
    }

    @Test
    public void skipAsksFirstEvenAcrossRotationAndSavesNothing() {
        // Idling commits the skip dialog before recreate, so the test shows the dialog survives
        // the rotation under its tag.
        form().btnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();

        MessageDialog dialog = (MessageDialog)
                controller.get().getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_SKIP");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertMainScreenOpened();
        assertFalse(store().isLoggedIn());
    }
}
