package position

/**
 * Which column of a two-column list an item sits in; NONE until the list places it.
 */
enum class ItemPosition {
    NONE,
    LEFT,
    RIGHT
}
