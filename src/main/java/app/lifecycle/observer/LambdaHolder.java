/*
 * Holds one Function1, set at construction, in a public final field.
 */
package app.lifecycle.observer;

import kotlin.jvm.functions.Function1;

public final class LambdaHolder {
    public final Function1 function;

    public LambdaHolder(Function1 function) {
        this.function = function;
    }
}
