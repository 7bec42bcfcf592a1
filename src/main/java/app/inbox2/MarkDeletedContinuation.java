/*
 * Continuation that resumes markDeleted on the RemoteInboxRepository it was built for.
 */
package app.inbox2;

import app.client.ApiClient;

public final class MarkDeletedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public Object result;
    public final RemoteInboxRepository this$0;

    public MarkDeletedContinuation(RemoteInboxRepository remoteInboxRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = remoteInboxRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit over the existing label, so 1 becomes Integer.MIN_VALUE + 1. The
        // re-entry passes null as the list and carries only this object across.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markDeleted(null, this);
    }
}
