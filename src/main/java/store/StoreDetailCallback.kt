package store

/**
 * Marks the host of StoreDetailFragment (StoreDetailActivity): the fragment casts its host to it
 * on attach, and casts it on to StoreDetailActivity to open a suggested store.
 */
interface StoreDetailCallback
