/*
 * Turns custom tags met while Android's Html parses markup into styled spans on the output
 * Editable. An opening tag pushes a ListTag onto a stack, and its openItem drops a zero-width Mark
 * at the end of the text. The closing tag finds the latest Mark of that type, removes it and sets
 * a link, color or TextLeadingMarginSpan over the text written since. List nesting is tracked in
 * counters held in the companion object, so all handlers share them and each new handler resets
 * them.
 */
package com.tormera.ui_utils.html

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.html.Mark.BulletListItem
import com.tormera.ui_utils.html.Mark.HighlightItem
import com.tormera.ui_utils.html.Mark.LinkItem
import com.tormera.ui_utils.html.Mark.NumberListItem
import java.util.Stack
import org.xml.sax.XMLReader

/**
 * color is applied only to HighlightItem tags whose class attribute is "marker".
 */
class ListTagHandler(
    private val onLinkClickListener: OnLinkClickListener? = null,
    private val color: Int? = null

) : Html.TagHandler {

    companion object {

        /**
         * Counts the list items closed so far at each depth: orderIndex for the top-level list,
         * then layer1Index, layer2Index and layer3Index for deeper lists. Each count is zeroed
         * when its list closes.
         */
        var orderIndex = 0
        var layer1Index = 0
        var layer2Index = 0
        var layer3Index = 0

        /**
         * Only their emptiness is read: a non-empty list means a list at that depth is open and
         * decides how long the ordered prefix gets.
         */
        val layer1 = ArrayList<Int>()
        val layer2 = ArrayList<Int>()
        val layer3 = ArrayList<Int>()

        /**
         * Keeps each list item on its own line without adding a blank line when the text already
         * ends in a newline or is empty.
         */
        private fun appendNewLine(text: Editable) {
            val length = text.length
            if (length > 0 && text.last() != '\n') {
                text.append("\n")
            }
        }

        /**
         * Takes the last span of type T that getSpans returns, and callers treat it as the
         * innermost open item.
         */
        private inline fun <reified T : Mark> getLast(text: Spanned): T? {
            val spans = text.getSpans(0, text.length, T::class.java)
            return spans.lastOrNull()
        }

        /**
         * Reads the mark's start before removing it. An item with no text gets no style span, but
         * its mark is still removed.
         */
        private fun setSpanFromMark(text: Spannable, mark: Mark, styleSpan: Any) {
            val start = text.getSpanStart(mark)
            text.removeSpan(mark)
            val end = text.length

            if (start != end) {
                text.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * SPAN_MARK_MARK keeps the zero-width mark where the item began while later text is
         * appended after it.
         */
        private fun start(text: Spannable, mark: Mark) {
            val len = text.length
            text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK)
        }

        /**
         * These are global settings that TextLeadingMarginSpan also reads. withIndentationPrefix
         * switches on prefixes such as "2.1." for nested ordered lists.
         */
        var withIndentationPrefix = false
        var indentationExtraSpace = 10.dp
        var indentationFixWidth = 24.dp
    }

    /**
     * Holds the handler for each open tag. Closing tags call peek and then pop, so they rely on
     * tags being closed in the order they were opened.
     */
    private val lists = Stack<ListTag>()

    /**
     * Clears the shared counters so numbering from an earlier parse does not carry into this one.
     */
    init {
        layer1.clear()
        layer2.clear()
        layer3.clear()
        orderIndex = 0
        layer1Index = 0
        layer2Index = 0
        layer3Index = 0
    }

    // Reads an attribute of the element currently being parsed through the parser's private fields
    @Suppress("PrivateApi")
    @SuppressLint("DiscouragedPrivateApi")
    private fun getAttr(xmlReader: XMLReader, attr: String): String {
        try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField.get(xmlReader)

            val attsField = element?.javaClass?.getDeclaredField("theAtts")
            attsField?.isAccessible = true
            val atts = attsField?.get(element)

            val dataField = atts?.javaClass?.getDeclaredField("data")
            dataField?.isAccessible = true
            val data = dataField?.get(atts) as? Array<String> ?: return ""

            val lengthField = atts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val length = lengthField.get(atts) as Int

            // Attributes are stored five entries apart, with the name at offset 1 and the value at
            // offset 4. For example, the second attribute has its name at data[6] and its value at
            // data[9].
            for (index in 0 until length) {
                if (attr == data[index * 5 + 1]) {
                    return data[index * 5 + 4]
                }
            }
        } catch (_: Exception) { }
        // Returns "" when the attribute is missing or any reflective lookup fails.
        return ""
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {

        when (tag) {
            LINK_TAG -> {
                if (opening) {
                    val link = getAttr(xmlReader,"href")
                    val target = getAttr(xmlReader,"target")

                    // The link text is not known until the closing tag, so only href and target
                    // are stored now.
                    lists.push(Link(link, target, onLinkClickListener))
                    lists.peek().openItem(output)

                } else {
                    lists.peek().closeItem(output, 0)
                    lists.pop()
                }
            }
            SPAN_TAG -> {
                if (opening) {
                    val className = getAttr(xmlReader,"class")
                    // Spans with any other class still get a Highlight, but it has no color, so
                    // closing it only removes the mark.
                    if (className == "marker") lists.push(Highlight(color))
                    else lists.push(Highlight())
                    lists.peek().openItem(output)

                } else {
                    lists.peek().closeItem(output, 0)
                    lists.pop()
                }
            }
            OL_TAG, UL_TAG -> {
                if (opening) {
                    // The stack size is the list depth when this list opens. An outermost list
                    // (size 0) records nothing, and a list nested once adds to layer1.
                    when (lists.size) {
                        1 -> layer1.add(lists.size)
                        2 -> layer2.add(layer1.size)
                        3 -> layer3.add(layer2.size)
                    }
                    var indentationPrefix = ""
                    if (withIndentationPrefix) {
                        // Example: an ordered list nested inside the third item of the top list
                        // sees orderIndex 2, because two items have closed, and a non-empty
                        // layer1. That gives the prefix "3.", so its items read "3.1", "3.2".
                        indentationPrefix = when {
                            layer3.isNotEmpty() -> "${orderIndex+1}.${layer1Index+1}.${layer2Index+1}."
                            layer2.isNotEmpty() -> "${orderIndex+1}.${layer1Index+1}."
                            layer1.isNotEmpty() -> "${orderIndex+1}."
                            else -> ""
                        }
                    }

                    if (tag == UL_TAG) lists.push(UnorderedList())
                    else if (tag == OL_TAG) lists.push(OrderedList(indentationPrefix))
                }
                else {
                    val listIndex = lists.size - 1 // lists.stack start 1 from root
                    // Closing a list resets only the counter and flag for its own depth, so a
                    // sibling list at that depth numbers its prefix from the start again.
                    when (listIndex) {
                        3 -> { layer3Index = 0; layer3.clear() }
                        2 -> { layer2Index = 0; layer2.clear() }
                        1 -> { layer1Index = 0; layer1.clear() }
                        0 -> { orderIndex = 0 }
                    }
                    lists.pop()
                }
            }
            LI_TAG -> {
                if (opening) {
                    lists.peek().openItem(output)
                } else {
                    val listIndex = lists.size - 1 // lists.stack start 1 from root
                    // The counter goes up before closeItem, and listIndex is also passed on as the
                    // indentation depth: 0 for items of the outermost list.
                    when (listIndex) {
                        3 -> { layer3Index++ }
                        2 -> { layer2Index++ }
                        1 -> { layer1Index++ }
                        0 -> { orderIndex++ }
                    }
                    lists.peek().closeItem(output, listIndex)
                }
            }
        }
    }

    interface ListTag {
        fun openItem(text: Editable)
        fun closeItem(text: Editable, indentation: Int)
    }

    class Highlight(val color: Int? = null) : ListTag {

        override fun openItem(text: Editable) = start(text, HighlightItem())

        override fun closeItem(text: Editable, indentation: Int) {

            val lastMark = text.getSpans(0, text.length, HighlightItem::class.java).lastOrNull()
            val start = text.getSpanStart(lastMark)
            val end = text.length

            // The guards skip the case where no mark has a position or the item is empty. In that
            // case the mark stays and no color is applied.
            if (start >= 0 && start != end && start <= end) {
                text.removeSpan(lastMark)
                if (color != null) {
                    text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    class Link(val link: String, val target: String, val listener: OnLinkClickListener? = null) : ListTag {

        override fun openItem(text: Editable) = start(text, LinkItem(link, target))

        override fun closeItem(text: Editable, indentation: Int) {
            val lastMark = text.getSpans(0, text.length, LinkItem::class.java).lastOrNull()
            val start = text.getSpanStart(lastMark)
            val end = text.length

            if (start >= 0 && start != end && start <= end) {
                // URLSpan takes the visible text as its URL. onClick is overridden, so a click
                // reports the mark's href and target to the listener and does nothing when there
                // is no listener.
                val url = text.subSequence(start, end).toString()
                text.removeSpan(lastMark)

                val urlSpan = object : URLSpan(url) {
                    override fun onClick(widget: View) {
                        listener?.let { listener ->
                            lastMark?.let {
                                listener.onLinkClicked(it.link, it.target)
                            }
                        }
                    }
                }

                text.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    class UnorderedList : ListTag {

        override fun openItem(text: Editable) {
            appendNewLine(text)
            start(text, BulletListItem())
        }

        override fun closeItem(text: Editable, indentation: Int) {
            // Ending on a newline makes the bullet span cover whole lines, so the leading margin
            // applies to the item's paragraph.
            appendNewLine(text)
            val lastMark = getLast<BulletListItem>(text)
            lastMark?.let {
                val bullet = TextLeadingMarginSpan(marginWidth = indentationFixWidth, indentation = indentation, string = "•", mark = it)
                setSpanFromMark(text, it, bullet)
            }
        }
    }

    class OrderedList(private val prefix: String) : ListTag {

        /**
         * Each list instance numbers its items 1, 2, 3 in the order openItem runs, whatever the
         * nesting depth.
         */
        var index = 1

        override fun openItem(text: Editable) {
            appendNewLine(text)
            start(text, NumberListItem(index))
            index++
        }

        override fun closeItem(text: Editable, indentation: Int) {
            appendNewLine(text)
            val last = getLast<NumberListItem>(text)
            last?.let {
                // Without a prefix, item 2 reads "2.". With the prefix "3." it reads "3.2", with
                // no trailing dot.
                val span = TextLeadingMarginSpan(
                    withPrefix = prefix.isNotEmpty(),
                    marginWidth = indentationFixWidth,
                    indentation = indentation,
                    string = if (prefix.isNotEmpty()) "$prefix${last.number}" else "${last.number}.",
                    mark = last
                )
                setSpanFromMark(text, it, span)
            }
        }
    }
}
