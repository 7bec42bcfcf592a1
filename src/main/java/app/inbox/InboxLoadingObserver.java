/*
 * Rx consumer on Unit emissions for the inbox fragment. Kind 0 posts an edit-mode-on event, and
 * any other kind posts a clear-selection event, each wrapped in a SingleUseValue set on the view
 * model.
 */
package app.inbox;

import com.weldavik.app.view.inbox.InboxFragment;

import kotlin.Unit;

import app.lifecycle.observer.SingleUseValue;

public final class InboxLoadingObserver implements io.reactivex.rxjava3.functions.Consumer {
    public final InboxFragment fragment;
    // Selects which callback this instance performs.
    public final int kind;

    public InboxLoadingObserver(InboxFragment inboxFragment, int kind) {
        this.kind = kind;
        this.fragment = inboxFragment;
    }

    @Override
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                // A null emission throws here, before any event is posted.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p0, "it");
                this.fragment.getViewModel().editModeEvent.m(new SingleUseValue(Boolean.TRUE));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Unit) p0, "it");
                this.fragment.getViewModel().clearSelectionEvent.m(new SingleUseValue(Unit.INSTANCE));
                return;
        }
    }
}
