/*
 * Exercises the registration form handler on an inflated form: validation marks bad fields as
 * ERROR, and a form filled from a user reads back as an equal user.
 */
package app.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.regulation.DefaultRegulationProvider;
import app.ui.binding.RegistrationFormBinding;
import formstate.FieldState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultUserFormHandlerTest {
    @Test
    public void marksInvalidFieldsAndReadsBackTheUserItFilled() {
        // A real activity supplies a themed context for inflating the form layout.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegistrationFormBinding form = RegistrationFormBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.registration_form, null));
        DefaultUserFormHandler handler = new DefaultUserFormHandler();
        // Fills the form from the provider's fallback state.
        handler.fillForm(form, new DefaultRegulationProvider().getFallbackState());

        // Only the email is set, and without a dotted domain, so validation fails with both the
        // name and the email in ERROR.
        form.formFieldEmail.setValue("jan@poczta");
        assertFalse(handler.validate(form));
        assertEquals(FieldState.ERROR, form.formFieldName.getFieldState());
        assertEquals(FieldState.ERROR, form.formFieldEmail.getFieldState());

        UserInfo user = new UserInfo(0, "Jan", "Gdańsk", "jan@poczta.pl", "pomorskie", "25-34",
                1, 1, 0, "", "female", "", "", "android");
        // Filling every field from a user with a full address makes the form valid, and reading it
        // back must give an equal UserInfo.
        handler.fillUserInfo(form, user);
        assertTrue(handler.validate(form));
        assertEquals(user, handler.readUserInfo(form));
    }
}
