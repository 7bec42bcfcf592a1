/*
 * Turns custom tags found while Android's Html parser builds styled text into span appliers.
 * Highlight, link and list tags each push an applier onto a stack, mark where their text starts
 * with insert, and on closing call apply with a nesting level. List items push nothing of their
 * own; they reuse the list applier on top of the stack, so the stack size gives the list depth.
 * Numbering counters and per-level lists live in the companion and are shared by every instance,
 * and constructing a handler resets them, so numbering restarts whenever a new handler is made.
 */
package app.text.span

import android.text.Editable
import android.text.Html
import app.dispatch.TaggedAdapter
import com.tormera.ui_utils.extension.dpToPx
import org.xml.sax.XMLReader
import java.util.Stack

/**
 * listener goes only to link appliers; markerColor goes to link appliers and to highlight appliers
 * whose class attribute is marker.
 */
class HtmlTagHandler(private val listener : TaggedAdapter, private val markerColor: Int?) : Html.TagHandler {

    /**
     * Keeps track of all the rendered list tags in context of the entire [Spanned] document.
     */
    companion object {
        /**
         * Read when a list opens; a number string is built only while this is true, otherwise
         * NumberedApplier gets an empty string.
         */
        var numbered = false
        /**
         * Count of closed list items at stack depth 0, 1 and 2; each resets to 0 when a list at
         * its depth closes.
         */
        var firstLevelIndex = 0
        var secondLevelIndex = 0
        var thirdLevelIndex = 0
        /**
         * Sizes in pixels, worked out once when the companion is first used.
         */
        var indentWidth = 24.dpToPx().toInt()
        var bulletGap = 10.dpToPx().toInt()
        /**
         * Each list gains one entry when a list opens with one, two or three appliers already on
         * the stack; a non-empty list marks that depth as active when choosing the number format.
         */
        val level1Counts = arrayListOf<Int>()
        val level2Counts = arrayListOf<Int>()
        val level3Counts = arrayListOf<Int>()
        /**
         * Use reflection to get an HTML attribute
         */
        fun getAttribute(xmlReader: XMLReader, attribute: String): String {
            try {
                val fs = xmlReader.javaClass.getDeclaredField("theNewElement")
                fs.isAccessible = true
                val element = fs[xmlReader]

                val fa = element.javaClass.getDeclaredField("theAtts")
                fa.isAccessible = true
                val atts = fa[element]
                val fd = atts.javaClass.getDeclaredField("data")
                fd.isAccessible = true
                (fd[atts] as? Array<String>)?.let {
                    val flen = atts.javaClass.getDeclaredField("length")
                    flen.isAccessible = true
                    val len = flen[atts] as Int
                    // Attributes are stored as five consecutive entries: the name is at +1, the value at +4
                    for (i in 0 until len) if (attribute == it[i * 5 + 1]) return it[i * 5 + 4]
                } ?: return ""
            } catch (e: Exception) { }
            return ""
        }
    }

    /**
     * Open appliers, innermost on top; every opening tag except listItem pushes and every matching
     * close pops, so a close or a listItem with no applier on the stack makes peek or pop throw
     * EmptyStackException.
     */
    private val tagStack = Stack<SpanApplier>()

    init {
        level1Counts.clear()
        level2Counts.clear()
        level3Counts.clear()
        firstLevelIndex = 0
        secondLevelIndex = 0
        thirdLevelIndex = 0
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val tagStack = tagStack
        val markerColor = markerColor
        when (tag) {
            "HighlightItem" -> {
                when (opening) {
                    true -> {
                        // A missing class attribute yields an empty string here, so such
                        // highlights get a null color.
                        if (getAttribute(xmlReader, "class") == "marker") {
                            tagStack.push(ColorMarkerApplier(markerColor))
                        } else {
                            tagStack.push(ColorMarkerApplier(null))
                        }

                        // Mark the start here; the span is applied when the tag closes.
                        tagStack.peek().insert(output)
                    }

                    false -> {
                        // Highlights and links are applied at level 0 whatever list they sit in.
                        tagStack.peek().apply(output, 0)
                        tagStack.pop()
                    }
                }
            }

            "hrefItem" -> {
                when (opening) {
                    true -> {
                        // A missing href or target comes through as an empty string.
                        val url = getAttribute(xmlReader, "href")
                        val linkType = getAttribute(xmlReader, "target")
                        tagStack.push(LinkApplier(url, linkType, markerColor, listener))

                        // Mark the start here; the span is applied when the tag closes.
                        tagStack.peek().insert(output)
                    }

                    false -> {
                        tagStack.peek().apply(output, 0)
                        tagStack.pop()
                    }
                }
            }

            "ordered", "unordered" -> {
                val level3Counts = level3Counts
                val level2Counts = level2Counts
                val level1Counts = level1Counts
                when (opening) {
                    true -> {
                        // The size is read before this list's applier is pushed: an outermost list
                        // sees 0 and adds nothing, a list nested one deep sees 1, and so on.
                        when (tagStack.size) {
                            1 -> level1Counts.add(tagStack.size)
                            2 -> level2Counts.add(level1Counts.size)
                            3 -> level3Counts.add(level2Counts.size)
                        }

                        // Set numbered string
                        val level1Index = "${firstLevelIndex + 1}."
                        val level2Index = "${firstLevelIndex + 1}.${secondLevelIndex + 1}."
                        val level3Index = "${firstLevelIndex + 1}.${secondLevelIndex + 1}.${thirdLevelIndex + 1}."

                        var number = ""
                        if (numbered) {
                            // The deepest non-empty count list picks the format; a list opened
                            // inside a top-level list adds to level1Counts only, so it gets
                            // level1Index.
                            if (level3Counts.isNotEmpty()) {
                                number += level3Index
                            } else if (level2Counts.isNotEmpty()) {
                                number += level2Index
                            } else if (level1Counts.isNotEmpty()) {
                                number += level1Index
                            }
                        }
                        if (tag == "unordered") {
                            tagStack.push(BulletApplier())
                        } else if (tag == "ordered") {
                            // The number is fixed here, at the list's opening, before any of its
                            // items close.
                            tagStack.push(NumberedApplier(number))
                        }
                    }

                    false -> {
                        // Size minus one, taken before the pop, is this list's depth: closing the
                        // outermost list resets firstLevelIndex, closing a once-nested list resets
                        // secondLevelIndex and clears level1Counts, and so on down.
                        when (tagStack.size - 1) {
                            0 -> {
                                firstLevelIndex = 0
                            }
                            1 -> {
                                secondLevelIndex = 0
                                level1Counts.clear()
                            }
                            2 -> {
                                thirdLevelIndex = 0
                                level2Counts.clear()
                            }
                            3 -> {
                                level3Counts.clear()
                            }
                        }
                        tagStack.pop()
                    }
                }
            }

            "listItem" -> {
                when (opening) {
                    // Needs a list applier on top of the stack; outside any list, peek throws.
                    true -> {
                        // Mark the start here; the span is applied when the tag closes.
                        tagStack.peek().insert(output)
                    }

                    false -> {
                        // Depth of the enclosing list: 0 inside an outermost list.
                        val currentLevel = tagStack.size - 1
                        when (currentLevel) {
                            // Counters rise only when an item closes, so a list nested in the
                            // third top-level item opens while firstLevelIndex is still 2 and gets
                            // "3.".
                            0 -> firstLevelIndex++
                            1 -> secondLevelIndex++
                            2 -> thirdLevelIndex++
                        }
                        // Passes the depth to the list's applier, which stays on the stack to
                        // serve the list's remaining items.
                        tagStack.peek().apply(output, currentLevel)
                    }
                }
            }
        }
    }
}
