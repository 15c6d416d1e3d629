/*
 * Shows the main page: a pager whose pages come from MainPagerAdapter, which is built on the child
 * fragment manager once the view exists. The layout is inflated in onCreateView and read through
 * the view binding delegate. Each start reports the screen to audience analytics together with the
 * Gemius screen id.
 */
package com.zalsavan.wielkietesty.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.presenter.AudienceAnalytics;

import app.test.ui.MainPageBaseFragment;

import app.ui.binding.MainPageBinding;
import app.utils.FragmentViewBindingDelegate;
import app.utils.ViewBindingDelegates;

import com.blackburst.WielkiTestTVP.R;

import app.gemius.GemiusScreenIdDelegate;
import app.gemius.GemiusScreenIdDelegateKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.navigation.ActivityNavigator;

import pager.MainPagerAdapter;

import app.quiz.viewmodel.ViewModelFactory;

public final class MainPageFragment extends MainPageBaseFragment {
    /**
     * Index 0 keys the view binding delegate and index 1 the Gemius screen id; the two getters
     * depend on this order.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MainPageFragment.class, "viewBinding", "getViewBinding()Lapp/ui/binding/MainPageBinding;", 0)), Reflection.property1(new PropertyReference1Impl(MainPageFragment.class, "gemiusScreenId", "getGemiusScreenId()Ljava/lang/String;", 0))};
    public static final Companion Companion = new Companion(null);
    public ActivityNavigator navigator;
    /**
     * These fields are set from outside. audienceAnalytics and pagerAdapter are read through
     * getters that throw while the field is null.
     */
    public AudienceAnalytics audienceAnalytics;
    public MainPagerAdapter pagerAdapter;
    public ViewModelFactory viewModelFactory;
    /**
     * The screenId helper builds this delegate, whereas RegistrationFragment constructs its
     * delegate directly.
     */
    public final GemiusScreenIdDelegate gemiusScreenIdDelegate = GemiusScreenIdDelegateKt.screenId(this);
    public final FragmentViewBindingDelegate viewBindingDelegate = ViewBindingDelegates.viewBinding(this, MainPageBindFunction.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MainPageFragment newInstance() {
            return new MainPageFragment();
        }
    }

    public MainPageFragment() {
    }

    private final String getGemiusScreenId() {
        return this.gemiusScreenIdDelegate.getValue(this, delegatedProperties[1]);
    }

    public final MainPageBinding getViewBinding() {
        return (MainPageBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setupPager() {
        // The child fragment manager is used so that the pager's pages are nested in this fragment
        // and follow its lifecycle.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // A new adapter is created every time the view is created and is stored before being
        // handed to the pager.
        setPagerAdapter(new MainPagerAdapter(childFragmentManager));
        getViewBinding().pager.setAdapter(getPagerAdapter());
    }

    public final AudienceAnalytics getAudienceAnalytics() {
        AudienceAnalytics analytics = this.audienceAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audienceAnalytics");
        return null;
    }

    public final MainPagerAdapter getPagerAdapter() {
        MainPagerAdapter mainPagerAdapter = this.pagerAdapter;
        if (mainPagerAdapter != null) {
            return mainPagerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.f_main_page, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on every start, so a return from the background counts again.
        getAudienceAnalytics().trackScreen("Strona Główna", getGemiusScreenId(), null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupPager();
    }

    public final void setPagerAdapter(MainPagerAdapter mainPagerAdapter) {
        // Rejects null, so getPagerAdapter cannot be made to throw again once the adapter has been
        // set.
        Intrinsics.checkNotNullParameter(mainPagerAdapter, "<set-?>");
        this.pagerAdapter = mainPagerAdapter;
    }
}
