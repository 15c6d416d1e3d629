package app.core;

import app.answer.AnswerInjector;
import app.dialog.DialogInjector;
import app.game.GameFragmentInjector;
import app.quiz.game.GameQuestionComponent;
import hilt.LiveTestFragmentInjector;
import app.question.QuestionInjector;
import fragments.RoundResultsComponent;
import app.roundresults.RoundResultsDetailInjector;
import app.ui.summary.RoundSummaryInjector;
import app.roundsummary.RoundSummaryPageInjector;
import app.ui.summary.RoundSummaryPagerInjector;
import app.test.ui.TestActivityInjector;
import app.test.ui.TestFragmentInjector;
import app.test.ui.TestResultInjector;
import app.ui.fragment.AwaitingFragmentInjector;
import app.ui.fragment.QuestionFragmentInjector;
import di.InjectableComponent;
import scopes.FragmentLevel;
import viewmodel.ViewModelFactories;

/**
 * Gathers every fragment-level injector into one component type. The fragment base classes cast
 * generatedComponent() to their injector interface, so a fragment whose injector is not listed
 * here fails that cast at attach.
 */
public abstract class FragmentComponentBase
        implements DialogInjector, LiveTestFragmentInjector, GameFragmentInjector, AwaitingFragmentInjector, QuestionFragmentInjector, QuestionInjector, AnswerInjector,
        GameQuestionComponent, RoundResultsComponent, RoundResultsDetailInjector, RoundSummaryInjector, RoundSummaryPagerInjector, RoundSummaryPageInjector, TestActivityInjector,
        TestFragmentInjector, TestResultInjector, app.registration.FragmentInjector, app.settings.ActivityInjector, app.settings.FragmentInjector, FragmentLevel,
        ViewModelFactories.FragmentEntryPoint, InjectableComponent {
}
