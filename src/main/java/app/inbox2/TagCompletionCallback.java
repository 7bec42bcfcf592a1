package app.inbox2;

import kotlin.Unit;

import api.ApiErrorResult;

import api.result.ResultStatus;

import collections.s_2;

import java.util.Collection;
import java.util.List;

/**
 * One instance is made per message, and all instances in a batch share a single counter. All three
 * kind branches behave the same way.
 */
public final class TagCompletionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.coroutines.Continuation $continuation;
    public final List $messageIds;
    public final s_2 $successCount;

    public TagCompletionCallback(s_2 successCount, List list, Te.m_2 continuation, int kind) {
        super(1);
        this.kind = kind;
        this.$successCount = successCount;
        this.$messageIds = list;
        this.$continuation = continuation;
    }

    // Resumes the caller once every message's tag operation has completed, or at the first failure.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    // A failed tag call resumes the caller at once with ERROR, and the counter is
                    // put out of reach so that no later callback resumes it again.
                    Throwable error = (Throwable) obj;
                    if (error != null && this.$successCount.a >= 0) {
                        this.$successCount.a = Integer.MIN_VALUE;
                        this.$continuation.resumeWith(new ApiErrorResult(ResultStatus.ERROR, null, null));
                    }
                    this.$successCount.a++;
                    // Otherwise it resumes only when the count reaches the list size. For example,
                    // with 3 ids it resumes on the third callback. An empty list never reaches
                    // this point.
                    if (this.$successCount.a == ((Collection) this.$messageIds).size()) {
                        this.$continuation.resumeWith(new ApiErrorResult(ResultStatus.SUCCESS, null, null));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Throwable error = (Throwable) obj;
                    if (error != null && this.$successCount.a >= 0) {
                        this.$successCount.a = Integer.MIN_VALUE;
                        this.$continuation.resumeWith(new ApiErrorResult(ResultStatus.ERROR, null, null));
                    }
                    this.$successCount.a++;
                    if (this.$successCount.a == ((Collection) this.$messageIds).size()) {
                        this.$continuation.resumeWith(new ApiErrorResult(ResultStatus.SUCCESS, null, null));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    if (error != null && this.$successCount.a >= 0) {
                        this.$successCount.a = Integer.MIN_VALUE;
                        this.$continuation.resumeWith(new ApiErrorResult(ResultStatus.ERROR, null, null));
                    }
                    this.$successCount.a++;
                    if (this.$successCount.a == ((Collection) this.$messageIds).size()) {
                        this.$continuation.resumeWith(new ApiErrorResult(ResultStatus.SUCCESS, null, null));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
