/*
 * Gives the main page fragment's view binding delegate a function that turns a root view into a
 * MainPageBinding by calling MainPageBinding's static bind.
 */
package com.zalsavan.wielkietesty.ui.main;

import android.view.View;

import app.ui.binding.MainPageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless reference to MainPageBinding.bind for the view binding delegate. The single INSTANCE
 * is shared.
 */
public final class MainPageBindFunction extends FunctionReferenceImpl implements Function1 {
    public static final MainPageBindFunction INSTANCE = new MainPageBindFunction();

    public MainPageBindFunction() {
        // Arity, owner, name and JVM signature describe bind for Kotlin reflection and for
        // comparing function references.
        super(1, MainPageBinding.class, "bind", "bind(Landroid/view/View;)Lapp/ui/binding/MainPageBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        return bind((View) view);
    }

    public final MainPageBinding bind(View view) {
        // Rejects a null view before binding; p0 is the name the exception reports.
        Intrinsics.checkNotNullParameter(view, "p0");
        return MainPageBinding.bind(view);
    }
}
