/*
 * Shows the first-run form where a user can enter their data, then either saves it or skips ahead.
 * Once the view exists it loads the user session, then labels the buttons, binds the click
 * listeners, fills the form from the provider's fallback state and loads a background image. Save
 * validates the form, reads a UserInfo, stores it in the session, finishes the host activity and
 * opens the main screen. Skip first shows a confirmation dialog whose positive button does the
 * same finish and navigation. The three dependency fields must be set before the view is created,
 * or their getters throw.
 */
package app.registration;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.zalsavan.wielkietesty.data.pojo.UserInfo;
import com.zalsavan.wielkietesty.ui.widget.form.FormFieldEditText;

import androidx.fragment.app.DialogFragment;

import app.dialog.DialogButtonListener;
import app.dialog.MessageDialog;
import app.form.DefaultUserFormHandler;
import app.navigation.ActivityNavigator;
import app.regulation.RegulationProvider;
import app.ui.binding.RegistrationBinding;
import app.settings.SettingsRepository;
import app.util.KeyboardUtils;
import app.utils.DialogUtils;
import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class InitialUserDataFragment extends InjectableFragment {
    /**
     * Public so FieldInjector's setters can assign it. Code here reads it only through
     * getUserSession.
     */
    public SettingsRepository userSession;
    public ActivityNavigator navigator;
    public RegulationProvider formProvider;
    /**
     * Creates the RegistrationBinding from the fragment's view through BindingFactory.
     * getViewBinding reads it with delegatedProperties[0] as the property key.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate = ViewBindingDelegates.viewBinding(this, BindingFactory.INSTANCE);
    /**
     * Holds one entry, read as delegatedProperties[0] in getViewBinding. That index must keep
     * pointing at it.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(InitialUserDataFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FInitialUserDataBinding;", 0))};
    /**
     * Has no members beyond its two constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Used for all three form steps: fillForm in setupForm, and validate then readUserInfo on
     * save.
     */
    public DefaultUserFormHandler formHandler = new DefaultUserFormHandler();

    /**
     * Kept in a field so the same listener can be passed to a new dialog and attached again to a
     * restored one in restoreSkipDialog.
     */
    public final DialogButtonListener skipDialogListener = new DialogButtonListener() {
        @Override
        public void onClick(DialogFragment dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Activity activity = getActivity();
            // With no host activity there is nothing to finish, but the main screen is still
            // opened.
            if (activity != null) {
                activity.finish();
            }
            getNavigator().openMainScreen();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so a skip dialog that the fragment manager recreated under
        // TAG_DIALOG_SKIP is pointed at this instance's listener.
        restoreSkipDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.blackburst.WielkiTestTVP.R.layout.f_initial_user_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs before setupViews, so the session is loaded before any listener bound there can
        // call saveUserInfo.
        loadUserSession();
        setupViews();
    }

    public final void loadUserSession() {
        getUserSession().load();
    }

    public final void setupViews() {
        showButtons();
        bindListeners();
        setupForm();
        loadBackground();
    }

    public final void showButtons() {
        // The cancel button is made visible and relabelled as the skip action, and confirm is
        // relabelled as save.
        getViewBinding().scrollView.btnCancel.setVisibility(View.VISIBLE);
        getViewBinding().scrollView.btnCancel.setText(getString(com.blackburst.WielkiTestTVP.R.string.skip));
        getViewBinding().scrollView.btnConfirm.setText(getString(com.blackburst.WielkiTestTVP.R.string.save));
    }

    public final void setupForm() {
        // The form starts from the provider's fallback state, not from the data the session just
        // loaded.
        formHandler.fillForm(getViewBinding().scrollView, getFormProvider().getFallbackState());
        // Any change of the selected gender hides the soft keyboard.
        RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
            KeyboardUtils.hideKeyboard(InitialUserDataFragment.this);
        };
        FormFieldEditText fieldEmail = getViewBinding().scrollView.formFieldEmail;
        // The email field's keyboard offers a Done action instead of moving to a next field.
        fieldEmail.getViewBinding().input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        getViewBinding().scrollView.gender.setOnCheckedChangeDelegate(listener);
    }

    private void bindListeners() {
        getViewBinding().scrollView.btnConfirm.setOnClickListener(view -> {
            // If validation fails the handler returns here, so nothing is saved and the screen
            // stays open.
            if (!formHandler.validate(getViewBinding().scrollView)) return;
            UserInfo info = formHandler.readUserInfo(getViewBinding().scrollView);
            // Saved before the activity finishes and the main screen opens, so the stored data is
            // in place when navigation starts.
            getUserSession().saveUserInfo(info);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            getNavigator().openMainScreen();
        });
        getViewBinding().scrollView.btnCancel.setOnClickListener(view -> {
            MessageDialog.Builder builder = new MessageDialog.Builder();
            String message = getString(com.blackburst.WielkiTestTVP.R.string.message_skip_initial_registration);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            MessageDialog.Builder messageBuilder = builder.setMessage(message);
            String confirmText = getString(com.blackburst.WielkiTestTVP.R.string.defaut_confirm);
            Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
            // The confirm label is capitalized. The dialog is shown under TAG_DIALOG_SKIP, the
            // same tag restoreSkipDialog looks up, so both must change together.
            DialogUtils.showDialog(messageBuilder.setPositiveButton(StringsKt.capitalize(confirmText), skipDialogListener).build(), getFragmentManager(), "TAG_DIALOG_SKIP");
        });
        // Tapping the regulations link opens the URL that the navigator is configured with.
        getViewBinding().scrollView.formFieldRegulations.getViewBinding().regulationsLink.setOnClickListener(v -> getNavigator().openConfiguredUrl());
    }

    private void loadBackground() {
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(com.blackburst.WielkiTestTVP.R.drawable.bg_drawer).into(getViewBinding().ivLogoBackground);
    }

    public final void restoreSkipDialog() {
        // Only a fragment under this tag in the manager it was shown in is touched, and it is cast to
        // MessageDialog. With none present, nothing happens.
        Fragment fragment = getParentFragmentManager().findFragmentByTag("TAG_DIALOG_SKIP");
        if (fragment != null) ((MessageDialog) fragment).setPositiveButtonListener(skipDialogListener);
    }
    public final RegistrationBinding getViewBinding() {
        // Casts the delegate's result to RegistrationBinding. Each call goes back through the
        // delegate.
        return (RegistrationBinding) viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final SettingsRepository getUserSession() {
        if (userSession != null) return userSession;
        // Reached only if injection never set the field. The field name is passed to throwUninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("userSession");
        return null;
    }

    /**
     * Same guard as getUserSession, for the navigator field.
     */
    public final ActivityNavigator getNavigator() {
        if (navigator != null) return navigator;
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    /**
     * Same guard, for the form provider that setupForm reads its fallback state from.
     */
    public final RegulationProvider getFormProvider() {
        if (formProvider != null) return formProvider;
        Intrinsics.throwUninitializedPropertyAccessException("formProvider");
        return null;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored, and this constructor just delegates to the no-argument
         * one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Binds a view to RegistrationBinding. invoke is the generic entry point and casts its argument, so
     * it must be given a View.
     */
    public static final class BindingFactory extends FunctionReferenceImpl implements Function1 {
        /**
         * The single shared instance passed to ViewBindingDelegates.viewBinding in the field
         * initializer.
         */
        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            // Describes a one-argument reference to RegistrationBinding.bind. The 1 is the arity.
            super(1, RegistrationBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FInitialUserDataBinding;", 0);
        }

        public final RegistrationBinding bind(View view) {
            // A null view fails here, and the check reports the parameter as p0.
            Intrinsics.checkNotNullParameter(view, "p0");
            return RegistrationBinding.bind(view);
        }

        @Override
        public Object invoke(Object view) {
            return bind((View) view);
        }
    }
}
