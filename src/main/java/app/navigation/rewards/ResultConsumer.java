/*
 * Shared consumer whose accept only asserts that the argument is a non-null Unit; it does nothing
 * else.
 */
package app.navigation.rewards;

import kotlin.Unit;

import rx.ClickConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements ClickConsumer {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void accept(Object object) {
        Intrinsics.checkNotNullParameter((Unit) object, "it");
    }
}
