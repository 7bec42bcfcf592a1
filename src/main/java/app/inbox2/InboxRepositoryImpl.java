/*
 * Adapts the callback-based Emarsys message inbox to continuation-style results. Each mark method
 * makes one tag call per message id, adding "deleted" or "seen" or removing "seen". Every call
 * gets a TagCompletionCallback that shares a fresh counter, the id list and one continuation, with
 * kind 0, 1 or 2 matching the method. fetchMessages2 makes a single fetch whose callback holds the
 * continuation. Each waiting method returns whatever a() on that continuation yields, while an
 * empty id list returns SUCCESS without calling the inbox.
 */
package app.inbox2;

import H5.N_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.dispatch3.DispatchLambda;

import api.ApiErrorResult;

import api.result.ResultStatus;

import com.emarsys.Emarsys;

import collections.s_2;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class InboxRepositoryImpl implements InboxRepository {
    @Override
    public final Object markDeleted(List messageIds, Continuation $completion) {
        if (messageIds.isEmpty()) {
            return new ApiErrorResult(ResultStatus.SUCCESS, null, null);
        }
        Te.m_2 cancellableContinuationImpl = new Te.m_2(N_2.c($completion));
        // There is one counter per call, shared by every callback in the batch, so the caller
        // resumes after messageIds.size() callbacks have arrived, or at the first that fails.
        s_2 successCount = new s_2();
        Iterable<String> list = (Iterable<String>) messageIds;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String messageId : list) {
            // The loop does not wait between calls, so only the number of callbacks that arrive,
            // not their order, decides when the caller resumes.
            Emarsys.getMessageInbox().addTag("deleted", messageId, new TagCompletionCallback(successCount, messageIds, cancellableContinuationImpl, 0));
            arrayList.add(Unit.INSTANCE);
        }
        // With an empty list no callback is created, so this method returns early above
        // instead of waiting on the continuation.
        Object resultOrException = cancellableContinuationImpl.a();
        return resultOrException;
    }

    @Override
    public final Object getMessage(String messageId, Continuation continuation) {
        throw new Oe.h_2("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Object markUnseen(List messageIds, Continuation $completion) {
        if (messageIds.isEmpty()) {
            return new ApiErrorResult(ResultStatus.SUCCESS, null, null);
        }
        Te.m_2 cancellableContinuationImpl = new Te.m_2(N_2.c($completion));
        s_2 successCount = new s_2();
        Iterable<String> list = (Iterable<String>) messageIds;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String messageId : list) {
            // Same batching as markDeleted, but with kind 2 and removeTag, so marking unseen means
            // taking the seen tag off each message.
            Emarsys.getMessageInbox().removeTag("seen", messageId, new TagCompletionCallback(successCount, messageIds, cancellableContinuationImpl, 2));
            arrayList.add(Unit.INSTANCE);
        }
        Object resultOrException = cancellableContinuationImpl.a();
        return resultOrException;
    }

    @Override
    public final Object markSeen(List messageIds, Continuation $completion) {
        if (messageIds.isEmpty()) {
            return new ApiErrorResult(ResultStatus.SUCCESS, null, null);
        }
        Te.m_2 cancellableContinuationImpl = new Te.m_2(N_2.c($completion));
        s_2 successCount = new s_2();
        Iterable<String> list = (Iterable<String>) messageIds;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String messageId : list) {
            // Adds the same seen tag that markUnseen removes, with kind 1 for its callbacks.
            Emarsys.getMessageInbox().addTag("seen", messageId, new TagCompletionCallback(successCount, messageIds, cancellableContinuationImpl, 1));
            arrayList.add(Unit.INSTANCE);
        }
        Object resultOrException = cancellableContinuationImpl.a();
        return resultOrException;
    }

    @Override
    public final Object fetchMessages2(Continuation $completion) {
        Te.m_2 cancellableContinuationImpl = new Te.m_2(N_2.c($completion));
        // DispatchLambda is built with 19 and the continuation, and the fetch result reaches the
        // caller only through that lambda.
        Emarsys.getMessageInbox().fetchMessages(new DispatchLambda(19, cancellableContinuationImpl));
        Object resultOrException = cancellableContinuationImpl.a();
        return resultOrException;
    }
}
