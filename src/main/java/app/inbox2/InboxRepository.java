package app.inbox2;

import java.util.List;

/**
 * Each operation takes its continuation as the last parameter.
 */
public interface InboxRepository {
    Object fetchMessages2(Te.f_2 continuation);

    Object getMessage(String str, Te.f_2 continuation);

    Object markDeleted(List list, Te.f_2 continuation);

    Object markSeen(List list, Te.f_2 continuation);

    Object markUnseen(List list, Te.f_2 continuation);
}
