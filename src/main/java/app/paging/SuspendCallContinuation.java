package app.paging;

import Te.f_2;

import Ve.c_2;

public final class SuspendCallContinuation extends c_2 {
    public PageSource L$0;
    public Object result;
    public int label;
    public final PageSource this$0;

    public SuspendCallContinuation(PageSource pageSource, f_2 continuation) {
        super(continuation);
        this.this$0 = pageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call, so loadPage continues from label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return PageSource.loadPage(this.this$0, this);
    }
}
