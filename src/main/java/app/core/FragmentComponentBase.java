/*
 * Collects the fragment-level injector interfaces together with Hilt's fragment component, the
 * view-model factory entry point and the generated-component marker into one abstract type.
 */
package app.core;

import app.game.GameFragmentInjector;
import app.quiz.game.GameQuestionComponent;
import hilt.LiveTestFragmentInjector;
import fragments.RoundResultsComponent;
import app.ui.summary.RoundSummaryInjector;
import app.ui.summary.RoundSummaryPagerInjector;
import app.test.ui.MainPageFragmentInjector;
import app.test.ui.TestFragmentInjector;
import app.test.ui.StartTestDialogInjector;
import app.ui.fragment.AwaitingFragmentInjector;
import app.ui.fragment.QuestionAwaitingFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Because one type implements all of these, an object of this type can be cast to any listed
 * injector, as AwaitingFragmentBase does with AwaitingFragmentInjector. Each newly injected
 * fragment needs its injector added to this list.
 */
public abstract class FragmentComponentBase
        implements StartTestDialogInjector, LiveTestFragmentInjector, GameFragmentInjector, AwaitingFragmentInjector, QuestionAwaitingFragmentInjector, app.curiosities.FragmentInjector,
        GameQuestionComponent, RoundResultsComponent, RoundSummaryInjector, RoundSummaryPagerInjector, MainPageFragmentInjector,
        TestFragmentInjector, app.registration.FragmentInjector, app.settings.SettingsListFragmentInjector, app.settings.UserDataSettingsFragmentInjector, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
