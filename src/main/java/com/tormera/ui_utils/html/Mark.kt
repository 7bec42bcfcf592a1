/*
 * Zero-width marker spans that record where an item began; numbered items also carry their number.
 */
package com.tormera.ui_utils.html

sealed class Mark {
    // Simple Mark
    class BulletListItem : Mark()
    class NumberListItem(val number: Int) : Mark()
    // Complex Mark
    class LinkItem(val link: String, val target: String) : Mark()
    class HighlightItem : Mark()
}
