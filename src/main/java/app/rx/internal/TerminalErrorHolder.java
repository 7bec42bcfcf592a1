/*
 * Accumulates errors through compare-and-set until terminate swaps in the TERMINATED sentinel and
 * reports the outcome to an EventSink.
 */
package app.rx.internal;

import helpers.ErrorPlugins;

import streams.EventSink;

import exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/** Collects errors atomically until it is terminated. */
public final class TerminalErrorHolder extends AtomicReference<Throwable> {
    public boolean addError(Throwable ex) {
        for (;;) {
            Throwable curr = get();

            // After termination, a late error goes to ErrorPlugins, and false tells the caller it
            // was not recorded.
            if (curr == TerminalSentinels.TERMINATED) {
                ErrorPlugins.onError(ex);
                return false;
            }

            Throwable update;
            if (curr == null) {
                update = ex;
            } else {
                // A second or later error is combined with the earlier one in a
                // CompositeException. A failed compareAndSet means another thread changed the
                // value, so the loop retries.
                update = new CompositeException(curr, ex);
            }

            if (compareAndSet(curr, update)) {
                return true;
            }
        }
    }
    public void terminate(EventSink s) {
        Throwable curr = get();
        if (curr != TerminalSentinels.TERMINATED) {
            curr = getAndSet(TerminalSentinels.TERMINATED);
        }
        // null means no error was added, so the sink completes. A value already equal to
        // TERMINATED means an earlier call reported, so this call does nothing.
        if (curr == null) {
            s.complete();
        } else if (curr != TerminalSentinels.TERMINATED) {
            s.error(curr);
        }
    }
}
