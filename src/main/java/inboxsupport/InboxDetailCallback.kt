package inboxsupport

/**
 * Marks the host of the inbox message detail (InboxActivity): the detail fragment casts its host to
 * it on attach.
 */
interface InboxDetailCallback
