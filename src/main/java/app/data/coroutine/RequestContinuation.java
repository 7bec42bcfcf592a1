/*
 * Saved state of a suspended RemoteDataSource.request call; resuming re-enters request with this
 * object and null for its three other arguments.
 */
package app.data.coroutine;

import api.ApiHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link RemoteDataSource#request}.
 */
public final class RequestContinuation extends ContinuationImpl {
    public ApiHandler apiHandler;
    public Object result;
    public int label;
    public final RemoteDataSource dataSource;

    public RequestContinuation(final RemoteDataSource remoteDataSource, final Continuation continuation) {
        super(continuation);
        this.dataSource = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit of label is the Kotlin convention that marks this call as a resume,
        // not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.request(null, null, null, this);
    }
}
