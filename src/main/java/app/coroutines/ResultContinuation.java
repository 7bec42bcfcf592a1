package app.coroutines;

import Te.f_2;
import Ve.c_2;
import v3.ApiClient;

public final class ResultContinuation extends c_2 {
    public ApiClient L$0;
    public int label;
    public Object result;
    public final ResultLoader this$0;

    public ResultContinuation(ResultLoader resultLoader, f_2 continuation) {
        super(continuation);
        this.this$0 = resultLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so load continues from label instead
        // of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(0, this);
    }
}
