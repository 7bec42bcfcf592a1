/*
 * A Kotlin one-argument function that reports whether a non-null Integer equals the stored value:
 * with expected 3, invoke(3) gives true and invoke(4) gives false.
 */
package app.ui.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntEqualsFunction extends Lambda implements Function1 {

    public final int expected;

    public IntEqualsFunction(int expected) {
        super(1);
        this.expected = expected;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Integer value = (Integer) argument;
        Intrinsics.checkNotNullParameter(value, "it");
        return Boolean.valueOf(value.intValue() == this.expected);
    }
}
