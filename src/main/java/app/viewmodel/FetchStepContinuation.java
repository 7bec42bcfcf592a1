/*
 * Saved state for the suspending SessionViewModel.registerPushNotification: result and label
 * persist between its calls, and invokeSuspend re-enters that method with this object.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionViewModel owner;

    public FetchStepContinuation(SessionViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label is set just before re-entry, after result is stored.
        label |= Integer.MIN_VALUE;
        return SessionViewModel.registerPushNotification(owner, this);
    }
}
