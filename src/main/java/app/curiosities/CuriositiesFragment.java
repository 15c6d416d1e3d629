package app.curiosities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.q0_2;

import androidx.viewpager.widget.ViewPager;

import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;
import app.resource.Resource;
import app.round.RoundSummary;
import app.ui.binding.PagerBinding;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.Curiosity;
import com.zalsavan.wielkietesty.ui.widget.pager.CirclePageIndicator;

import fb.l_2;

import gb.g_2;
import gb.h_2;
import gb.k_2;
import gb.m_2;
import gb.n_2;
import gb.s_2;
import gb.z_2;

import s9.c_2;
import s9.d_2;

import java.util.List;

/**
 * Shows the curiosities of the last finished round in a pager, plus the number of the round being
 * waited for.
 */
public final class CuriositiesFragment extends InjectableFragment {
    public static final mb.h_2[] delegatedProperties = {z_2.e(new s_2(CuriositiesFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameCuriositiesBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    public ViewModelFactory viewModelFactory;
    public TestViewModel socketViewModel;
    /**
     * The binding is read through getBinding, which passes delegatedProperties[0], so that array
     * entry must stay in step with this field.
     */
    public final c_2 binding = d_2.a(this, ViewBinderFunction.INSTANCE);
    public CuriosityPagerAdapter adapter = new CuriosityPagerAdapter();
    public RoundSummary round;

    private final void setupPager() {
        getBinding().viewPager.setAdapter(this.adapter);
        CirclePageIndicator circlePageIndicator = getBinding().pagerIndicator;
        ViewPager viewPager = getBinding().viewPager;
        m_2.d(viewPager, "viewPager");
        circlePageIndicator.setViewPager(viewPager);
    }

    private final void initViewModel() {
        // Scoped to the activity, so this fragment shares one TestViewModel instance with other
        // fragments of that activity. It runs in onCreate, after onAttach has injected
        // viewModelFactory.
        setSocketViewModel((TestViewModel) q0_2.b(requireActivity(), getViewModelFactory()).a(TestViewModel.class));
    }

    public final TestViewModel getSocketViewModel() {
        TestViewModel testViewModel = this.socketViewModel;
        if (testViewModel != null) {
            return testViewModel;
        } else {
            m_2.p("socketViewModel");
            return null;
        }
    }

    public final PagerBinding getBinding() {
        return (PagerBinding) this.binding.e(this, delegatedProperties[0]);
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        } else {
            m_2.p("viewModelFactory");
            return null;
        }
    }

    private final void observeState() {
        androidx.lifecycle.s_2 stateLiveData = getSocketViewModel().getRoundSummary();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        l_2 stateListener = new StateListener();
        // This uses the view lifecycle owner, so it may only run once the view exists, as it does
        // from onViewCreated.
        stateLiveData.h(viewLifecycleOwner, new FunctionObserver(stateListener));
    }

    public final void submitItems(List<Curiosity> items) {
        // A null list leaves the pager showing its previous items instead of clearing them.
        if (items != null) {
            this.adapter.setItems(items);
        }
    }

    public final void showWaitingForRound(int roundNumber) {
        getBinding().waitingText.setText(getString(R.string.f_waiting_for_round, roundNumber));
    }

    public final void setSocketViewModel(TestViewModel testViewModel) {
        m_2.e(testViewModel, "<set-?>");
        this.socketViewModel = testViewModel;
    }

    public final void setTitle(String title) {
        getMainActivity().setToolbarTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.f_game_curiosities, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        m_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before observing starts, so the first delivered state fills a
        // pager that is already wired.
        setupPager();
        observeState();
        setTitle(getString(R.string.curiosities));
    }

    public static final class ViewBinderFunction extends k_2 implements l_2 {
        public static final ViewBinderFunction INSTANCE = new ViewBinderFunction();

        public ViewBinderFunction() {
            super(1, PagerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameCuriositiesBinding;", 0);
        }

        @Override
        public Object l(Object o) {
            return invoke((View) o);
        }

        public final PagerBinding invoke(View view) {
            m_2.e(view, "p0");
            return PagerBinding.bind(view);
        }
    }

    private final class StateListener extends n_2 implements l_2 {
        StateListener() {
            super(1);
        }

        public final void onStateChanged(Resource resource) {
            // Only SUCCESS updates the screen. A null resource or any other status leaves the
            // text, the items and round unchanged.
            if ((resource != null ? resource.getStatus() : null) == Resource.Status.SUCCESS) {
                // round is overwritten even when the data is null. In that case nothing on screen
                // changes.
                CuriositiesFragment.this.round = (RoundSummary) resource.getData();
                RoundSummary currentRound = CuriositiesFragment.this.round;
                if (currentRound != null) {
                    CuriositiesFragment curiosityFragment = CuriositiesFragment.this;
                    // The text names the next round. For example, a summary for round 3 shows
                    // round 4.
                    curiosityFragment.showWaitingForRound(currentRound.getRoundNumber() + 1);
                    curiosityFragment.submitItems(currentRound.getCuriosities());
                }
            }
        }

        @Override
        public Object l(Object resource) {
            onStateChanged((Resource) resource);
            return ta.m_2.a;
        }
    }

    /**
     * Adapts a one-argument function to Observer. Equality and hash use the wrapped function, so
     * two wrappers around the same function are equal.
     */
    public static final class FunctionObserver implements Observer, h_2 {
        public final l_2 function;

        public FunctionObserver(l_2 function) {
            m_2.e(function, "function");
            this.function = function;
        }

        @Override
        public final ta.b_2 a() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.l(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            if ((obj instanceof Observer) && (obj instanceof h_2)) {
                return m_2.a(a(), ((h_2) obj).a());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return a().hashCode();
        }
    }

    public static final class Companion {
        public Companion(g_2 marker) {
            this();
        }

        /**
         * Takes no arguments. All shown data comes from the shared view model.
         */
        public final CuriositiesFragment newInstance() {
            return new CuriositiesFragment();
        }

        public Companion() {
        }
    }
}
