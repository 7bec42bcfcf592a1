package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.client.ApiClient;

/**
 * Continuation for owner.runStep; label records the suspension point, and source keeps the
 * ApiClient across a suspension.
 */
public final class StepContinuation extends ContinuationImpl {
    public final PaymentWebViewClient owner;
    public int label;
    public ApiClient source;
    public Object result;

    public StepContinuation(PaymentWebViewClient paymentWebViewClient, Continuation continuation) {
        super(continuation);
        this.owner = paymentWebViewClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering runStep, so runStep can read it from this
        // continuation.
        this.result = obj;
        // flag the call as a resumption so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStep(0, this);
    }
}
