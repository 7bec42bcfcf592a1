package units

/**
 * Pixel arithmetic for the design-system views.
 */
object Units {
    /**
     * Half of a pixel height (integer division): the offset of its middle, which
     * DSTextView.setDrawableBoundsCentered takes as the text's middle.
     */
    @JvmStatic
    fun scale(height: Int): Int = height / 2
}
