/*
 * Continuation for SocialLoginRepository.loginWithSocialMedia that holds two Object slots, L$0 and
 * L$1, next to its label and last result. Resuming calls that method again with itself.
 */
package app.auth2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyCodeContinuation extends ContinuationImpl {
        public Object L$0;
        public Object L$1;
        public int label;
        public Object result;
        public final SocialLoginRepository this$0;

        public VerifyCodeContinuation(SocialLoginRepository socialLoginRepositoryIn, Continuation continuationIn) {
            // The caller's continuation, resumed with the outcome once this one finishes.
            super(continuationIn);
            this.this$0 = socialLoginRepositoryIn;
        }

        @Override
        public final Object invokeSuspend(Object resultIn) {
            this.result = resultIn;
            // OR with Integer.MIN_VALUE sets only the sign bit of label.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.loginWithSocialMedia(null, this);
        }
    }
