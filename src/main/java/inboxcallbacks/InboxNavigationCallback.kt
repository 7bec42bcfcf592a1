package inboxcallbacks

/**
 * Marks InboxActivity as the host that the inbox screens navigate through: they cast their host to
 * InboxActivity and use its navigation controller.
 */
interface InboxNavigationCallback
