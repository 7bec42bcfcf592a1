package com.tormera.ui_utils.enums

/** The side of a view that a margin is set on. */
enum class MarginDirection {
    MARGIN_START,
    MARGIN_TOP,
    MARGIN_END,
    MARGIN_BOTTOM,
}
