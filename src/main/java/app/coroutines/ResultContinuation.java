/*
 * Suspension state for ResultLoader.load. On resume it saves the result and re-enters load with
 * itself, so load can continue from the state held in label.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import v3.ApiClient;

public final class ResultContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public Object result;
    public final ResultLoader this$0;

    public ResultContinuation(ResultLoader resultLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = resultLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the low bits that hold the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(0, this);
    }
}
