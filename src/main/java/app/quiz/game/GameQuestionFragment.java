/*
 * Shows one quiz question and its answers. onViewCreated wires the answer list and send button,
 * then observes the activity-scoped TestViewModel for rounds and screen states. Each loaded round
 * resets the adapter and redraws the question, and a recorded answer for that question locks
 * input. Submitting stops the question timer and sends the selected answer with the elapsed time.
 * When a screen state carries the correct answer for the current question, the rows are coloured,
 * input is locked and a toast reports the result.
 */
package app.quiz.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.TitleListener;
import app.base.ToastExtensionsKt;
import app.ui.binding.QuestionBinding;
import decoration.BottomSpacingItemDecoration;
import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;
import screen.ScreenState;
import app.quiz.viewmodel.QuestionTimerViewModel;
import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;

import com.blackburst.WielkiTestTVP.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalsavan.wielkietesty.data.pojo.Answer;
import com.zalsavan.wielkietesty.data.pojo.CorrectAnswer;
import com.zalsavan.wielkietesty.data.pojo.CorrectAnswerKt;
import com.zalsavan.wielkietesty.data.pojo.QuizRound;
import com.zalsavan.wielkietesty.data.pojo.QuizRoundKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Collection;

import javax.inject.Inject;

public final class GameQuestionFragment extends InjectableFragment {

  public static final GameQuestionCompanion Companion = new GameQuestionCompanion();
  /**
   * Property descriptor passed to viewBindingDelegate.getValue in getBinding.
   */
  public static final KProperty[] delegatedProperties = {
      Reflection.property1(new PropertyReference1Impl(GameQuestionFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameQuestionBinding;", 0))};

  @Inject
  public ViewModelFactory viewModelFactory;

  /**
   * Each view model is resolved on first use through getViewModelFactory, so first access must
   * come after onAttach has injected the factory.
   */
  public final Lazy glideRequestManager;
  public final Lazy gameViewModel;
  public final Lazy questionViewModel;

  public final FragmentViewBindingDelegate viewBindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentBindingFunction.INSTANCE);
  public final AnswerListAdapter answerAdapter;
  /**
   * Last round shown: it decides whether the question views are reset, supplies the question sent
   * with an answer, and filters correct answers meant for other questions.
   */
  public QuizRound currentRound;

  public GameQuestionFragment() {
    // Scoped to the activity, so other fragments of the same activity share this instance; the
    // timer model below is scoped to this fragment.
    gameViewModel = LazyKt.lazy(() -> ViewModelProviders.of(requireActivity(), getViewModelFactory())
        .get(TestViewModel.class));
    questionViewModel = LazyKt.lazy(() -> ViewModelProviders.of(this, getViewModelFactory())
        .get(QuestionTimerViewModel.class));
    glideRequestManager = LazyKt.lazy(() -> Glide.with(this));
    answerAdapter = new AnswerListAdapter();
  }

  private TestViewModel getGameViewModel() {
    return (TestViewModel) gameViewModel.getValue();
  }

  public final QuestionTimerViewModel getQuestionViewModel() {
    return (QuestionTimerViewModel) questionViewModel.getValue();
  }

  public final QuestionBinding getBinding() {
    return (QuestionBinding) viewBindingDelegate.getValue(this, delegatedProperties[0]);
  }

  public final ViewModelFactory getViewModelFactory() {
    final ViewModelFactory factory = viewModelFactory;
    if (factory != null) {
      return factory;
    }
    // Before injection this throws rather than returning, so the null below is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    return null;
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.f_game_question, container, false);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The list and its listener are set up before any observer is registered, so the first
    // delivered round has an adapter to fill.
    initViews();
    observeViewModels();
  }

  private void initViews() {
    ViewCompat.setNestedScrollingEnabled(getBinding().answersList, false);
    getBinding().answersList.setLayoutManager(new LinearLayoutManager(getContext()));
    getBinding().answersList.addItemDecoration(
        new BottomSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.question_vertical_offset)));
    getBinding().answersList.setAdapter(answerAdapter);
    // Set right after setAdapter, before the list lays out and creates its view holders. Any
    // answer click enables the send button.
    answerAdapter.setListener(answer -> setSubmitEnabled(true));
    getBinding().sendButton.setOnClickListener(this::onSubmitClicked);
  }

  private void onSubmitClicked(final View view) {
    // The timer is stopped on every click, even when nothing is selected and nothing is sent.
    getQuestionViewModel().markEnd();
    final Answer selectedAnswer = answerAdapter.getSelectedAnswer();
    if (selectedAnswer != null) {
      setAnswersEnabled(false);
      setSubmitEnabled(false);
      // The elapsed time is read after markEnd, so it covers the span from markStart to this
      // click.
      getGameViewModel().sendAnswer(selectedAnswer, currentRound != null ? currentRound.getQuestion()
          : null, getQuestionViewModel().getElapsedTime());
    }
  }

  private void observeViewModels() {
    getGameViewModel().getQuestionLiveData().observe(getViewLifecycleOwner(),
        round -> onRoundLoaded((QuizRound) round));
    getGameViewModel().getScreenStateLiveData().observe(getViewLifecycleOwner(),
        new FunctionObserver(event -> {
          if (event instanceof ScreenState.QuestionShown) {
            if (currentRound != null) {
              final CorrectAnswer correctAnswer = ((ScreenState.QuestionShown) event).getCorrectAnswer();
              // A correct answer for a different question, such as one arriving late for the
              // previous round, is ignored.
              if (correctAnswer != null && CorrectAnswerKt.isAnswerForQuestion(correctAnswer, currentRound.getQuestion())) {
                answerAdapter.setCorrectAnswer(correctAnswer);
                // Disabling selection rebinds every row, so the result colours and the disabled
                // state appear together.
                answerAdapter.setSelectionEnabled(false);
                GameQuestionFragment.this.setSubmitEnabled(false);

                // Null or empty means nothing was sent, and a match means the recorded answer was
                // right.
                final String recordedAnswerId = getQuestionViewModel().getRecordedAnswerId(currentRound.getQuestion().getId());
                // The toast compares the id recorded for this question, not the adapter's current
                // selection.
                String correctAnswerId = correctAnswer.getAnswerId();
                if (recordedAnswerId == null || recordedAnswerId.length() == 0) {
                    ToastExtensionsKt.showToast(GameQuestionFragment.this, R.string.answer_not_sent);
                } else if (recordedAnswerId.equals(correctAnswerId)) {
                     ToastExtensionsKt.showToast(GameQuestionFragment.this, R.string.answer_good);
                } else {
                    ToastExtensionsKt.showToast(GameQuestionFragment.this, R.string.answer_bad);
                }

              }
            }
          }
          return Unit.INSTANCE;
        }));
  }

  private void onRoundLoaded(final QuizRound quizRound) {
    // reset() re-enables selection, which showRound needs for selectAnswerById to take effect.
    answerAdapter.reset();
    showRound(quizRound);
  }

  public final void showRound(final QuizRound quizRound) {
    // The title is set from the test preview name on every round.
    setActionBarTitle(getGameViewModel().getTestData().getTestPreview().getName());
    final QuizRound previousRound = currentRound;
    currentRound = quizRound;
    if (quizRound != null) {
      // Views are cleared only when the question changed; the same question re-delivered keeps its
      // image and state, and resetQuestionViews also disables send and re-enables answers.
      if (!QuizRoundKt.isQuestionSame(quizRound, previousRound)) {
        resetQuestionViews();
      }
      showRoundNumber(quizRound.getQuestion().getRound());
      showQuestionNumber(quizRound.getQuestion().getIndexInRound());
      showQuestionText(quizRound.getQuestion().getContent());
      // A null or empty image URL hides the image view.
      if (quizRound.getQuestion().getImageUrl() != null && quizRound.getQuestion().getImageUrl().length() != 0) {
        setImageVisibility(View.VISIBLE);
        showImage(quizRound.getQuestion().getImageUrl());
      } else {
        setImageVisibility(View.GONE);
      }
      if (quizRound.getAnswers() != null) {
        answerAdapter.setItems((Collection) quizRound.getAnswers());
      } else {
        answerAdapter.clearItems();
      }

      String recordedAnswerId = getQuestionViewModel().getRecordedAnswerId(quizRound.getQuestion().getId());
      if (recordedAnswerId != null && recordedAnswerId.length() != 0) {
        // Must come before setAnswersEnabled(false), because selectAnswer ignores calls once
        // selection is disabled.
        answerAdapter.selectAnswerById(recordedAnswerId);
        setAnswersEnabled(false);
        setSubmitEnabled(false);
      }
      // The timer restarts on every round shown, including one whose answer was already recorded.
      getQuestionViewModel().markStart();
    }
  }

  public final void resetQuestionViews() {
    getBinding().roundNumber.setText("");
    getBinding().questionNumber.setText("");
    getBinding().questionImage.setVisibility(View.GONE);
    getBinding().questionImage.setImageDrawable(null);
    answerAdapter.clearItems();
    setSubmitEnabled(false);
    setAnswersEnabled(true);
  }

  public final void setSubmitEnabled(final boolean enabled) {
    getBinding().sendButton.setEnabled(enabled);
  }

  public final void setAnswersEnabled(final boolean answersEnabled) {
    answerAdapter.setSelectionEnabled(answersEnabled);
  }

  public final void showImage(@NonNull final String imageUrl) {
    // The request manager was created with Glide.with(this), so loads follow this fragment's
    // lifecycle.
    getGlideRequestManager().load(imageUrl).into(getBinding().questionImage);
  }

  public final void setImageVisibility(final int visibility) {
    getBinding().questionImage.setVisibility(visibility);
  }

  private void showRoundNumber(final int round) {
    // Formats the round number into the f_round_number string.
    getBinding().roundNumber.setText(getResources().getString(R.string.f_round_number, round));
  }

  public final void showQuestionNumber(final int questionNumber) {
    getBinding().questionNumber.setText(getResources()
        .getString(R.string.f_question_number, questionNumber));
  }

  public final void showQuestionText(final String content) {
    getBinding().questionText.setText(content);
  }

  private void setActionBarTitle(final String title) {
    final TitleListener listener = getTitleListener();
    if (listener != null) {
      listener.setTitle(title);
    }
  }

  private RequestManager getGlideRequestManager() {
    return (RequestManager) glideRequestManager.getValue();
  }

  public static final class GameQuestionCompanion {
    @NonNull
    public final GameQuestionFragment newInstance() {
      return new GameQuestionFragment();
    }
  }
}
