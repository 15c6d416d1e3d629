/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, invoking it with each changed
 * value. Equality and hash code follow the wrapped function, so two adapters around the same
 * function compare equal and hash alike.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserverAdapter<T> implements Observer<T>, FunctionAdapter {

    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function) {

        this.function = function;

    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter)
                && Objects.equals(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());

    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
