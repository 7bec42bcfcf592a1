/*
 * Function that returns a boxed Boolean, true only when the Reward's stock status is OUT_OF_STOCK.
 */
package app.ui.adapters;

import app.model.status.StockStatus;
import com.weldavik.app.model.rewards.Reward;

public final class OutOfStockPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared instance with arity 1, which matches Function1.
     */
    public static final OutOfStockPredicate INSTANCE = new OutOfStockPredicate(1);

    public OutOfStockPredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object value) {
        Reward reward = (Reward) value;
        // A null reward throws here before the status is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reward, "it");
        return Boolean.valueOf(reward.getStockStatus() == StockStatus.OUT_OF_STOCK);
    }
}
