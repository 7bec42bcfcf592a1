/*
 * Continuation object for SessionViewModel.enterPasscode. On resumption it stores the delivered
 * value in result, sets the sign bit of resultFlags, and calls enterPasscode again with a null
 * argument and itself as the continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public String key;
    public SessionViewModel repository;

    public final SessionViewModel owner;

    public LoadContinuation(SessionViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.enterPasscode(null, this);
    }
}
