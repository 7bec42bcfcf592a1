/*
 * Leading-margin span for list items. It reserves horizontal space and draws a bullet or number
 * label on the first line of its item. The mark type picks the behavior: links and highlights take
 * no margin, bullets take a fixed width, and prefixed numbers grow with depth. The extra space per
 * level comes from ListTagHandler's shared settings.
 */
package com.tormera.ui_utils.html

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import com.tormera.ui_utils.html.Mark.BulletListItem
import com.tormera.ui_utils.html.Mark.HighlightItem
import com.tormera.ui_utils.html.Mark.LinkItem
import com.tormera.ui_utils.html.Mark.NumberListItem

class TextLeadingMarginSpan(
    private val withPrefix: Boolean = false,
    private val marginWidth: Int,
    private val indentation: Int,
    private val string: String,
    private val mark: Mark,
): LeadingMarginSpan {

    /**
     * With a prefix, a numbered item at depth 2 with marginWidth 24 and extra space 10 reserves 24
     * + 2 × 10 = 44.
     */
    override fun getLeadingMargin(first: Boolean) = when(mark) {
        is LinkItem, is HighlightItem -> 0
        is BulletListItem -> marginWidth
        is NumberListItem -> if (withPrefix) marginWidth + indentation * ListTagHandler.indentationExtraSpace else marginWidth
    }


    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout
    ) {
        val spanStart = (text as Spanned).getSpanStart(this)
        // Draws only on the line where the span begins, so lines that wrap keep the margin but get
        // no second label.
        if (spanStart == start) {
            val indentSpace = when(mark) {
                // don't draw leading margin if it's link tag
                is LinkItem, is HighlightItem -> 0
                is BulletListItem, is NumberListItem -> {
                    // The x position is measured from the canvas origin, not from x or dir. With
                    // the same numbers at depth 2 and a prefix, it is 24 × 2 + (2 − 1) × 10 = 58,
                    // and depth 0 draws at 0.
                    val itemSpace = marginWidth * indentation
                    val indentationExtraSpace = if (withPrefix) {
                        val indentationLevel = maxOf((indentation - 1), 0)
                        indentationLevel * ListTagHandler.indentationExtraSpace
                    } else 0
                    itemSpace + indentationExtraSpace
                }
            }
            c.drawText(string, indentSpace.toFloat(), baseline.toFloat(), p)
        }
    }
}
