/*
 * Gives the static binding call the Kotlin Function1 shape: invoke receives an untyped argument,
 * casts it to View and delegates to bindView.
 */
package app.test.ui;

import android.view.View;

import app.ui.binding.CurrentTestBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton function reference to CurrentTestBinding.bind, which the view binding delegate uses to
 * bind the fragment's root view.
 */
public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindingFunction INSTANCE = new BindingFunction();

    public BindingFunction() {
        // Arity 1, plus the owner class, name and JVM signature that describe the referenced
        // function for reflection and equality.
        super(1, CurrentTestBinding.class, "bind", "bind(Landroid/view/View;)Lapp/ui/binding/CurrentTestBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        return bindView((View) view);
    }

    public final CurrentTestBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return CurrentTestBinding.bind(view);
    }
}
