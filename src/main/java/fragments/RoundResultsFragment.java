/*
 * Shows a quiz round's results: when the activity-wide TestViewModel publishes a successful round
 * summary, it stores it, starts a fragment-scoped countdown, sets the title and next-round button,
 * and draws the score as a sized, colored fraction with an animated progress bar and formatted
 * text. A countdown reaching zero, or a tap on the next-round button, asks the shared view model
 * to show curiosities, and the summary button asks it to show loading. onViewCreated sets up
 * listeners, then view models, then observers. The ViewModelFactory must be injected before the
 * view exists, and onDestroyView stops the countdown.
 */
package fragments;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.base.TitleListener;
import com.blackburst.WielkiTestTVP.R;
import resource.Resource;
import app.ui.binding.RoundResultBinding;
import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import logging.AppLogger;
import app.progress.ProgressBarAnimation;
import model.RoundSummary;
import scoring.ScoreFormatter;
import app.quiz.viewmodel.CountdownViewModel;
import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;

public final class RoundResultsFragment extends BaseHiltFragment {

    public RoundResultsFragment() {
    }

    /**
     * A single reference to the viewBinding property; getViewBinding passes element 0 because the
     * delegate's getValue takes a KProperty.
     */
    public static final KProperty[] delegatedProperties;

    static {
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RoundResultsFragment.class,
                "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameRoundResultsBinding;", 0))};
    }

    /**
     * Filled by RoundResultsInjector; getViewModelFactory throws if it is read before injection.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Delegate given BindingFactory, which turns a View into a RoundResultBinding; read only
     * through getViewBinding.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate = ViewBindingDelegates.viewBinding(this, BindingFactory.INSTANCE);
    /**
     * Last summary from a SUCCESS resource; null until one arrives, and may be null if that
     * resource carried no data.
     */
    public RoundSummary roundResult;

    public static final RoundResultsCompanion Companion = new RoundResultsCompanion(null);

    /**
     * Reads the view binding, so it must run after the view is created; the listeners touch view
     * models only when tapped, so they may be set before initViewModels.
     */
    private void setupClickListeners() {

        final RoundResultsFragment fragment = this;

        final class StopTestClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getGameListener().onDiscontinuityWarning();
            }
        }

        // The stop link forwards to the game listener's discontinuity warning instead of acting
        // itself.
        getViewBinding().tvStopTest.setOnClickListener(new StopTestClickListener());

        getViewBinding().btnGoToNextRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same step the countdown takes when it reaches zero.
                fragment.getSocketViewModel().showCuriosities();
            }
        });

        getViewBinding().btnShowRoundSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getSocketViewModel().showLoading();
            }
        });
    }

    /**
     * Taken from the activity's ViewModel store, so every fragment of that activity asking for
     * TestViewModel gets this same instance.
     */
    public TestViewModel socketViewModel;

    /**
     * Scoped to this fragment, so each fragment has its own countdown.
     */
    public CountdownViewModel roundResultsViewModel;

    private void initViewModels() {
        ViewModelFactory factory = getViewModelFactory();
        // requireActivity throws if the fragment is not attached.
        setSocketViewModel(ViewModelProviders.of(this.requireActivity(), factory)
                        .get(TestViewModel.class));
        setRoundResultsViewModel(ViewModelProviders.of(this, factory)
                        .get(CountdownViewModel.class));
    }

    /**
     * No-op when there is no title listener.
     */
    private void setStatusText(final String text) {
        final TitleListener listener = getTitleListener();
        if (listener != null) {
            listener.setTitle(text);
        }

    }

    private void observeViewModels() {
        LiveData resultLiveData = getSocketViewModel().getRoundSummaryLiveData();
        // Observing with the view lifecycle owner removes both observers when the view is
        // destroyed, so a recreated view does not stack duplicate observers.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        final class ResourceObserver extends Lambda implements Function1 {

            ResourceObserver() {
                super(1);
            }

            public void onResource(Resource res) {

                Resource.Status status;
                // A null resource is treated like a missing status and ignored.
                status = res != null ? res.getStatus() : null;

                if (status != null) {
                    // Only SUCCESS acts; every other status leaves the screen unchanged.
                    switch (status) {
                        case SUCCESS: {
                            setRoundResult((RoundSummary) res.getData());
                            // The countdown starts even if the summary data is null; then only the
                            // title and score updates are skipped.
                            getRoundResultsViewModel().startCountdown();
                            final RoundSummary roundResult = getRoundResult();
                            if (roundResult != null) {
                                showRoundEnd(roundResult.getRoundNumber());
                                updateScore(roundResult.getCorrectCount(), roundResult.getQuestionCount());
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object resource) {
                // Function1 must return a value, so Unit is returned after the side effects.
                onResource((Resource) resource);
                return Unit.INSTANCE;
            }
        }

        resultLiveData.observe(viewLifecycleOwner, new ObserverWrapper(new ResourceObserver()));

        LiveData countdownLiveData = getRoundResultsViewModel().getCountdown();

        final class CounterObserver extends Lambda implements Function1 {

            CounterObserver() {
                super(1);
            }

            public void onCounter(Integer counter) {
                AppLogger.INSTANCE.log("Counter " + counter);

                if (counter != null) {
                    // The null check above guards this unboxing; at zero the timer is stopped and
                    // the test moves on, just as the next-round button does.
                    if (counter == 0) {
                        getRoundResultsViewModel().stopCountdown();
                        getSocketViewModel().showCuriosities();
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                this.onCounter((Integer) value);
                return Unit.INSTANCE;
            }
        }

        countdownLiveData.observe(viewLifecycleOwner, new ObserverWrapper(new CounterObserver()));
    }

    public final void showRoundEnd(final int roundNumber) {
        // The round number is formatted into the string resource.
        String text = this.getString(R.string.f_end_of_round, new Object[]{roundNumber});
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.setStatusText(text);
        // The button text depends on the same round number, compared against the test's round
        // count.
        this.updateNextButton(roundNumber);

    }

    public final void updateScore(final int point, final int maxPoint) {

        // Example: point 7, maxPoint 10 gives "7/10" and an end index of 1, so "7" is drawn twice
        // as large in black and "/10" in gray. A negative point counts its minus sign in the
        // index.
        String scoreText = point + "/" + maxPoint;
        final int firstNumberEndingIndex = String.valueOf(point).length();

        SpannableStringBuilder spannableString = new SpannableStringBuilder(scoreText);
        spannableString.setSpan(new RelativeSizeSpan(2.0F), 0, firstNumberEndingIndex, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, firstNumberEndingIndex, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), firstNumberEndingIndex, scoreText.length(), 0);

        this.getViewBinding().tvResult.setText(spannableString);
        this.animateProgress(point, maxPoint);
        this.updateScoreText(point, maxPoint);
    }

    public final void animateProgress(final int point, final int maxPoint) {

        // Example: if calculatePercent returns 70 and the bar maximum is 1000, progress is 0.70 ×
        // 1000 = 700; a percent above 100 is capped at the maximum.
        final int percentage = ScoreFormatter.INSTANCE.calculatePercent(point, maxPoint);
        final float MAX_PROGRESS = (float) this.getViewBinding().resultProgress.getMax();
        float progress = (float) percentage / 100.0F * ((float) this.getViewBinding().resultProgress.getMax());
        progress = Math.min(MAX_PROGRESS, progress);

        // The bar always animates from 0, over one second.
        final ProgressBarAnimation animation = new ProgressBarAnimation(this.getViewBinding().resultProgress, 0.0F, progress);
        animation.setDuration(1000L);
        this.getViewBinding().resultProgress.startAnimation(animation);
    }

    public final void updateScoreText(final int point, final int maxPoint) {
        TextView textView = this.getViewBinding().tvGratulations;
        ScoreFormatter formatter = ScoreFormatter.INSTANCE;
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The wording comes from ScoreFormatter using the app's resources.
        String formattedText = formatter.formatScore(resources, point, maxPoint);
        textView.setText(formattedText);
    }

    public final void updateNextButton(final int roundNumber) {
        // After the last round the next button is made invisible, which keeps its layout space;
        // otherwise it names the following round, e.g. round 2 shows round 3.
        if (getSocketViewModel().getTestData().getTestPreview().getRoundCount() == roundNumber) {
            this.getViewBinding().btnGoToNextRound.setVisibility(View.INVISIBLE);
        } else {
            // The check is equality only, so a round number above the round count also lands here
            // and gets a label, e.g. round 6 of 5 shows round 7.
            final RoundResultBinding binding = this.getViewBinding();

            String text = this.getString(R.string.f_go_to_round, new Object[]{roundNumber + 1});
            binding.btnGoToNextRound.setText(text);
        }
    }

    private RoundSummary getRoundResult() {
        return this.roundResult;
    }

    private void setRoundResult(RoundSummary roundResult) {
        this.roundResult = roundResult;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before initViewModels; the null return
     * is never reached.
     */
    public final CountdownViewModel getRoundResultsViewModel() {
        CountdownViewModel roundResultsViewModel = this.roundResultsViewModel;
        if (roundResultsViewModel != null) {
            return roundResultsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("roundResultsViewModel");
        return null;
    }

    public final void setRoundResultsViewModel(CountdownViewModel roundResultsModel) {
        this.roundResultsViewModel = roundResultsModel;
    }

    /**
     * Same rule: initViewModels must have run, or this throws.
     */
    public final TestViewModel getSocketViewModel() {
        TestViewModel socketViewModel = this.socketViewModel;
        if (socketViewModel != null) {
            return socketViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("socketViewModel");
        return null;
    }

    public final void setSocketViewModel(TestViewModel socketViewModel) {
        this.socketViewModel = socketViewModel;
    }

    public final RoundResultBinding getViewBinding() {
        // The property reference is required by the delegate's getValue; the result is cast to the
        // binding type.
        return (RoundResultBinding) viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Throws if RoundResultsInjector has not yet set the factory.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_game_round_results, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown view model outlives the view, so the timer is stopped here. A new view
        // restarts it only when LiveData redelivers its current SUCCESS value to the new observer.
        getRoundResultsViewModel().stopCountdown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        setupClickListeners();
        // View models must exist before observeViewModels reads their LiveData.
        initViewModels();
        observeViewModels();
        // The title stays empty until a successful summary sets it.
        setStatusText("");
    }

    /**
     * A function reference to RoundResultBinding.bind, used as the view binding delegate's
     * factory.
     */
    public static final class BindingFactory extends FunctionReferenceImpl implements Function1 {

        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(1, RoundResultBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameRoundResultsBinding;", 0);
        }

        public final RoundResultBinding bind(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            return RoundResultBinding.bind(view);
        }

        @Override
        public Object invoke(Object view) {
            return this.bind((View) view);
        }
    }

    // Adapts a Kotlin function to a LiveData observer, comparing equal by the wrapped function.
    public static final class ObserverWrapper implements Observer, FunctionAdapter {

        public final Function1 function;

        public ObserverWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object value) {
            function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            // Equal only to another Observer that is also a FunctionAdapter with an equal delegate
            // function.
            return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            // Hashes the delegate, matching equals, so equal wrappers hash alike.
            return getFunctionDelegate().hashCode();
        }
    }

    public static final class RoundResultsCompanion {

        public RoundResultsCompanion() {
        }

        /**
         * The marker argument is ignored; it exists only to match the Companion's construction
         * with null.
         */
        public RoundResultsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final RoundResultsFragment newInstance() {
            return new RoundResultsFragment();
        }
    }

}
