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

import app.dialog.DialogListener;
import app.dialog.MessageDialog;
import app.form.DefaultUserFormHandler;
import app.form.UserFormHandler;
import app.navigation.ActivityNavigator;
import app.regulation.RegulationProvider;
import app.session.UserSession;
import app.ui.binding.RegistrationBinding;
import app.util.DialogUtils;
import app.util.KeyboardUtils;
import app.util.ViewBindingDelegate;
import app.util.ViewBindingDelegates;

import gb.k_2;
import gb.m_2;
import gb.s_2;
import gb.z_2;

import fb.l_2;

import ob.n_2;

public final class InitialUserDataFragment extends InjectableFragment {
    public UserSession userSession;
    public ActivityNavigator navigator;
    public RegulationProvider formProvider;
    public final ViewBindingDelegate viewBindingDelegate = ViewBindingDelegates.viewBinding(this, BindingFactory.INSTANCE);
    /**
     * Holds one entry, read as viewBindingProperties[0] in getViewBinding. That index must keep
     * pointing at it.
     */
    public static final mb.h_2[] viewBindingProperties = {z_2.e(new s_2(InitialUserDataFragment.class, "viewBinding", "getViewBinding()Lcom/blackburst/WielkiTestTVP/databinding/FInitialUserDataBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    public UserFormHandler scrollHelper = new DefaultUserFormHandler();

    /**
     * Used both by a newly shown dialog and by one found in restoreSkipDialog. Without an
     * activity, finish is skipped but navigation still happens.
     */
    public final DialogListener skipDialogListener = new DialogListener() {
        @Override
        public void onConfirm(androidx.fragment.app.l_2 dialog) {
            m_2.e(dialog, "dialog");
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            getNavigator().openMainScreen();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not restored with the dialog, so it is reattached before any click can
        // reach it.
        restoreSkipDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_2.e(inflater, "inflater");
        return inflater.inflate(com.blackburst.WielkiTestTVP.R.layout.f_initial_user_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        m_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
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
        getViewBinding().scrollView.btnCancel.setVisibility(View.VISIBLE);
        getViewBinding().scrollView.btnCancel.setText(getString(com.blackburst.WielkiTestTVP.R.string.skip));
        getViewBinding().scrollView.btnConfirm.setText(getString(com.blackburst.WielkiTestTVP.R.string.save));
    }

    public final void setupForm() {
        scrollHelper.setup(getViewBinding().scrollView, getFormProvider().getForm());
        // Picking a gender hides the keyboard, so it does not stay open after leaving a text
        // field.
        RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
            KeyboardUtils.hideKeyboard(InitialUserDataFragment.this);
        };
        FormFieldEditText fieldEmail = getViewBinding().scrollView.formFieldEmail;
        // The email field's action key finishes input instead of moving to another field.
        fieldEmail.getViewBinding().editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        getViewBinding().scrollView.gender.setOnCheckedChangeDelegate(listener);
    }

    private void bindListeners() {
        getViewBinding().scrollView.btnConfirm.setOnClickListener(view -> {
            // An invalid form saves nothing and leaves the screen open.
            if (!scrollHelper.isValid(getViewBinding().scrollView)) return;
            UserInfo info = scrollHelper.readUserInfo(getViewBinding().scrollView);
            // User info is saved before the activity finishes and the main screen opens.
            getUserSession().saveUserInfo(info);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            getNavigator().openMainScreen();
        });
        // Cancel was relabelled "skip" in showButtons. It only asks for confirmation; skipping
        // happens in skipDialogListener.
        getViewBinding().scrollView.btnCancel.setOnClickListener(view -> {
            MessageDialog.Builder builder = new MessageDialog.Builder();
            String message = getString(com.blackburst.WielkiTestTVP.R.string.message_skip_initial_registration);
            m_2.d(message, "getString(...)");
            MessageDialog.Builder messageBuilder = builder.setMessage(message);
            String confirmText = getString(com.blackburst.WielkiTestTVP.R.string.defaut_confirm);
            m_2.d(confirmText, "getString(...)");
            // The tag must match the one restoreSkipDialog looks up.
            DialogUtils.show(messageBuilder.setPositiveButton(n_2.m(confirmText), skipDialogListener).build(), getFragmentManager(), "TAG_DIALOG_SKIP");
        });
        getViewBinding().scrollView.formFieldRegulations.getViewBinding().regulationsLink.setOnClickListener(v -> getNavigator().openConfiguredUrl());
    }

    private void loadBackground() {
        com.bumptech.glide.b_2.v(this).q(com.blackburst.WielkiTestTVP.R.drawable.bg_drawer).A0(getViewBinding().ivLogoBackground);
    }

    public final void restoreSkipDialog() {
        // Only a fragment under this tag in the child manager is touched, and it is cast to
        // MessageDialog. With none present, nothing happens.
        Fragment fragment = getChildFragmentManager().k0("TAG_DIALOG_SKIP");
        if (fragment != null) ((MessageDialog) fragment).setDialogListener(skipDialogListener);
    }
    /**
     * Resolved through the delegate on every call, keyed by the single property entry.
     */
    public final RegistrationBinding getViewBinding() {
        return (RegistrationBinding) viewBindingDelegate.getValue(this, viewBindingProperties[0]);
    }

    public final UserSession getUserSession() {
        if (userSession != null) return userSession;
        // Reached only if injection never set the field. The field name is passed to m_2.p.
        m_2.p("userSession");
        return null;
    }

    public final ActivityNavigator getNavigator() {
        if (navigator != null) return navigator;
        m_2.p("navigator");
        return null;
    }

    public final RegulationProvider getFormProvider() {
        if (formProvider != null) return formProvider;
        m_2.p("formProvider");
        return null;
    }

    public static final class Companion {
        public Companion(gb.g_2 marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Binds a view to RegistrationBinding. l is the generic entry point and casts its argument, so
     * it must be given a View.
     */
    public static final class BindingFactory extends k_2 implements l_2 {
        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(1, RegistrationBinding.class, "bind", "bind(Landroid/view/View;)Lcom/blackburst/WielkiTestTVP/databinding/FInitialUserDataBinding;", 0);
        }

        public final RegistrationBinding bind(View view) {
            m_2.e(view, "p0");
            return RegistrationBinding.bind(view);
        }

        @Override // fb.l_2
        public Object l(Object obj) {
            return bind((View) obj);
        }
    }
}
