package app.happenings.detail

/**
 * Marks the host of the happenings lists (HappeningsActivity): a list casts its host to it on
 * attach, and on an item click casts it on to HappeningsActivity to navigate.
 */
interface FragmentCallback
