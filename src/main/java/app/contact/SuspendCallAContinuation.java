/*
 * Carries the suspended state of ContactSyncer.sendPayload between resumptions: the session, the
 * last result and a state label.
 */
package app.contact;

import api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallAContinuation extends ContinuationImpl{
    public ApiClient session;
    public Object result;
    public int state;
    public final ContactSyncer repository;
    public SuspendCallAContinuation(ContactSyncer repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the state before re-entering sendPayload, which receives this
        // object as its continuation.
        this.state |= Integer.MIN_VALUE;
        return this.repository.sendPayload(this);
    }
}
