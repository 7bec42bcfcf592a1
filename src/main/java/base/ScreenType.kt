package base

/** Window width classes: compact below 600dp, medium below 840dp, expanded from 840dp. */
enum class ScreenType {
    COMPACT, MEDIUM, EXPANDED;

    companion object {
        fun of(widthDp: Int): ScreenType = when {
            widthDp < 600 -> COMPACT
            widthDp < 840 -> MEDIUM
            else -> EXPANDED
        }
    }
}
