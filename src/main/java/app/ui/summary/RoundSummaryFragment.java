package app.ui.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;
import app.ui.binding.RoundSummaryBinding;

import com.blackburst.WielkiTestTVP.R;

import decoration.SpacingItemDecoration;

import delegate.FragmentViewBindingDelegate;
import delegate.FragmentViewBindingDelegateKt;

import fb.l_2;

import gb.g_2;
import gb.k_2;
import gb.m_2;
import gb.s_2;
import gb.z_2;

import model.RoundSummary;

import resource.Resource;

/**
 * Shows the answers of the round summary that TestViewModel publishes, as a selectable list.
 */
public final class RoundSummaryFragment extends ComponentFragment {

    public final FragmentViewBindingDelegate viewBindingDelegate;
    public final SummaryItemAdapter adapter;

    public ViewModelFactory viewModelFactory;
    public TestViewModel socketViewModel;
    public RoundSummary summary;

    public RoundSummaryFragment() {
        viewBindingDelegate = FragmentViewBindingDelegateKt.viewBinding(this, SummaryBinder.INSTANCE);
        adapter = new SummaryItemAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after onAttach, where the view model factory is injected; it cannot move earlier
        // than that.
        initSocketViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_2.e(inflater, "inflater");

        return inflater.inflate(R.layout.f_game_current_round_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        m_2.e(view, "view");

        super.onViewCreated(view, savedInstanceState);

        setupBackButton();
        // The adapter is attached before observing, so the first summary delivered lands in a list
        // that is already set up.
        setupRecyclerView();
        observeSocketState();

        final String roundSummary = getString(R.string.your_answers);
        m_2.d(roundSummary, "getString(...)");
        showTitle(roundSummary);
    }

    public final void setupRecyclerView() {
        // The end inset is truncated to whole pixels, while top and bottom are rounded, to at
        // least one pixel when non-zero.
        final int end = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        final int top = getResources().getDimensionPixelSize(R.dimen.dp_16);
        final int bottom = getResources().getDimensionPixelSize(R.dimen.dp_64);

        final SpacingItemDecoration decoration = new SpacingItemDecoration(end, top, bottom);
        getViewBinding().roundSummaryList.addItemDecoration(decoration);
        getViewBinding().roundSummaryList.setLayoutManager(new LinearLayoutManager(getViewBinding().roundSummaryList.getContext()));
        getViewBinding().roundSummaryList.setHasFixedSize(true);
        getViewBinding().roundSummaryList.setAdapter(adapter);
    }

    private void setupBackButton() {
        getViewBinding().backLabel.setOnClickListener((v) -> onBackClicked(v));
    }

    private void initSocketViewModel() {
        // The view model comes from the hosting activity rather than from this fragment.
        setSocketViewModel((TestViewModel) q0_2.b(requireActivity(), getViewModelFactory()).a(TestViewModel.class));
    }

    private void observeSocketState() {
        // Registered against getViewLifecycleOwner(), because onViewCreated runs again for each
        // recreated view.
        getSocketViewModel().getRoundSummaryLiveData().h(getViewLifecycleOwner(), (resource) -> updateSummary(resource));
    }

    private void showTitle(String pageTitle) {
        getTitleBar().setTitle(pageTitle);
    }

    private void updateSummary(Resource<RoundSummary> resource) {
        final Resource.Status status = resource != null ? resource.getStatus() : null;

        // A null resource or any status other than SUCCESS leaves the current summary and list
        // unchanged.
        if (status == Resource.Status.SUCCESS) {
            summary = resource.getData();
            if (summary != null) {
                adapter.setItems(summary.getItems());
                // The first item is selected again each time a new summary arrives.
                adapter.setItemSelected(0, true);
            }
        }
    }

    public final RoundSummaryBinding getViewBinding() {
        // propertyDelegates[0] is the viewBinding entry declared at the bottom of this class;
        // index and array must agree.
        return (RoundSummaryBinding) viewBindingDelegate.e(RoundSummaryFragment.this, propertyDelegates[0]);
    }

    private void onBackClicked(View view) {
        final c.h_2 activity = RoundSummaryFragment.this.getActivity();
        if (activity != null)
            activity.onBackPressed();
    }

    public final TestViewModel getSocketViewModel() {
        final TestViewModel socketViewModel = this.socketViewModel;

        if (socketViewModel != null) {
            return socketViewModel;
        }
        m_2.p("socketViewModel");
        return null;
    }

    public final ViewModelFactory getViewModelFactory() {
        final ViewModelFactory viewModelFactory = this.viewModelFactory;

        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        m_2.p("viewModelFactory");
        return null;
    }

    public final void setSocketViewModel(TestViewModel testViewModel) {
        m_2.e(testViewModel, "<set-?>");
        this.socketViewModel = testViewModel;
    }

    public static final class SummaryBinder extends k_2 implements l_2 {

        public static final SummaryBinder INSTANCE = new SummaryBinder();

        public SummaryBinder() {
            // The descriptor string names the generated binding class that bind returns.
            super(1, RoundSummaryBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameCurrentRoundSummaryBinding;", 0);
        }

        public final RoundSummaryBinding bind(View view) {
            m_2.e(view, "p0");
            return RoundSummaryBinding.bind(view);
        }

        @Override
        public Object l(Object p0) {
            // Untyped entry point; the argument must be a View or the cast throws.
            return bind((View) p0);
        }
    }

    public static final class Companion {

        /**
         * The marker argument is ignored; it only selects the constructor used for the static
         * companion below.
         */
        public Companion(g_2 marker) {
            this();
        }

        public Companion() {
        }

        public final RoundSummaryFragment newInstance() {
            return new RoundSummaryFragment();
        }
    }

    public static final mb.h_2[] propertyDelegates = new mb.h_2[]{
            z_2.e(new s_2(RoundSummaryFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameCurrentRoundSummaryBinding;", 0))
    };

    public static final Companion companion = new Companion(null);
}
