/*
 * Keeps the resume state for LoginViewModel.loadItem, records the result it is resumed with, and
 * calls loadItem again with itself.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import v3.ApiClient;

public final class LoadItemContinuation extends ContinuationImpl {
    public ApiClient frame;
    public Object result;
    public int label;
    public final LoginViewModel owner;

    public LoadItemContinuation(LoginViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 keeps the lower label bits, so a label of 1 becomes -2147483647; the
        // re-entry passes 0 as the first argument.
        label |= (1 << 31);
        return owner.loadItem(0, this);
    }
}
