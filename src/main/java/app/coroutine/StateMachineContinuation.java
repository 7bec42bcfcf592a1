package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for owner.runState; label records the suspension point, and the other fields keep
 * values across a suspension.
 */
public final class StateMachineContinuation extends ContinuationImpl {
    public PaymentWebViewClient session;
    public final PaymentWebViewClient owner;
    public int label;
    public Object result;
    public Object lastInput;

    public StateMachineContinuation(PaymentWebViewClient paymentWebViewClient, Continuation continuation) {
        super(continuation);
        this.owner = paymentWebViewClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value the awaited call resumed with is kept here, where runState can read it through
        // this object.
        this.lastInput = obj;
        // flag the call as a resumption so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.runState(this);
    }
}
