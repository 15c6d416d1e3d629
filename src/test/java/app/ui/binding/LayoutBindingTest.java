package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.blackburst.WielkiTestTVP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens' layouts inflate through their bindings: every view a binding looks up is there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
    /**
     * Wrapping the context in AppTheme lets theme attributes in the layouts resolve during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            ApplicationProvider.<Application>getApplicationContext(), R.style.AppTheme));

    @Test
    public void mainScreenHoldsToolbarDrawerMenuAndContainer() {
        // The drawer layout is the root, and the content container and toolbar must be the same
        // views found by id. The drawer content binding's root carries R.id.drawerContent.
        MainBinding main = MainBinding.inflate(inflater);

        assertSame(main.drawerLayout, main.getRoot());
        assertSame(main.content, main.getRoot().findViewById(R.id.content));
        assertSame(main.toolbarBinding.rootToolbar, main.getRoot().findViewById(R.id.toolbar));
        assertEquals(R.id.drawerContent, main.drawerContentBinding.getRoot().getId());
    }

    @Test
    public void activityAndGameLayoutsInflate() {
        SplashBinding.inflate(inflater);
        SettingsActivityBinding.inflate(inflater);
        LiveTestBinding.inflate(inflater);
        // The parent only supplies layout params; attachToRoot is false, so nothing is added to
        // it.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        SettingsBinding.bind(inflater.inflate(R.layout.f_settings_list, parent, false));
        MainPageBinding.bind(inflater.inflate(R.layout.f_main_page, parent, false));
        ConfettiBinding.bind(inflater.inflate(R.layout.f_livetest, parent, false));
        AwaitProgressBinding.bind(inflater.inflate(R.layout.f_game_awaiting, parent, false));
        AwaitHelpBinding.bind(inflater.inflate(R.layout.f_game_question_awaiting, parent, false));
        QuestionBinding.bind(inflater.inflate(R.layout.f_game_question, parent, false));
        AnswerBinding.inflate(inflater, parent, false);
        RoundSummaryBinding.bind(inflater.inflate(R.layout.f_game_current_round_summary, parent, false));
        RoundSummaryListBinding.bind(inflater.inflate(R.layout.f_game_round_summary_pager, parent, false));
        SummaryCorrectAnswerBinding.inflate(inflater, parent, false);
        SummaryBadAnswerBinding.inflate(inflater, parent, false);
        SummaryNoAnswerBinding.inflate(inflater, parent, false);
        PagerBinding.bind(inflater.inflate(R.layout.f_game_curiosities, parent, false));
        RoundResultBinding.bind(inflater.inflate(R.layout.f_game_round_results, parent, false));
        TestSummaryBinding.bind(inflater.inflate(R.layout.f_test_summary, parent, false));
        CurrentTestBinding.bind(inflater.inflate(R.layout.f_test_page, parent, false));
    }

    /** The three user data screens share one form, with every field widget in it. */
    @Test
    public void userDataScreensHoldTheForm() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        RegistrationBinding first = RegistrationBinding.bind(inflater.inflate(R.layout.f_initial_user_data, parent, false));
        FRegistrationBinding liveTest = FRegistrationBinding.bind(inflater.inflate(R.layout.f_registration, parent, false));
        FUserDataSettingsBinding settings = FUserDataSettingsBinding.bind(inflater.inflate(R.layout.f_user_data_settings, parent, false));

        // On the first-run screen the form's root is the scroll view itself. In settings the
        // cancel button is hidden.
        assertSame(first.scrollView.getRoot(), first.scrollView.scrollView);
        assertEquals(R.id.scrollView, liveTest.scrollView.getRoot().getId());
        assertEquals(android.view.View.GONE, settings.scrollView.btnCancel.getVisibility());
    }

    /** The form widgets read the FormField attributes by these positions. */
    @Test
    public void formFieldAttributesKeepTheOrderTheWidgetsRead() {
        // The framework inputType comes first in the styleable array, then the app attributes in
        // this order at positions 1 to 7. The widgets read them by these indices, so any change in
        // the array's order shows up here.
        assertEquals(android.R.attr.inputType, R.styleable.FormField[0]);
        int[] appAttrs = {R.attr.activatedColor, R.attr.errorColor, R.attr.errorText, R.attr.filledColor,
                R.attr.hint, R.attr.label, R.attr.normalColor};
        for (int i = 0; i < appAttrs.length; i++) {
            assertEquals(appAttrs[i], R.styleable.FormField[i + 1]);
        }
    }
}
