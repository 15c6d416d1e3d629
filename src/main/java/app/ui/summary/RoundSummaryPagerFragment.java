/*
 * Shows the answers for one round as a page of the round pager. newInstance stores the round index
 * in the arguments. The fragment then observes the all-rounds LiveData of a TestViewModel scoped
 * to the activity and lists the items of the round at that index. RoundSummaryPagerInjection must
 * set viewModelFactory before onCreate, and each successful update replaces the list and selects
 * its first row.
 */
package app.ui.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;
import app.ui.binding.RoundSummaryListBinding;

import com.blackburst.WielkiTestTVP.R;

import decoration.SpacingItemDecoration;

import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import model.PagerSummary;
import model.RoundSummary;

import resource.Resource;

public final class RoundSummaryPagerFragment extends RoundSummaryPagerFragmentBase {

    /**
     * Built from PagerBinder and read only through getViewBinding.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate;
    /**
     * Created once per fragment instance and attached again to each new list by setupRecyclerView.
     */
    public final SummaryItemAdapter adapter;

    /**
     * Holds the data of the last successful all-rounds update, and keeps every round rather than
     * just the one shown.
     */
    public PagerSummary pagerSummary;
    /**
     * Set by RoundSummaryPagerInjection. While it is null, getViewModelFactory throws.
     */
    public ViewModelFactory viewModelFactory;
    public TestViewModel socketViewModel;

    public RoundSummaryPagerFragment() {
        viewBindingDelegate = ViewBindingDelegates.viewBinding(this, PagerBinder.INSTANCE);
        adapter = new SummaryItemAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs viewModelFactory to be injected already. requireActivity throws if the fragment is
        // not attached.
        loadSocketViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the pager adds the returned view itself.
        return inflater.inflate(R.layout.f_game_round_summary_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // The adapter is set on the list before observing starts, so an update never arrives while
        // the list has no adapter.
        setupRecyclerView();
        observeSocketState();
    }

    private void setupRecyclerView() {
        // The start/end spacing truncates (getDimensionPixelOffset), while top and bottom round
        // (getDimensionPixelSize). At a density of 2, 16dp gives 32px.
        final int end = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        final int top = getResources().getDimensionPixelSize(R.dimen.dp_16);
        final int bottom = getResources().getDimensionPixelSize(R.dimen.dp_64);

        final SpacingItemDecoration decoration = new SpacingItemDecoration(end, top, bottom);
        getViewBinding().roundSummaryList.addItemDecoration(decoration);
        getViewBinding().roundSummaryList.setLayoutManager(new LinearLayoutManager(getViewBinding().roundSummaryList.getContext()));
        // Declares that the list's own size does not depend on its items, so changes to the items
        // do not resize it.
        getViewBinding().roundSummaryList.setHasFixedSize(true);
        getViewBinding().roundSummaryList.setAdapter(adapter);
    }

    private void loadSocketViewModel() {
        // Because the provider is scoped to the activity, every pager page shares one
        // TestViewModel, and so one all-rounds LiveData.
        setSocketViewModel(ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(TestViewModel.class));
    }

    private void observeSocketState() {
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not observe twice.
        getSocketViewModel().getAllRoundsLiveData().observe(getViewLifecycleOwner(), (resource) -> updateSummary((Resource<PagerSummary>) resource));
    }

    private void updateSummary(Resource<PagerSummary> resource) {
        // A null resource, or any status other than SUCCESS, leaves the list as it is.
        final Resource.Status status = resource != null ? resource.getStatus() : null;

        if (status == Resource.Status.SUCCESS) {
            pagerSummary = resource.getData();
            if (pagerSummary != null) {
                // The index comes from the arguments, not from the pager, so each page always
                // shows the round it was created for.
                final int roundPosition = getRoundPosition();
                // An index past the end is skipped. For example, with three rounds (indices 0 to
                // 2), position 3 fails this check and the list keeps its current items.
                if (roundPosition < pagerSummary.getRounds().size()) {
                    final RoundSummary roundSummary = pagerSummary.getRounds().get(roundPosition);
                    adapter.setItems(roundSummary.getItems());
                    // After the items are replaced, the first row is marked selected.
                    adapter.setItemSelected(0, true);
                }
            }
        }
    }

    public final RoundSummaryListBinding getViewBinding() {
        // delegatedProperties[0] is the viewBinding entry declared at the bottom of this class;
        // index and array must agree.
        return (RoundSummaryListBinding) viewBindingDelegate.getValue(RoundSummaryPagerFragment.this, delegatedProperties[0]);
    }

    public final int getRoundPosition() {
        // Returns 0 when there are no arguments, and Bundle.getInt also returns 0 when the key is
        // missing, so a page created without newInstance shows the first round.
        return getArguments() != null ? getArguments().getInt(RoundSummaryPagerFragment.ARG_ADAPTER_POSITION) : 0;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until loadSocketViewModel has run in
     * onCreate.
     */
    public final TestViewModel getSocketViewModel() {
        final TestViewModel socketViewModel = this.socketViewModel;
        if (socketViewModel != null) {
            return socketViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("socketViewModel");
        return null;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until RoundSummaryPagerInjection has
     * stored a factory.
     */
    public final ViewModelFactory getViewModelFactory() {
        final ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setSocketViewModel(TestViewModel testViewModel) {
        // A null argument throws, so the field only ever holds a non-null view model.
        Intrinsics.checkNotNullParameter(testViewModel, "<set-?>");
        this.socketViewModel = testViewModel;
    }

    /**
     * A function object given to ViewBindingDelegates.viewBinding that turns the page's root View
     * into a RoundSummaryListBinding.
     */
    public static final class PagerBinder extends FunctionReferenceImpl implements Function1 {

        public static final PagerBinder INSTANCE = new PagerBinder();

        public PagerBinder() {
            super(1, RoundSummaryListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameRoundSummaryPagerBinding;", 0);
        }

        public final RoundSummaryListBinding bind(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            return RoundSummaryListBinding.bind(view);
        }

        @Override
        public Object invoke(Object value) {
            // Casts the argument to View, which throws ClassCastException for any other type.
            return bind((View) value);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * RoundPagerAdapter.getItem calls this with the page position as roundPosition.
         */
        public final RoundSummaryPagerFragment newInstance(int roundPosition) {
            final Bundle args = new Bundle();

            // The index goes into the arguments, which the fragment manager restores when it
            // recreates the fragment, so getRoundPosition still finds it after recreation.
            args.putInt(RoundSummaryPagerFragment.ARG_ADAPTER_POSITION, roundPosition);

            final RoundSummaryPagerFragment fragment = new RoundSummaryPagerFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Holds the viewBinding property metadata that getViewBinding passes as index 0.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(RoundSummaryPagerFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameRoundSummaryPagerBinding;", 0))
    };

    public static final Companion companion = new Companion(null);

    /**
     * The Bundle key shared by newInstance, which writes it, and getRoundPosition, which reads it.
     */
    public static final String ARG_ADAPTER_POSITION = "ARG_ADAPTER_POSITION";
}
