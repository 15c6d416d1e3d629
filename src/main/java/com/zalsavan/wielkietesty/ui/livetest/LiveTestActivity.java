/*
 * Runs the screen of a single live test. onCreate restores the TestData, either from the saved
 * bundle or from the intent's preview plus the user id stored for its key. It then inflates the
 * layout, clears notifications, creates the TestViewModel and subscribes to three of its LiveData
 * streams. The url config stream starts loadTest or shows a retry dialog. The screen state stream
 * swaps the registration or game fragment into the content container, and the connection state
 * stream slides a connection message in or out.
 */
package com.zalsavan.wielkietesty.ui.livetest;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import hilt.HiltLiveTestActivity;
import hilt.TestDataListener;
import app.analytics.AnalyticsRepository;
import app.ui.binding.LiveTestBinding;
import app.dialog.DialogButtonListener;
import app.dialog.MessageDialog;
import app.livetest.LiveTestFragment;
import app.progress.PlaceholderReplacer;
import logging.AppLogger;
import app.base.OnBackPressedListener;
import network.NetworkUtils;
import app.navigation.NotificationHelper;
import app.repository.TestDataCache;
import resource.Resource;
import model.TestUserId;
import screen.ScreenState;
import socket.SocketManager;
import app.utils.DialogUtils;
import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;

import com.blackburst.WielkiTestTVP.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalsavan.wielkietesty.data.TestData;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.data.pojo.RegulationResponse;
import com.zalsavan.wielkietesty.data.pojo.config.APIUrlConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LiveTestActivity extends HiltLiveTestActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * analytics, notifications, testRepository and viewModelFactory are not set anywhere in this
     * class; each getter throws UninitializedPropertyAccessException while its field is still
     * null.
     */
    public AnalyticsRepository analytics;
    public NotificationHelper notifications;
    public TestDataCache testRepository;
    /**
     * Set only by restoreTestData in onCreate and saved again in onSaveInstanceState; setupLayout
     * and the url config handler read it.
     */
    public TestData testData;
    public ViewModelFactory viewModelFactory;
    /**
     * Set by setupLayout; the message, background and layout methods throw if they run before
     * that.
     */
    public LiveTestBinding viewBinding;
    public TestViewModel socketConnectionViewModel;

    /**
     * Close button of the url config error dialog; it ends the activity.
     */
    public final DialogButtonListener finishListener = new DialogButtonListener() {
        @Override
        public void onClick(DialogFragment dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            LiveTestActivity.this.finish();
        }
    };

    /**
     * Retry button of the url config error dialog; it calls reloadAnswers on the view model
     * instead of closing the screen.
     */
    public final DialogButtonListener retryListener = new DialogButtonListener() {
        @Override
        public void onClick(DialogFragment dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            LiveTestActivity.this.getSocketConnectionViewModel().reloadAnswers();
        }
    };

    public final AnalyticsRepository getAnalytics() {
        AnalyticsRepository analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        return null;
    }

    /**
     * A new Slide is built on each call and targeted only at the connection text, so other views
     * changing in the same container are not animated by it.
     */
    public final Transition createMessageTransition() {
        // The message slides in from the top
        Transition transition = new Slide(Gravity.TOP);
        LiveTestBinding liveTestBinding = this.viewBinding;
        if (liveTestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            liveTestBinding = null;
        }
        transition.addTarget(liveTestBinding.connectionText);
        return transition;
    }

    public final LiveTestPreview getCurrentTestPreview() {
        // The preview is read from the intent on every call, not cached. A missing extra throws
        // IllegalArgumentException, and when that happens inside restoreTestData, onCreate catches
        // it and finishes.
        LiveTestPreview liveTestPreview = getIntent().getParcelableExtra("current_test_preview");
        if (liveTestPreview != null) {
            return liveTestPreview;
        }
        throw new IllegalArgumentException("You have to pass LiveTestPreview object in starting intent of the activity");
    }

    public final NotificationHelper getNotifications() {
        NotificationHelper notificationHelper = this.notifications;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notifications");
        return null;
    }

    public final TestViewModel getSocketConnectionViewModel() {
        TestViewModel testViewModel = this.socketConnectionViewModel;
        if (testViewModel != null) {
            return testViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("socketConnectionViewModel");
        return null;
    }

    public final TestDataCache getTestRepository() {
        TestDataCache testDataCache = this.testRepository;
        if (testDataCache != null) {
            return testDataCache;
        }
        Intrinsics.throwUninitializedPropertyAccessException("testRepository");
        return null;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void hideMessage() {
        LiveTestBinding liveTestBinding = this.viewBinding;
        LiveTestBinding liveTestBinding2 = null;
        if (liveTestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            liveTestBinding = null;
        }
        // The delayed transition must start before the visibility change, or the change is not
        // animated.
        TransitionManager.beginDelayedTransition(liveTestBinding.liveContainer, createMessageTransition());
        LiveTestBinding liveTestBinding3 = this.viewBinding;
        if (liveTestBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            liveTestBinding2 = liveTestBinding3;
        }
        liveTestBinding2.connectionText.setVisibility(View.GONE);
    }

    public final void initNotifications() {
        getNotifications().clear();
    }

    public final boolean isFragmentAdded(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is found by its tag but is not yet added counts as absent.
        return fragment != null && fragment.isAdded();
    }

    public final boolean isParticipateInCompetition() {
        // Defaults to false when the intent has no such extra; the value is passed on to the
        // registration form.
        return getIntent().getBooleanExtra("participate_in_competition", false);
    }

    public final void loadBackgroundImage() {
        String imageBackground = getCurrentTestPreview().getImageBackground();
        LiveTestBinding liveTestBinding = null;
        // An empty or missing background url falls back to the bundled bg_drawer drawable.
        // Otherwise the url's placeholders are replaced, using the test_background_image_width
        // dimension in pixels and a third argument of 0, before Glide loads the result into the
        // same view.
        if (imageBackground == null || imageBackground.length() == 0) {
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.bg_drawer);
            LiveTestBinding liveTestBinding2 = this.viewBinding;
            if (liveTestBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            } else {
                liveTestBinding = liveTestBinding2;
            }
            request.into(liveTestBinding.logoBackground);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(this).load(PlaceholderReplacer.instance.replacePlaceholders(imageBackground, getResources().getDimensionPixelSize(R.dimen.test_background_image_width), 0));
        LiveTestBinding liveTestBinding3 = this.viewBinding;
        if (liveTestBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            liveTestBinding = liveTestBinding3;
        }
        request.into(liveTestBinding.logoBackground);
    }

    /**
     * All three observers use this activity as lifecycle owner, so LiveData delivers values only
     * while it is at least started and removes the observers when it is destroyed.
     */
    public final void observeViewModel() {
        LiveData<Resource<APIUrlConfig>> answersLiveData = getSocketConnectionViewModel().getAnswersLiveData();
        // Connects to the test once the API endpoints are loaded, otherwise shows the error dialog
        final class UrlConfigHandler extends Lambda implements Function1 {
            UrlConfigHandler() {
                super(1);
            }

            public final void handle(Resource resource) {
                // A null resource, and any status other than SUCCESS or ERROR, is ignored.
                if (resource != null) {
                    switch (resource.getStatus()) {
                        case SUCCESS: {
                            APIUrlConfig config = (APIUrlConfig) resource.getData();
                            TestData data = null;
                            List<String> apiEndpoints = config != null ? config.getApiEndpoints() : null;
                            // A success with a null config or an empty endpoint list is handled
                            // like ERROR and shows the same dialog.
                            if (apiEndpoints != null && !apiEndpoints.isEmpty()) {
                                TestData currentTestData = testData;
                                if (currentTestData == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("testData");
                                } else {
                                    data = currentTestData;
                                }
                                // getData is read a second time here; it is the same config whose
                                // endpoints were checked above.
                                getSocketConnectionViewModel().loadTest(data, ((APIUrlConfig) resource.getData()).getApiEndpoints());
                                break;
                            }
                            showUrlConfigErrorDialog();
                            break;
                        }
                        case ERROR:
                            showUrlConfigErrorDialog();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public Object invoke(Object resource) {
                handle((Resource) resource);
                return Unit.INSTANCE;
            }
        }
        UrlConfigHandler urlConfigHandler = new UrlConfigHandler();
        answersLiveData.observe(this, new FunctionObserver(urlConfigHandler));
        LiveData<ScreenState> screenStateLiveData = getSocketConnectionViewModel().getScreenStateLiveData();
        // Shows the registration form when it is required, the game otherwise
        final class ScreenStateHandler extends Lambda implements Function1 {
            ScreenStateHandler() {
                super(1);
            }

            public final void handle(ScreenState state) {
                // Any other state, including null, shows the game fragment.
                if (state instanceof ScreenState.Regulations) {
                    showRegistrationForm(((ScreenState.Regulations) state).getRegulation());
                } else {
                    showGameFragment();
                }
            }

            @Override
            public Object invoke(Object state) {
                handle((ScreenState) state);
                return Unit.INSTANCE;
            }
        }
        ScreenStateHandler screenStateHandler = new ScreenStateHandler();
        screenStateLiveData.observe(this, new FunctionObserver(screenStateHandler));
        LiveData<SocketManager.ConnectionState> stateLiveData = getSocketConnectionViewModel().getStateLiveData();
        // Shows a connection message while the socket is disconnected
        final class ConnectionStateHandler extends Lambda implements Function1 {
            ConnectionStateHandler() {
                super(1);
            }

            public final void handle(SocketManager.ConnectionState state) {
                // A null state is handled like CONNECTED and hides the message.
                if (state == null) {
                    hideMessage();
                    return;
                }
                switch (state) {
                    case CONNECTED:
                        hideMessage();
                        break;
                    case DISCONNECTED:
                        // With no network at all the message says so; with a network but a
                        // disconnected socket it names the socket instead.
                        if (NetworkUtils.INSTANCE.isNetworkAvailable(LiveTestActivity.this)) {
                            showErrorMessage(getString(R.string.no_socket_connection));
                        } else {
                            showErrorMessage(getString(R.string.no_internet_connection));
                        }
                        break;
                    // Any other connection state leaves the message as it is.
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object state) {
                handle((SocketManager.ConnectionState) state);
                return Unit.INSTANCE;
            }
        }
        ConnectionStateHandler connectionStateHandler = new ConnectionStateHandler();
        stateLiveData.observe(this, new FunctionObserver(connectionStateHandler));
    }

    public final void replaceFragment(Fragment fragment, String tag) {
        // replace removes whatever fragment sits in the content container, so the registration and
        // game fragments are never shown together there. commit schedules the change instead of
        // running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, tag).commit();
    }

    public final void restoreTestData(Bundle bundle) {
        TestData restoredTestData;
        // Without saved state, the user id comes from the repository entry for the preview's key,
        // and is null when nothing is stored.
        if (bundle == null) {
            LiveTestPreview currentTestPreview = getCurrentTestPreview();
            TestUserId storedTest = getTestRepository().getStoredTest(currentTestPreview.getKey());
            restoredTestData = new TestData(currentTestPreview, storedTest != null ? storedTest.getUserId() : null);
        } else {
            // After recreation, the TestData written by onSaveInstanceState is used, so this key
            // must match the one written there.
            Parcelable parcelable = bundle.getParcelable("parlcelable_test_data");
            // A bundle without this entry throws here.
            Intrinsics.checkNotNull(parcelable);
            restoredTestData = (TestData) parcelable;
        }
        this.testData = restoredTestData;
    }

    public final void setSocketConnectionViewModel(TestViewModel testViewModel) {
        Intrinsics.checkNotNullParameter(testViewModel, "<set-?>");
        this.socketConnectionViewModel = testViewModel;
    }

    public final void setupViewModel() {
        // ViewModelProvider hands back the same TestViewModel after a configuration change, so a
        // recreated activity keeps its view model and that view model's state.
        setSocketConnectionViewModel(new ViewModelProvider(this, getViewModelFactory()).get(TestViewModel.class));
    }

    /**
     * Runs on every DISCONNECTED update; when the message is already visible, a repeat only
     * replaces its text.
     */
    public final void showErrorMessage(String message) {
        LiveTestBinding liveTestBinding = this.viewBinding;
        LiveTestBinding liveTestBinding2 = null;
        if (liveTestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            liveTestBinding = null;
        }
        // The text is set before the transition starts, so only the visibility change below is
        // animated.
        liveTestBinding.connectionText.setText(message);
        LiveTestBinding liveTestBinding3 = this.viewBinding;
        if (liveTestBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            liveTestBinding3 = null;
        }
        TransitionManager.beginDelayedTransition(liveTestBinding3.liveContainer, createMessageTransition());
        LiveTestBinding liveTestBinding4 = this.viewBinding;
        if (liveTestBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            liveTestBinding2 = liveTestBinding4;
        }
        liveTestBinding2.connectionText.setVisibility(View.VISIBLE);
    }

    public final void showGameFragment() {
        // The check keeps repeated non-registration screen states from replacing a running game
        // fragment with a fresh instance.
        if (isFragmentAdded(LiveTestFragment.Companion.getTag())) {
            AppLogger.INSTANCE.log("Showing game fragment skipped because fragment is already inside");
        } else {
            AppLogger.INSTANCE.log("Showing game fragment");
            replaceFragment(LiveTestFragment.Companion.newInstance(getCurrentTestPreview()), LiveTestFragment.Companion.getTag());
        }
    }

    public final void showRegistrationForm(RegulationResponse regulationResponse) {
        String tag = "RegistrationFragment";
        // The tag is fixed, so a repeated Regulations state carrying a different regulation leaves
        // the form already shown as it is.
        if (!isFragmentAdded(tag)) {
            AppLogger.INSTANCE.log("Showing registration form");
            replaceFragment(RegistrationFragment.Companion.newInstance(isParticipateInCompetition(), regulationResponse), tag);
            return;
        }
        AppLogger.INSTANCE.log("Showing registration form fragment skipped because fragment is already inside");
    }

    public final void showUrlConfigErrorDialog() {
        String tag = "TAG_DIALOG_URL_CONFIG_ERROR";
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null || !fragment.isVisible()) {
            String title = getString(R.string.problem);
            String retryText = getString(R.string.message_try_again);
            String closeText = getString(R.string.close);
            String message = getString(R.string.error_networking_default_message);
            // The retry text is paired with retryListener and the close text with finishListener,
            // the same pairing used when an existing dialog is rebound below.
            DialogUtils.showDialog(MessageDialog.Companion.newInstance(title, message, retryText, closeText, this.retryListener, this.finishListener), getSupportFragmentManager(), tag);
            return;
        }
        // The dialog is already shown: only its listeners are attached to this activity
        MessageDialog messageDialog = (MessageDialog) fragment;
        messageDialog.setNegativeButtonListener(this.finishListener);
        messageDialog.setPositiveButtonListener(this.retryListener);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LiveTestFragment.Companion.getTag());
        // The game fragment gets the back press first only when it is visible and implements
        // OnBackPressedListener. A true result consumes the press; anything else falls through to
        // the default back handling.
        if (!(fragment == null || !fragment.isVisible() || !(fragment instanceof OnBackPressedListener)) && ((OnBackPressedListener) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            restoreTestData(bundle);
        } catch (IllegalArgumentException e) {
            // Started without a test preview
            finish();
            return;
        }
        // restoreTestData must come first because setupLayout reads testData. setupLayout and
        // setupViewModel must both come before observeViewModel, whose handlers use viewBinding
        // and the view model.
        setupLayout();
        initNotifications();
        setupViewModel();
        observeViewModel();
        // Runs on every creation, including recreation after a configuration change.
        getAnalytics().trackLiveTest();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        TestData currentTestData = this.testData;
        if (currentTestData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testData");
            currentTestData = null;
        }
        // Stores the same TestData object under the key that restoreTestData reads back, so a user
        // id changed through setUserId is carried across recreation.
        bundle.putParcelable("parlcelable_test_data", currentTestData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing again on every start also removes notifications that arrived while the screen
        // was in the background, not only those present at creation.
        initNotifications();
    }

    public final void setupLayout() {
        LiveTestBinding inflate = LiveTestBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.viewBinding = inflate;
        LiveTestBinding liveTestBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            inflate = null;
        }
        // The binding's liveContainer is the root view, and it is also the container in which the
        // message transitions run.
        setContentView(inflate.liveContainer);
        LiveTestBinding liveTestBinding2 = this.viewBinding;
        if (liveTestBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            liveTestBinding = liveTestBinding2;
        }
        // The header receives testData once, at layout time. loadBackgroundImage runs after
        // viewBinding is set because it loads into a view of the binding.
        TestDataListener header = new TestDataListener(liveTestBinding);
        TestData currentTestData = this.testData;
        if (currentTestData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testData");
            currentTestData = null;
        }
        header.onTestData(currentTestData);
        loadBackgroundImage();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }
}
