/*
 * Holds the suspended state of AuthRepository.login: the resumed result, the state label and a
 * saved ApiClient session. When resumed, invokeSuspend stores the result and calls login again,
 * passing itself as the continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import client.ApiClient;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository repository;
    public ApiClient session;

    public SaveContinuation(final AuthRepository repository, final Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the call as a resumption of the suspended login
        label |= Integer.MIN_VALUE;
        return repository.login(null, null, this);
    }
}
