/*
 * Exposes FRegistrationBinding.bind as a Kotlin function reference. The view binding delegate in
 * RegistrationFragment is handed the static INSTANCE and uses it to turn the fragment's root view
 * into its binding.
 */
package com.zalsavan.wielkietesty.ui.livetest;

import android.view.View;

import app.ui.binding.FRegistrationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationBindFunction extends FunctionReferenceImpl implements Function1 {
    public static final RegistrationBindFunction INSTANCE = new RegistrationBindFunction();

    public RegistrationBindFunction() {
        // Arity 1, the owner class, the name and the JVM signature describe the referenced bind
        // method for Kotlin reflection and for comparing function references.
        super(1, FRegistrationBinding.class, "bind", "bind(Landroid/view/View;)Lapp/ui/binding/FRegistrationBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        return bind((View) view);
    }

    public final FRegistrationBinding bind(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FRegistrationBinding.bind(view);
    }
}
