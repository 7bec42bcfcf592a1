/*
 * Saved state of a suspended RemoteDataSource.fetch call; resuming re-enters fetch with this
 * object.
 */
package app.data.coroutine;

import api.ApiHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link RemoteDataSource#fetch}.
 */
public final class FetchContinuation extends ContinuationImpl {
    public ApiHandler apiHandler;
    public Object result;
    public int label;
    public final RemoteDataSource dataSource;

    public FetchContinuation(final RemoteDataSource remoteDataSource, final Continuation continuation) {
        super(continuation);
        this.dataSource = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit marks label as a resume rather than a first call; fetch then gets null
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetch(null, null, this);
    }
}
