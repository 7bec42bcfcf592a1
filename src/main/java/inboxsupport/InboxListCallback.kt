package inboxsupport

/**
 * Marks the host of the inbox lists (InboxActivity): a list fragment casts its host to it on attach.
 */
interface InboxListCallback
