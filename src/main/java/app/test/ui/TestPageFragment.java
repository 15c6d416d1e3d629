/*
 * Shows the closest upcoming live test as a card, or a no-test placeholder, reacting to
 * LiveTestViewModel's mediator data. onViewCreated subscribes observers tied to the view lifecycle
 * and binds click listeners; onStart then asks the view model to load the closest test and the
 * notification view model to refresh its status. Each emitted Resource goes to
 * handleTestInfoResource, which toggles the spinner, renders the data or raises a retry/close
 * error dialog. navigator and viewModelFactory are injected fields that must be set before the
 * lazy view models or navigation are touched, since their getters throw otherwise.
 */
package app.test.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.blackburst.WielkiTestTVP.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalsavan.wielkietesty.data.pojo.LiveTestInfo;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPlaceholder;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;

import app.ui.binding.CurrentTestBinding;
import app.ui.binding.TestCardBinding;

import app.dialog.DialogButtonListener;
import app.dialog.MessageDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.navigation.ActivityNavigator;
import app.navigation.Navigator;

import app.progress.PlaceholderReplacer;

import logging.AppLogger;

import resource.Resource;

import app.utils.DialogUtils;
import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;

import app.quiz.viewmodel.LiveTestViewModel;
import app.quiz.viewmodel.NotificationViewModel;
import app.quiz.viewmodel.ViewModelFactory;

public final class TestPageFragment extends TestPageBaseFragment {
    /**
     * Describes the viewBinding property so the delegate's getValue call in getBinding has a
     * KProperty to receive; index 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(TestPageFragment.class, "viewBinding", "getViewBinding()Lapp/ui/binding/CurrentTestBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    public ActivityNavigator navigator;
    public ViewModelFactory viewModelFactory;
    /**
     * One tag both shows the network error dialog and looks it up again, which is how
     * showErrorDialog detects a dialog already on screen.
     */
    public final String networkErrorDialogTag;
    /**
     * Produces the CurrentTestBinding that getBinding returns, built by applying BindingFunction
     * to the fragment's view.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate;
    /**
     * Lazy because requireActivity throws before the fragment is attached; the first
     * getGlideRequestManager call happens during rendering, after attachment.
     */
    public final Lazy glideRequestManager;
    public final Lazy testViewModel;
    public final Lazy notificationViewModel;
    /**
     * Held as a field so one observer instance is registered per view lifecycle by
     * observeTestInfo.
     */
    public final Observer liveTestInfoObserver;
    /**
     * Negative button of the error dialog: closes the hosting activity.
     */
    public final DialogButtonListener finishDialogListener;
    /**
     * Positive button: asks the view model to load again, and the new result arrives through
     * liveTestInfoObserver.
     */
    public final DialogButtonListener retryDialogListener;
    public final Observer notificationsObserver;

    public TestPageFragment() {
        this.networkErrorDialogTag = "NETWORK_ERROR_DIALOG";
        this.viewBindingDelegate = ViewBindingDelegates.viewBinding(this, BindingFunction.INSTANCE);
        final class GlideRequestManagerProvider extends Lambda implements Function0 {
            public GlideRequestManagerProvider() {
                super(0);
            }

            @Override
            public final RequestManager invoke() {
                // Glide.with on the activity ties these image requests to the activity's lifecycle
                // rather than this fragment's.
                RequestManager requestManager = Glide.with(TestPageFragment.this.requireActivity());
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
                return requestManager;
            }
        }
        this.glideRequestManager = LazyKt.lazy(new GlideRequestManagerProvider());
        // View models are scoped to the hosting activity
        final class TestViewModelProvider extends Lambda implements Function0 {
            public TestViewModelProvider() {
                super(0);
            }

            @Override
            public final LiveTestViewModel invoke() {
                // Uses the injected factory, so this must not run before TestPageFragmentInjector
                // sets viewModelFactory.
                return ViewModelProviders.of(TestPageFragment.this.requireActivity(), TestPageFragment.this.getViewModelFactory()).get(LiveTestViewModel.class);
            }
        }
        this.testViewModel = LazyKt.lazy(new TestViewModelProvider());
        final class NotificationViewModelProvider extends Lambda implements Function0 {
            public NotificationViewModelProvider() {
                super(0);
            }

            @Override
            public final NotificationViewModel invoke() {
                // Same activity-scoped lookup as the test view model, with the same dependency on
                // viewModelFactory.
                return ViewModelProviders.of(TestPageFragment.this.requireActivity(), TestPageFragment.this.getViewModelFactory()).get(NotificationViewModel.class);
            }
        }
        this.notificationViewModel = LazyKt.lazy(new NotificationViewModelProvider());
        this.liveTestInfoObserver = value -> handleTestInfoResource(this, (Resource) value);

        this.finishDialogListener = new DialogButtonListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Activity activity = getActivity();
                // getActivity is null once the fragment is detached, in which case the click does
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        };
        this.retryDialogListener = new DialogButtonListener() {
            @Override
            public void onClick(DialogFragment dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                testViewModelOf(TestPageFragment.this).loadClosestTest();
            }
        };
        // The status LiveData must emit Boolean values; a null would fail when unboxed.
        this.notificationsObserver = value -> applyNotificationsEnabled(this, ((Boolean) value).booleanValue());
    }

    public static final void onStartTestClick(TestPageFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Uses the fragment's own manager, not the child manager that holds the error dialog.
        DialogUtils.showDialog(StartTestDialog.Companion.newInstance(), fragment.getFragmentManager(), "START_TEST_DIALOG");
    }

    public static final void onTestActionClick(TestPageFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // When notifications are already on, the button leads to system settings; otherwise it
        // asks for the permission. The settings call passes null with mask 1, so the first
        // optional parameter takes its Kotlin default.
        if (fragment.getBinding().noTestPlaceholderView.isNotificationsEnabled()) {
            Navigator.openSystemNotificationsSettings$default(fragment.getNavigator(), null, 1, null);
        } else {
            fragment.getNavigator().requestNotificationPermission();
        }
    }

    private void setupListeners() {
        bindClickListeners();
    }

    public static final void applyNotificationsEnabled(TestPageFragment fragment, boolean enabled) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Forwards the status so the placeholder view's later isNotificationsEnabled check in
        // onTestActionClick picks the right action.
        fragment.getBinding().noTestPlaceholderView.setNotificationsEnabled(enabled);
    }

    public static final void handleTestInfoResource(TestPageFragment fragment, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(resource, "resource");
        // A 500 ms fade on testContainer animates whatever visibility changes follow in this pass,
        // for every status.
        Transition transition = new Fade();
        transition.setDuration(500L);
        TransitionManager.beginDelayedTransition(fragment.getBinding().testContainer, transition);
        Resource.Status status = resource.getStatus();
        switch (status) {
            case SUCCESS:
                {
                    AppLogger.INSTANCE.log("Resource Test informations SUCCESS");
                    fragment.showLoading(false);
                    // SUCCESS with null data only hides the spinner; the card or placeholder from
                    // an earlier result stays as it was.
                    LiveTestInfo info = (LiveTestInfo) resource.getData();
                    if (info != null) {
                        fragment.showLiveTestInfo(info);
                    }
                    break;
                }
            case ERROR:
                AppLogger.INSTANCE.log("Resource Test informations ERROR");
                fragment.showLoading(false);
                // The dialog offers retry, which reloads, and close, which finishes the activity.
                fragment.showErrorDialog(resource);
                break;
            case LOADING:
                AppLogger.INSTANCE.log("Resource Test informations LOADING");
                fragment.showLoading(true);
                break;
            // Any other status leaves the view untouched apart from the transition already
            // started.
            default:
                break;
        }
    }

    public static final LiveTestViewModel testViewModelOf(TestPageFragment fragment) {
        return fragment.getTestViewModel();
    }

    public final void showLiveTestInfo(LiveTestInfo liveTest) {
        LiveTestPreview closestTest = liveTest.getClosestTest();
        // A closest test wins over the placeholder. Example: a closest test with a null todayTest
        // shows the card with a disabled play button; with both present, play is enabled.
        if (closestTest != null) {
            hidePlaceholder();
            showClosestTest(closestTest, liveTest.getTodayTest() != null);
            return;
        }
        hideClosestTest();
        // A null placeholder still makes the placeholder view visible but leaves its text and
        // image unchanged.
        showPlaceholder(liveTest.getTestPlaceholder());
    }

    public final void showErrorDialog(Resource resource) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(this.networkErrorDialogTag);
        // A visible dialog with the tag is kept and only gets its listeners rebound to this
        // instance; one that is found but hidden does not count, and a new dialog is shown.
        if (fragment != null && fragment.isVisible()) {
            MessageDialog errorDialog = (MessageDialog) fragment;
            errorDialog.setNegativeButtonListener(this.finishDialogListener);
            errorDialog.setPositiveButtonListener(this.retryDialogListener);
        } else {
            String title = getString(R.string.problem);
            String tryAgain = getString(R.string.message_try_again);
            String closeText = getString(R.string.close);
            String errorMessage = resource.getMessage();
            // Falls back to the generic networking message when the resource carries none.
            if (errorMessage == null) {
                errorMessage = getString(R.string.error_networking_default_message);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
            }
            DialogUtils.showDialog(MessageDialog.Companion.newInstance(title, errorMessage, tryAgain, closeText, this.retryDialogListener, this.finishDialogListener), getChildFragmentManager(), this.networkErrorDialogTag);
        }
    }

    public final void showLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        int visibility = isLoading ? View.VISIBLE : View.GONE;
        getBinding().progressBar.setVisibility(visibility);
    }

    public final void showPlaceholder(LiveTestPlaceholder placeholder) {
        CurrentTestBinding binding = getBinding();
        binding.noTestPlaceholderView.setVisibility(View.VISIBLE);
        if (placeholder != null) {
            String placeholderText = placeholder.getPlaceholderText();
            // Null and empty text both fall back to the no-test message.
            if (placeholderText == null || placeholderText.length() == 0) {
                placeholderText = getString(R.string.message_no_test_now);
                Intrinsics.checkNotNullExpressionValue(placeholderText, "getString(...)");
            }
            binding.noTestPlaceholderView.setMessageText(placeholderText);
            binding.noTestPlaceholderView.loadBackgroundImage(placeholder.getBackgroundUrl());
        }
    }

    public final void showClosestTest(LiveTestPreview test, boolean playEnabled) {
        TestCardBinding card = getBinding().currentTestCard;
        card.getRoot().setVisibility(View.VISIBLE);
        card.testTitle.setText(test.getName());
        if (test.getImageBackground() != null) {
            // The background URL has its placeholders filled using the test_background_image_width
            // dimension in pixels before Glide loads it.
            getGlideRequestManager().load(PlaceholderReplacer.instance.replacePlaceholders(test.getImageBackground(), getResources().getDimensionPixelSize(R.dimen.test_background_image_width), 0)).into(card.cardBackground);
        }
        CharSequence imageSponsor = test.getImageSponsor();
        // The sponsor logo loads only for non-empty text and the prize only when non-null; when
        // one is absent, its ImageView is left as it was.
        if (imageSponsor != null && imageSponsor.length() != 0) {
            getGlideRequestManager().load(test.getImageSponsor()).into(card.sponsorLogo);
        }
        if (test.getImagePrize() != null) {
            getGlideRequestManager().load(test.getImagePrize()).into(card.prizeImage);
        }
        // Play is enabled only when showLiveTestInfo found a test for today.
        card.playButton.setEnabled(playEnabled);
    }

    public final void observeTestInfo() {
        // Bound to the view lifecycle owner, so the subscription ends with the view and a
        // recreated view registers afresh without stacking observers.
        getTestViewModel().getMediator().observe(getViewLifecycleOwner(), this.liveTestInfoObserver);
    }

    public final void observeNotifications() {
        getNotificationViewModel().getStatus().observe(getViewLifecycleOwner(), this.notificationsObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_test_page, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the page reloads the test and refreshes the
        // notification status.
        getTestViewModel().loadClosestTest();
        getNotificationViewModel().refreshStatus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers and listeners are set here, after the view exists, because both reach views
        // through getBinding.
        observeTestInfo();
        observeNotifications();
        setupListeners();
    }

    public final RequestManager getGlideRequestManager() {
        return (RequestManager) this.glideRequestManager.getValue();
    }

    public final LiveTestViewModel getTestViewModel() {
        return (LiveTestViewModel) this.testViewModel.getValue();
    }

    public final ActivityNavigator getNavigator() {
        ActivityNavigator activityNavigator = this.navigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        // Throws when injection has not run; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final NotificationViewModel getNotificationViewModel() {
        return (NotificationViewModel) this.notificationViewModel.getValue();
    }

    public final CurrentTestBinding getBinding() {
        return (CurrentTestBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void hideClosestTest() {
        getBinding().currentTestCard.getRoot().setVisibility(View.GONE);
    }

    public final void hidePlaceholder() {
        getBinding().noTestPlaceholderView.setVisibility(View.GONE);
    }

    public final void bindClickListeners() {
        // Play opens the start dialog; the placeholder's button handles notifications.
        getBinding().currentTestCard.playButton.setOnClickListener(view -> onStartTestClick(this, view));
        getBinding().noTestPlaceholderView.setOnButtonClickListener(view -> onTestActionClick(this, view));
    }

    public static final class Companion {
        /**
         * Kotlin's synthetic constructor: the DefaultConstructorMarker is ignored and it delegates
         * to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments; everything the fragment needs comes from injection and the view
         * models.
         */
        public final TestPageFragment newInstance() {
            return new TestPageFragment();
        }

        public Companion() {}
    }
}
