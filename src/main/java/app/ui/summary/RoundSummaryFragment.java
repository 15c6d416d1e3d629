/*
 * Shows the player's answers for the current round. In onCreate it obtains a TestViewModel scoped
 * to the activity through the injected ViewModelFactory. Once the view exists it sets up the back
 * button, the answer list and the title, and it observes the round-summary LiveData. Each
 * successful summary replaces the items of a SummaryItemAdapter and selects the first one.
 * RoundSummaryInjection must set the factory before onCreate, or getViewModelFactory throws.
 */
package app.ui.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;
import app.ui.binding.RoundSummaryBinding;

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

import model.RoundSummary;

import resource.Resource;

public final class RoundSummaryFragment extends RoundSummaryFragmentBase {

    /**
     * Built from SummaryBinder, which binds a View to RoundSummaryBinding. It is read only through
     * getViewBinding.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate;
    /**
     * Created once per fragment instance, so setupRecyclerView attaches the same adapter to every
     * view the fragment creates.
     */
    public final SummaryItemAdapter adapter;

    /**
     * Set by RoundSummaryInjection. While it is null, getViewModelFactory throws.
     */
    public ViewModelFactory viewModelFactory;
    public TestViewModel socketViewModel;
    /**
     * Holds the data of the last successful summary, or null if that data was null.
     */
    public RoundSummary summary;

    public RoundSummaryFragment() {
        viewBindingDelegate = ViewBindingDelegates.viewBinding(this, SummaryBinder.INSTANCE);
        adapter = new SummaryItemAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs viewModelFactory to be injected already. requireActivity throws if the fragment is
        // not attached.
        initSocketViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_game_current_round_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        setupBackButton();
        // The adapter is set on the list before observing starts, so no summary can arrive while
        // the list has no adapter.
        setupRecyclerView();
        observeSocketState();

        final String title = getString(R.string.your_answers);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // getTitleListener comes from the base class, which supplies the listener that receives
        // the page title.
        showTitle(title);
    }

    public final void setupRecyclerView() {
        // The start/end spacing uses getDimensionPixelOffset, which truncates, while top and
        // bottom use getDimensionPixelSize, which rounds. At a density of 1.5, 16dp gives 24px
        // either way.
        final int end = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        final int top = getResources().getDimensionPixelSize(R.dimen.dp_16);
        final int bottom = getResources().getDimensionPixelSize(R.dimen.dp_64);

        final SpacingItemDecoration decoration = new SpacingItemDecoration(end, top, bottom);
        getViewBinding().roundSummaryList.addItemDecoration(decoration);
        getViewBinding().roundSummaryList.setLayoutManager(new LinearLayoutManager(getViewBinding().roundSummaryList.getContext()));
        // Declares that the list's own size does not depend on the adapter's contents, so item
        // changes do not resize the RecyclerView.
        getViewBinding().roundSummaryList.setHasFixedSize(true);
        getViewBinding().roundSummaryList.setAdapter(adapter);
    }

    private void setupBackButton() {
        // Tapping the back label runs the activity's back handling through onBackClicked.
        getViewBinding().backLabel.setOnClickListener((v) -> onBackClicked(v));
    }

    private void initSocketViewModel() {
        // Because the provider is scoped to the activity, other fragments of the same activity
        // that ask for TestViewModel get this same instance.
        setSocketViewModel(ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(TestViewModel.class));
    }

    private void observeSocketState() {
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not register a second observer.
        getSocketViewModel().getRoundSummaryLiveData().observe(getViewLifecycleOwner(), (resource) -> updateSummary((Resource<RoundSummary>) resource));
    }

    private void showTitle(String pageTitle) {
        getTitleListener().setTitle(pageTitle);
    }

    private void updateSummary(Resource<RoundSummary> resource) {
        // A null resource, or a status other than SUCCESS, leaves the list unchanged.
        final Resource.Status status = resource != null ? resource.getStatus() : null;

        if (status == Resource.Status.SUCCESS) {
            summary = resource.getData();
            if (summary != null) {
                adapter.setItems(summary.getItems());
                // After the items are replaced, the first row is marked selected.
                adapter.setItemSelected(0, true);
            }
        }
    }

    /**
     * Resolves the binding through the delegate, passing the viewBinding property metadata as its
     * key.
     */
    public final RoundSummaryBinding getViewBinding() {
        // delegatedProperties[0] is the viewBinding entry declared at the bottom of this class;
        // index and array must agree.
        return (RoundSummaryBinding) viewBindingDelegate.getValue(RoundSummaryFragment.this, delegatedProperties[0]);
    }

    private void onBackClicked(View view) {
        final FragmentActivity activity = RoundSummaryFragment.this.getActivity();
        // getActivity is null once the fragment is detached, and then the click is ignored.
        if (activity != null)
            activity.onBackPressed();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until initSocketViewModel has run in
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
     * Throws Kotlin's UninitializedPropertyAccessException until RoundSummaryInjection has stored
     * a factory.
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
        // A null argument throws, so the field only ever receives a non-null view model.
        Intrinsics.checkNotNullParameter(testViewModel, "<set-?>");
        this.socketViewModel = testViewModel;
    }

    /**
     * A function object passed to ViewBindingDelegates.viewBinding that turns the fragment's root
     * View into a RoundSummaryBinding.
     */
    public static final class SummaryBinder extends FunctionReferenceImpl implements Function1 {

        public static final SummaryBinder INSTANCE = new SummaryBinder();

        public SummaryBinder() {
            super(1, RoundSummaryBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FGameCurrentRoundSummaryBinding;", 0);
        }

        public final RoundSummaryBinding bind(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            return RoundSummaryBinding.bind(view);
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
         * Creates the fragment with no arguments, since it takes everything it needs from the
         * shared view model.
         */
        public final RoundSummaryFragment newInstance() {
            return new RoundSummaryFragment();
        }
    }

    /**
     * Holds the viewBinding property metadata that getViewBinding passes as index 0.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(RoundSummaryFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FGameCurrentRoundSummaryBinding;", 0))
    };

    public static final Companion companion = new Companion(null);
}
