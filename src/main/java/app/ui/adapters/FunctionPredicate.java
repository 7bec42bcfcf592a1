/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate by calling the function
 * and unboxing its Boolean result. The kind picks a branch, but both branches do the same thing.
 */
package app.ui.adapters;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FunctionPredicate implements Predicate {

    public final int kind;
    public final Function1 function;

    public FunctionPredicate(Lambda lambda, int kind) {
        this.kind = kind;
        // Throws ClassCastException here, at construction, if the lambda does not implement
        // Function1.
        this.function = (Function1) lambda;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // A null result throws NullPointerException when unboxed, and a non-Boolean result
                // throws ClassCastException.
                return ((Boolean) tmp0.invoke(value)).booleanValue();
            default:
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                return ((Boolean) tmp02.invoke(value)).booleanValue();
        }
    }
}
