package app.navigation.rewards;

import core.Unit;

import consumers.ClickConsumer;

import collections.Intrinsics;

/**
 * Shared consumer. Beyond a non-null check on the incoming value, it has no effect.
 */
public final class ResultConsumer implements ClickConsumer {
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    @Override
    public final void accept(Object object) {
        Intrinsics.checkNotNullParameter((Unit)((Unit)object), (String)"it");
    }
}
