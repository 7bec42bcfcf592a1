package units

/** Pixel arithmetic for DSTextView's drawable placement. */
object Units {
    /** The midpoint of a span of [px] pixels, as DSTextView's textMidY. */
    @JvmStatic
    fun scale(px: Int): Int = px / 2
}
