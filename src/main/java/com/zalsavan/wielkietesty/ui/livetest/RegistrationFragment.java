/*
 * Shows the registration form for a live test and submits it. The arguments written by
 * Companion.newInstance decide whether the user joins the competition. That choice picks the
 * form's starting state, the field whose keyboard key is Done, and the flag sent with the user
 * info. onViewCreated fills the form, wires the clicks, then subscribes to the activity-scoped
 * view models: stored user info refills and revalidates the form, and each login result marks the
 * fields the server rejected. Submitting validates locally, saves the user info and asks
 * TestViewModel to log the user in.
 */
package com.zalsavan.wielkietesty.ui.livetest;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import app.presenter.AudienceAnalytics;

import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;

import com.blackburst.WielkiTestTVP.R;
import app.ui.binding.FRegistrationBinding;
import app.ui.binding.RegistrationFormBinding;
import com.zalsavan.wielkietesty.data.pojo.RegulationResponse;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;
import com.zalsavan.wielkietesty.data.pojo.UserJoinResult;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldEditText;

import forms.FormState;
import form.ValidationErrors;

import app.gemius.GemiusScreenIdDelegate;

import hilt.HiltLiveTestFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.navigation.ActivityNavigator;

import app.regulation.RegulationProvider;

import app.util.KeyboardUtils;

import app.form.DefaultUserFormHandler;

import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.UserInfoViewModel;
import app.quiz.viewmodel.ViewModelFactory;

public final class RegistrationFragment extends HiltLiveTestFragment {
    /**
     * Property references used as keys for the two delegates. Index 0 is the view binding and
     * index 1 is the Gemius screen id; getViewBinding and getGemiusScreenId depend on this order.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(RegistrationFragment.class, "viewBinding", "getViewBinding()Lapp/ui/binding/FRegistrationBinding;", 0)), Reflection.property1(new PropertyReference1Impl(RegistrationFragment.class, "gemiusScreenId", "getGemiusScreenId()Ljava/lang/String;", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Every fill, validate, read and showErrors call in this class goes through this one handler,
     * with the current form binding passed in.
     */
    public DefaultUserFormHandler formHandler = new DefaultUserFormHandler();
    public final GemiusScreenIdDelegate gemiusScreenIdDelegate = new GemiusScreenIdDelegate(this);
    /**
     * These fields start as null and are set from outside. Their getters below throw an
     * uninitialized-property exception if read before that.
     */
    public AudienceAnalytics audienceAnalytics;
    public ActivityNavigator navigator;
    public RegulationProvider userDataFormProvider;
    /**
     * Both view models are assigned in observeViewModels. The click handlers read them, so they
     * rely on onViewCreated having run first.
     */
    public UserInfoViewModel userDataViewModel;
    public TestViewModel socketViewModel;
    /**
     * Builds the binding from the fragment's view through RegistrationBindFunction.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate = ViewBindingDelegates.viewBinding(this, RegistrationBindFunction.INSTANCE);
    public ViewModelFactory viewModelFactory;

    /**
     * Hides the soft keyboard whenever the gender choice changes. The group and the checked id are
     * not used.
     */
    public static final void onCheckedChanged(RegistrationFragment registrationFragment, RadioGroup radioGroup, int checkedId) {
        KeyboardUtils.hideKeyboard(registrationFragment);
    }

    /**
     * Opens the regulations URL of the current test preview. The call chain expects the socket
     * view model to already hold test data with a preview.
     */
    public static final void onRegulationsClick(RegistrationFragment registrationFragment, View view) {
        registrationFragment.getNavigator().openUrl(registrationFragment.getSocketViewModel().getTestData().getTestPreview().getRegulationsUrl());
    }

    /**
     * Nothing is saved or sent when validate returns false.
     */
    public static final void onSubmitClick(RegistrationFragment registrationFragment, View view) {
        RegistrationFormBinding registrationFormBinding = registrationFragment.getViewBinding().scrollView;
        Intrinsics.checkNotNullExpressionValue(registrationFormBinding, "scrollView");
        if (registrationFragment.formHandler.validate(registrationFormBinding)) {
            // The binding is read again after validation; both reads return the fragment's current
            // form.
            RegistrationFormBinding formToRead = registrationFragment.getViewBinding().scrollView;
            Intrinsics.checkNotNullExpressionValue(formToRead, "scrollView");
            UserInfo readUserInfo = registrationFragment.formHandler.readUserInfo(formToRead);
            // The competition flag is sent as an int. It is 1 when the argument is true, or when
            // the arguments exist but lack the key, and 0 otherwise.
            if (registrationFragment.isParticipateInCompetition()) {
                readUserInfo.setParticipateInCompetition(1);
            } else {
                readUserInfo.setParticipateInCompetition(0);
            }
            // The info is saved first and the login is requested second. The login outcome arrives
            // later through getLoginLiveData, which observeViewModels subscribes to.
            registrationFragment.getUserDataViewModel().saveUserInfo(readUserInfo);
            registrationFragment.getSocketViewModel().loginUser(readUserInfo);
        }
    }

    public RegistrationFragment() {
    }

    /**
     * Reads slot 1 of delegatedProperties.
     */
    private final String getGemiusScreenId() {
        return this.gemiusScreenIdDelegate.getValue(this, delegatedProperties[1]);
    }

    public final FRegistrationBinding getViewBinding() {
        return (FRegistrationBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Both view models come from the activity's ViewModelProvider with the injected factory, so
     * they are shared with the activity rather than owned by this fragment. Observers are tied to
     * the view lifecycle owner. LiveData therefore stops delivering when the view is destroyed,
     * and observers are not duplicated when the view is recreated.
     */
    private final void observeViewModels() {
        setUserDataViewModel(new ViewModelProvider(requireActivity(), getViewModelFactory()).get(UserInfoViewModel.class));
        setSocketViewModel(new ViewModelProvider(requireActivity(), getViewModelFactory()).get(TestViewModel.class));
        LiveData userInfoLiveData = getUserDataViewModel().getUserInfoLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Puts stored user data into the form and validates it at once
        final class FillFormCallback extends Lambda implements Function1 {
            /**
             * A null value leaves the form untouched. Validating right after filling shows at once
             * which stored values fail the form's rules.
             */
            public final void onUserInfo(UserInfo info) {
                if (info != null) {
                    RegistrationFormBinding registrationFormBinding = getViewBinding().scrollView;
                    Intrinsics.checkNotNullExpressionValue(registrationFormBinding, "scrollView");
                    getFormHandler().fillUserInfo(registrationFormBinding, info);
                    RegistrationFormBinding formToValidate = getViewBinding().scrollView;
                    Intrinsics.checkNotNullExpressionValue(formToValidate, "scrollView");
                    getFormHandler().validate(formToValidate);
                }
            }

            @Override
            public Object invoke(Object info) {
                onUserInfo((UserInfo) info);
                return Unit.INSTANCE;
            }

            public FillFormCallback() {
                super(1);
            }
        }
        FillFormCallback fillFormCallback = new FillFormCallback();
        // LiveData delivers its current value, if it has one, as soon as the observer becomes
        // active. Stored info therefore reaches the form soon after the view starts.
        userInfoLiveData.observe(viewLifecycleOwner, new FunctionObserver(fillFormCallback));
        LiveData loginLiveData = getSocketViewModel().getLoginLiveData();

        // Marks the fields the server rejected
        final class ShowErrorsCallback extends Lambda implements Function1 {
            /**
             * A null result, or a result with no field list, becomes an empty list. showErrors is
             * still called, just with no invalid fields.
             */
            public final void onJoinResult(UserJoinResult result) {
                RegistrationFormBinding registrationFormBinding = getViewBinding().scrollView;
                Intrinsics.checkNotNullExpressionValue(registrationFormBinding, "scrollView");
                List<String> invalidFields;
                if (result == null || (invalidFields = result.getInvalidFields()) == null) {
                    invalidFields = new ArrayList<>();
                }
                getFormHandler().showErrors(registrationFormBinding, new ValidationErrors(invalidFields));
            }

            @Override
            public Object invoke(Object result) {
                onJoinResult((UserJoinResult) result);
                return Unit.INSTANCE;
            }

            public ShowErrorsCallback() {
                super(1);
            }
        }
        ShowErrorsCallback showErrorsCallback = new ShowErrorsCallback();
        loginLiveData.observe(viewLifecycleOwner, new FunctionObserver(showErrorsCallback));
    }

    /**
     * The starting state depends on the competition argument. When joining, it is built from the
     * regulations response in the arguments; otherwise it is the provider's initial state. This
     * method reads the binding, so it must run after the view exists.
     */
    public final void setupForm() {
        FormState registrationFormState;
        if (isParticipateInCompetition()) {
            registrationFormState = getUserDataFormProvider().getStateFromResponse(getRegulations());
        } else {
            registrationFormState = getUserDataFormProvider().getInitialState();
        }
        RegistrationFormBinding registrationFormBinding = getViewBinding().scrollView;
        Intrinsics.checkNotNullExpressionValue(registrationFormBinding, "scrollView");
        this.formHandler.fillForm(registrationFormBinding, registrationFormState);
        FormFieldEditText emailField = getViewBinding().scrollView.formFieldEmail;
        Intrinsics.checkNotNullExpressionValue(emailField, "formFieldEmail");
        FormFieldEditText nameField = getViewBinding().scrollView.formFieldName;
        Intrinsics.checkNotNullExpressionValue(nameField, "formFieldName");
        // The last field of the shown form finishes input
        if (isParticipateInCompetition()) {
            emailField.getViewBinding().input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            nameField.getViewBinding().input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // Routes gender changes to the static handler that hides the keyboard.
        getViewBinding().scrollView.gender.setOnCheckedChangeDelegate((radioGroup, checkedId) -> onCheckedChanged(this, radioGroup, checkedId));
    }

    /**
     * Both listeners capture this fragment and call the static handlers. The regulations link sits
     * inside the regulations form field's own binding.
     */
    public final void setupListeners() {
        getViewBinding().scrollView.btnConfirm.setOnClickListener(view -> onSubmitClick(this, view));
        getViewBinding().scrollView.formFieldRegulations.getViewBinding().regulationsLink.setOnClickListener(view -> onRegulationsClick(this, view));
    }

    /**
     * A fade covers the background, the message and the toolbar, while the scroll view slides in
     * from the bottom; each lasts 500 ms. The same set serves as both enter and exit transition,
     * so leaving plays the same effects outward.
     */
    public final void setupTransitions() {
        TransitionSet transitionSet = new TransitionSet();
        Transition fade = new Fade();
        Transition slide = new Slide(Gravity.BOTTOM);
        slide.addTarget(R.id.scrollView);
        fade.addTarget(R.id.registrationFormBackground);
        fade.addTarget(R.id.tvRegistrationFormMessage);
        fade.addTarget(R.id.toolbar);
        transitionSet.addTransition(fade);
        transitionSet.addTransition(slide);
        transitionSet.setDuration(500L);
        setEnterTransition(transitionSet);
        setExitTransition(transitionSet);
    }

    public final DefaultUserFormHandler getFormHandler() {
        return this.formHandler;
    }

    /**
     * Throws Kotlin's uninitialized-property exception when navigator was never set; the following
     * return null is never reached. The getters below follow the same pattern.
     */
    public final ActivityNavigator getNavigator() {
        ActivityNavigator activityNavigator = this.navigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    /**
     * Returns null when the fragment has no arguments or the key is absent.
     */
    public final RegulationResponse getRegulations() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getParcelable("current_test_regulations");
        }
        return null;
    }

    public final TestViewModel getSocketViewModel() {
        TestViewModel testViewModel = this.socketViewModel;
        if (testViewModel != null) {
            return testViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("socketViewModel");
        return null;
    }

    public final RegulationProvider getUserDataFormProvider() {
        RegulationProvider provider = this.userDataFormProvider;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDataFormProvider");
        return null;
    }

    public final UserInfoViewModel getUserDataViewModel() {
        UserInfoViewModel userInfoViewModel = this.userDataViewModel;
        if (userInfoViewModel != null) {
            return userInfoViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDataViewModel");
        return null;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory2 = this.viewModelFactory;
        if (viewModelFactory2 != null) {
            return viewModelFactory2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final AudienceAnalytics getAudienceAnalytics() {
        AudienceAnalytics analytics = this.audienceAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audienceAnalytics");
        return null;
    }

    /**
     * The two defaults differ. Missing arguments give false, but arguments without the key give
     * true. newInstance always writes the key, so the defaults only matter for a fragment built
     * some other way.
     */
    public final boolean isParticipateInCompetition() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getBoolean("participate_in_competition", true);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Transitions are set in onCreate, before the fragment manager runs the enter transition.
        setupTransitions();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the view itself; the
        // container only supplies layout parameters.
        return layoutInflater.inflate(R.layout.f_registration, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen is reported on every start, so coming back from the background counts as a
        // new view.
        getAudienceAnalytics().trackScreen("Rejestracja do testu", getGemiusScreenId(), null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setupForm runs before observeViewModels, so stored user info lands on top of the initial
        // form state.
        setupForm();
        setupListeners();
        observeViewModels();
    }

    public final void setSocketViewModel(TestViewModel testViewModel) {
        // Rejects null, so a view model field is never reset to null through these setters.
        Intrinsics.checkNotNullParameter(testViewModel, "<set-?>");
        this.socketViewModel = testViewModel;
    }

    public final void setUserDataViewModel(UserInfoViewModel userInfoViewModel) {
        Intrinsics.checkNotNullParameter(userInfoViewModel, "<set-?>");
        this.userDataViewModel = userInfoViewModel;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The flag and the regulations response go into the arguments so they survive fragment
         * recreation. The response may be null, in which case getRegulations returns null.
         */
        public final RegistrationFragment newInstance(boolean participateInCompetition, RegulationResponse regulationResponse) {
            RegistrationFragment registrationFragment = new RegistrationFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("participate_in_competition", participateInCompetition);
            bundle.putParcelable("current_test_regulations", regulationResponse);
            registrationFragment.setArguments(bundle);
            return registrationFragment;
        }
    }
}
