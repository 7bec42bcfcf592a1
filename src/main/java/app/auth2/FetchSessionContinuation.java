/*
 * Coroutine continuation for SocialLoginRepository.fetchSocialProfile. When resumed, it stores the
 * awaited result and calls that method again, passing itself as the continuation.
 */
package app.auth2;

import v3.ApiClient;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSessionContinuation
        extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public Object result;
    public final SocialLoginRepository this$0;

    public FetchSessionContinuation(SocialLoginRepository socialLoginRepositoryIn, Continuation continuationIn) {
        // continuationIn is the caller's continuation, which is resumed once this one completes.
        super(continuationIn);
        this.this$0 = socialLoginRepositoryIn;
    }

    @Override
    public final Object invokeSuspend(Object resultIn) {
        this.result = resultIn;
        // OR-ing Integer.MIN_VALUE sets only the sign bit of label; the lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSocialProfile(null, null, this);
    }
}
