/*
 * Wraps a one-argument Kotlin function as a LiveData Observer whose onChanged calls the function
 * with each value. Equality and hash code both come from the wrapped function, so two wrappers
 * around the same function compare equal.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Every switch on kind below has only a default branch, so its value never changes behavior.
     */
    public final int kind;
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate;
        // anything else is unequal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            equal = false;
        } else if (!Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            default:
                return this.function;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default:
                this.function.invoke(value);
        }
    }
}
