/*
 * Holds the suspended state of PageSource.loadPage between resumptions: when resumed it stores the
 * result, sets the sign bit of label, and calls loadPage again with itself.
 */
package app.paging;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public PageSource L$0;
    public Object result;
    public int label;
    public final PageSource this$0;

    public SuspendCallContinuation(PageSource pageSource, Continuation continuation) {
        super(continuation);
        this.this$0 = pageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PageSource.loadPage(this.this$0, this);
    }
}
