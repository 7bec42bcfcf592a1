package app.inbox;

import com.weldavik.app.view.inbox.InboxFragment;

import Oe.r_2;

import app.lifecycle.observer.SingleUseValue;

/**
 * kind 0 navigates back, kind 1 posts mark-as-read and any other value posts delete. Each request
 * is wrapped in SingleUseValue so it is acted on once.
 */
public final class InboxActionObserver implements Ae.a_2 {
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
            case 0:
                df.k_2.f((r_2) p0, "it");
                this.fragment.goBack();
                return;
            case 1:
                df.k_2.f((r_2) p0, "it");
                this.fragment.getViewModel().markAsReadEvent.m(new SingleUseValue(r_2.a));
                return;
            default:
                df.k_2.f((r_2) p0, "it");
                this.fragment.getViewModel().deleteEvent.m(new SingleUseValue(r_2.a));
                return;
        }
    }
}
