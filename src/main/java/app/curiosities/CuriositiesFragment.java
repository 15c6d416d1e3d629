/*
 * Shows the curiosities from the latest round summary in a paged view with a circle indicator.
 * onCreate gets an activity-scoped TestViewModel from the injected factory, so viewModelFactory
 * must already be set by the time onCreate runs. onViewCreated attaches the adapter and indicator,
 * observes round summaries for the view's lifetime and sets the title. Each successful summary is
 * stored in round, shows a waiting message for the next round and replaces the pager's items.
 */
package app.curiosities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import androidx.viewpager.widget.ViewPager;

import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;
import app.ui.binding.PagerBinding;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.Curiosity;
import com.zalsavan.wielkietesty.ui.widget.pager.CirclePageIndicator;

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

import model.RoundSummary;

import resource.Resource;

import java.util.List;

public final class CuriositiesFragment extends InjectableFragment {
    /**
     * Holds the one property reference that getBinding hands to the binding delegate at index 0.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CuriositiesFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameCuriositiesBinding;", 0))};
    public static final CuriositiesCompanion Companion = new CuriositiesCompanion(null);
    public ViewModelFactory viewModelFactory;
    public TestViewModel socketViewModel;
    /**
     * The delegate turns the fragment's root view into a PagerBinding through ViewBinderFunction,
     * and getBinding reads it.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate = ViewBindingDelegates.viewBinding(this, ViewBinderFunction.INSTANCE);
    /**
     * Created with the fragment rather than the view, so items already set stay in the adapter
     * when the view is recreated and setupPager reattaches it.
     */
    public CuriosityPagerAdapter adapter = new CuriosityPagerAdapter();
    /**
     * Null until the first successful summary arrives; each later success overwrites it.
     */
    public RoundSummary round;

    private final void setupPager() {
        // The adapter is set first, and the indicator is then linked to the same pager.
        getBinding().viewPager.setAdapter(this.adapter);
        CirclePageIndicator circlePageIndicator = getBinding().pagerIndicator;
        ViewPager viewPager = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        circlePageIndicator.setViewPager(viewPager);
    }

    private final void initViewModel() {
        // The provider is scoped to the activity, so fragments of the same activity get the same
        // TestViewModel instance.
        setSocketViewModel(ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(TestViewModel.class));
    }

    /**
     * Reading this before initViewModel has run throws UninitializedPropertyAccessException rather
     * than returning null.
     */
    public final TestViewModel getSocketViewModel() {
        TestViewModel testViewModel = this.socketViewModel;
        if (testViewModel != null) {
            return testViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("socketViewModel");
            return null;
        }
    }

    public final PagerBinding getBinding() {
        return (PagerBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Throws if injection has not yet set the factory.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            return null;
        }
    }

    private final void observeRoundSummary() {
        // Tying the observer to the view lifecycle owner ends delivery when the view is destroyed,
        // which is why this is called from onViewCreated.
        getSocketViewModel().getRoundSummaryLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new RoundSummaryListener()));
    }

    public final void submitItems(List<Curiosity> items) {
        // A null list leaves the current pages in place, while an empty list clears them.
        if (items != null) {
            this.adapter.setItems(items);
        }
    }

    public final void showWaitingForRound(int roundNumber) {
        getBinding().waitingText.setText(getString(R.string.f_waiting_for_round, roundNumber));
    }

    public final void setSocketViewModel(TestViewModel testViewModel) {
        // Rejects null, so once set the view model stays non-null.
        Intrinsics.checkNotNullParameter(testViewModel, "<set-?>");
        this.socketViewModel = testViewModel;
    }

    public final void setTitle(String title) {
        getTitleListener().setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after attach, when requireActivity succeeds and the factory has been injected.
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_game_curiosities, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The pager is set up before observing, so a summary delivered at once has an adapter to
        // fill.
        setupPager();
        observeRoundSummary();
        setTitle(getString(R.string.curiosities));
    }

    /**
     * A function-reference object that maps a View to PagerBinding.bind; INSTANCE is the one
     * shared copy.
     */
    public static final class ViewBinderFunction extends FunctionReferenceImpl implements Function1 {
        public static final ViewBinderFunction INSTANCE = new ViewBinderFunction();

        public ViewBinderFunction() {
            super(1, PagerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameCuriositiesBinding;", 0);
        }

        @Override
        public Object invoke(Object view) {
            return bind((View) view);
        }

        public final PagerBinding bind(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            return PagerBinding.bind(view);
        }
    }

    /**
     * The round-summary callback; it is an inner class, so it writes to the fragment's round field
     * and calls its methods.
     */
    private final class RoundSummaryListener extends Lambda implements Function1 {
        RoundSummaryListener() {
            super(1);
        }

        public final void onRoundSummary(Resource resource) {
            // A null resource or any status other than SUCCESS is ignored, and round keeps its
            // previous value.
            if ((resource != null ? resource.getStatus() : null) == Resource.Status.SUCCESS) {
                CuriositiesFragment.this.round = (RoundSummary) resource.getData();
                RoundSummary currentRound = CuriositiesFragment.this.round;
                if (currentRound != null) {
                    // The message names the next round: a summary for round 3 shows waiting for
                    // round 4.
                    showWaitingForRound(currentRound.getRoundNumber() + 1);
                    submitItems(currentRound.getCuriosities());
                }
            }
        }

        @Override
        public Object invoke(Object resource) {
            onRoundSummary((Resource) resource);
            // The callback returns Unit because Function1 must return a value.
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Function1 to a LiveData Observer, and each change is passed to the function
     * unchanged.
     */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(Object obj) {
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                // Two wrappers are equal when the other is both an Observer and a FunctionAdapter
                // with an equal delegate, so wrapping the same function twice gives equal
                // observers.
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    public static final class CuriositiesCompanion {
        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public CuriositiesCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final CuriositiesFragment newInstance() {
            return new CuriositiesFragment();
        }

        public CuriositiesCompanion() {
        }
    }
}
