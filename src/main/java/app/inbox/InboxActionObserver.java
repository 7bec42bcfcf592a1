/*
 * Rx consumer that turns a Unit emission into one of three inbox actions, chosen by kind: navigate
 * the fragment back, or post a single-use mark-as-read or delete event to its view model.
 */
package app.inbox;

import com.weldavik.app.view.inbox.InboxFragment;

import kotlin.Unit;

import app.lifecycle.observer.SingleUseValue;

public final class InboxActionObserver implements io.reactivex.rxjava3.functions.Consumer {
    public final InboxFragment fragment;
    // Selects which callback this instance performs.
    public final int kind;

    public InboxActionObserver(InboxFragment inboxFragment, int kind) {
        this.kind = kind;
        this.fragment = inboxFragment;
    }

    @Override
    public final void accept(Object p0) {
        switch (this.kind) {
            // Kind 0 goes back and kind 1 marks as read; every other kind falls to the delete
            // branch.
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p0, "it");
                this.fragment.goBack();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p0, "it");
                // The event is wrapped so that receivers read it through take(), as
                // InboxFragmentCallback does with these values.
                this.fragment.getViewModel().markAsReadEvent.m(new SingleUseValue(Unit.INSTANCE));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p0, "it");
                this.fragment.getViewModel().deleteEvent.m(new SingleUseValue(Unit.INSTANCE));
                return;
        }
    }
}
