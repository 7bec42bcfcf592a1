/*
 * Declares the inbox operations as suspend-style calls: fetch all messages, get one by id, and
 * mark a list of messages deleted, seen or unseen.
 */
package app.inbox2;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface InboxRepository {
    Object fetchMessages2(Continuation continuation);

    Object getMessage(String messageId, Continuation continuation);

    Object markDeleted(List list, Continuation continuation);

    Object markSeen(List list, Continuation continuation);

    Object markUnseen(List list, Continuation continuation);
}
