/*
 * A click consumer for one payment ticket row. It ignores clicks on an expired ticket and
 * otherwise asks PaymentSelectAdapter to select the position captured at construction. Both kind
 * branches do the same thing.
 */
package app.ui.adapters;

import app.ads.state.TicketInfo;
import rx.ClickConsumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityCheckConsumer implements ClickConsumer {

    public final int kind;
    public final TicketInfo item;
    public final PaymentSelectAdapter owner;
    public final int position;

    /**
     * Position comes before kind, and both are ints, so swapping them compiles silently.
     */
    public VisibilityCheckConsumer(TicketInfo ticketInfo, PaymentSelectAdapter paymentSelectAdapter, int i, int i2) {
        this.kind = i2;
        this.item = ticketInfo;
        this.owner = paymentSelectAdapter;
        this.position = i;
    }

    @Override // app.util.ClickConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The event must be a non-null Unit, or the cast or this check throws.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The expired flag is read when the click arrives, not when the consumer was
                // built.
                if (!this.item.expired) {
                    PaymentSelectAdapter.selectItem(this.owner, this.position);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                if (!this.item.expired) {
                    PaymentSelectAdapter.selectItem(this.owner, this.position);
                    break;
                }
                break;
        }
    }
}
