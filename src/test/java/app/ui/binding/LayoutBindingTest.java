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
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            ApplicationProvider.<Application>getApplicationContext(), R.style.AppTheme));

    @Test
    public void mainScreenHoldsToolbarDrawerMenuAndContainer() {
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
        FrameLayout parent = new FrameLayout(inflater.getContext());
        SettingsBinding.bind(inflater.inflate(R.layout.f_settings_list, parent, false));
        PagerBinding2.bind(inflater.inflate(R.layout.f_main_page, parent, false));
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
    }

    /** The form widgets read the FormField attributes by these positions. */
    @Test
    public void formFieldAttributesKeepTheOrderTheWidgetsRead() {
        assertEquals(android.R.attr.inputType, R.styleable.FormField[0]);
        int[] appAttrs = {R.attr.activatedColor, R.attr.errorColor, R.attr.errorText, R.attr.filledColor,
                R.attr.hint, R.attr.label, R.attr.normalColor};
        for (int i = 0; i < appAttrs.length; i++) {
            assertEquals(appAttrs[i], R.styleable.FormField[i + 1]);
        }
    }
}
