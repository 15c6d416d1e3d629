/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each onChanged call passes the
 * new value straight to the wrapped function. Equality and hash code follow the wrapped function,
 * so two adapters around the same function count as the same observer.
 */
package com.zalsavan.wielkietesty.ui.livetest;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(T value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that also exposes a function delegate can be equal, not only this class.
        // For example, two wrappers made around one callback instance compare equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
