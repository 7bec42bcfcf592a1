/*
 * Extension functions and properties that style TextView content. fromHtml rewrites a few HTML tag
 * names so that ListTagHandler receives them as custom tags, configures that handler's shared
 * indentation settings and then renders the markup. The makeBolds, makeHighlights and makeLinks
 * functions copy the current text into a SpannableStringBuilder, attach spans where given
 * substrings occur and set the result back as spannable text. Each of these returns the same view,
 * so calls can be chained, but each one starts from the text that the previous call left behind.
 */
package com.tormera.ui_utils.extension

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.tormera.ui_utils.html.ListTagHandler
import com.tormera.ui_utils.html.OnLinkClickListener

import java.util.regex.Pattern

fun TextView.fromHtml(
    text: String?,
    withIndentationPrefix: Boolean = true,
    indentationExtraSpace : Int = (10).dp,
    indentationFixWidth : Int = (24).dp,
    imageGetter: Html.ImageGetter? = null,
    onLinkClick: ((link: String, target: String) -> Unit)? = null,
    setupTextBold: Boolean = false,
    lineSpacingExtra: Int = 0
) {
    // Null or blank input clears the view and skips all HTML handling.
    if (text.isNullOrBlank()) {
        this.text = ""
        return
    }
    // Rename the tags so that ListTagHandler receives them as custom tags
    var content = text.replace("<span", "<HighlightItem")
        .replace("</span>", "</HighlightItem>")
        .replace("<a", "<hrefItem")
        .replace("</a>", "</hrefItem>")
        .replace("<ul", "<unordered")
        .replace("</ul>", "</unordered>")
        .replace("<ol", "<ordered")
        .replace("</ol>", "</ordered>")
        .replace("<li", "<listItem")
        .replace("</li>", "</listItem>")

    // Strips every tab, carriage return and line feed, so line breaks in the source markup never
    // reach the parser.
    content = Pattern.compile("[\t\r\n]").matcher(content).replaceAll("")

    // These values are written on ListTagHandler itself, not on the instance built below, so they
    // must be set before Html.fromHtml runs.
    with(ListTagHandler){
        this.withIndentationPrefix = withIndentationPrefix
        this.indentationExtraSpace = indentationExtraSpace
        this.indentationFixWidth = indentationFixWidth
    }

    val tv = TypedValue()
    // For a color attribute, the resolved TypedValue.data holds the ARGB value, which is then
    // passed to the tag handler.
    context.theme.resolveAttribute(android.R.attr.colorPrimary, tv, true)
    val primaryColor = tv.data

    content = "$content<p></p>"

    val onLinkClickListener = object : OnLinkClickListener {
        override fun onLinkClicked(link: String, target: String) {
            onLinkClick?.invoke(link, target)
        }
    }

    // The custom tag handler is called for the renamed tags, and its clicks reach onLinkClick
    // through the listener above.
    this.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, imageGetter, ListTagHandler(onLinkClickListener, primaryColor))
    if (setupTextBold) setTypeface(typeface, Typeface.BOLD)
    // Passing the current multiplier keeps the existing proportional spacing and only adds the
    // extra pixels.
    if (lineSpacingExtra != 0) setLineSpacing(lineSpacingExtra.toFloat(), lineSpacingMultiplier)
    // Without a movement method, clickable spans in the rendered text would not respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

var TextView.textColor: Int
    get() = currentTextColor
    set(value) {
        setTextColor(value)
    }

var TextView.drawableTint: Int?
    get() = compoundDrawableTintList?.defaultColor
    set(value) {
        // A null value clears the tint, and any other value becomes a single-color tint list for
        // all states.
        TextViewCompat.setCompoundDrawableTintList(this, if(value == null) null else ColorStateList.valueOf(value))
    }

/**
 * compoundDrawables is ordered left, top, right, bottom, and each setter keeps the other three
 * drawables.
 */
var TextView.leftDrawable: Drawable?
    get() = if (compoundDrawables.isEmpty()) null else compoundDrawables[0]
    set(value) = setCompoundDrawablesWithIntrinsicBounds(value, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])

var TextView.rightDrawable: Drawable?
    get() = if (compoundDrawables.isEmpty()) null else compoundDrawables[2]
    set(value) = setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], value, compoundDrawables[3])

var TextView.typeFace: Int?
    get() = typeface.style
    set(value) {
        // The value is treated as a font resource ID, and 0 is ignored. Null clears the typeface.
        // Nothing is changed in layout-editor preview.
        if ((value == null || value != 0) && !this.isInEditMode) {
            typeface = value?.let { ResourcesCompat.getFont(context, it) }
        }
    }

/**
 * Despite the name, this applies an AbsoluteSizeSpan of the given size in dip to every occurrence
 * of each string.
 */
fun TextView.makeBolds(vararg textsToBold: Pair<String, Int>): TextView {
    val spanned = SpannableStringBuilder(text)
    textsToBold.forEach {
        try {
            val len = text.length
            val lenToBold = it.first.length
            if (lenToBold == 0) return@forEach
            var lastIndex = 0
            do {
                val start = text.indexOf(it.first, lastIndex)
                lastIndex = start + lenToBold
                // For "ab" in "ab ab" the spans cover 0..2 and 3..5. The next search returns -1,
                // so continue jumps to the while check and ends the loop.
                if (start < 0 || lastIndex > len) {
                    continue
                }
                spanned.setSpan(
                    AbsoluteSizeSpan(it.second, true),
                    start,
                    lastIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } while (start != -1)
        } catch (e: IndexOutOfBoundsException) {
            // Returning here is a non-local return from the inline forEach, so none of the spans
            // are applied, including spans from earlier pairs.
            return this
        }
    }
    setText(spanned, TextView.BufferType.SPANNABLE)
    return this
}

/**
 * Colors every occurrence of each string with the paired ARGB color, searching the same way as
 * makeBolds.
 */
fun TextView.makeHighlights(vararg textsToHighlight: Pair<String, Int>): TextView {
    val spanned = SpannableStringBuilder(text)
    textsToHighlight.forEach {
        try {
            val len = text.length
            val lenToHighlight = it.first.length
            if (lenToHighlight == 0) return@forEach
            var lastIndex = 0
            do {
                val start = text.indexOf(it.first, lastIndex)
                lastIndex = start + lenToHighlight
                if (start < 0 || lastIndex > len) continue
                spanned.setSpan(ForegroundColorSpan(it.second), start, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } while (start != -1)
        } catch (e: IndexOutOfBoundsException) {
            return this
        }
    }
    setText(spanned, TextView.BufferType.SPANNABLE)
    return this
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>): TextView {
    val spannableString = SpannableStringBuilder(text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                link.second.onClick(view)
            }
        }
        try {
            val lengthToLink = link.first.length
            // Matching ignores case and only marks the first occurrence. When nothing matches, -1
            // makes setSpan throw, and the catch skips that link.
            val startIndexOfLink = text.indexOf(link.first, 0, true)
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + lengthToLink,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            continue
        }
    }
    // Required for the ClickableSpan to receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)

    return this
}

fun TextView.makeUnderline(@ColorInt color: Int?) {
    // The paint flag underlines all text in the view, not a single span. A null color leaves the
    // current color unchanged.
    paint.isUnderlineText = true
    color?.let {
        setTextColor(it)
    }
}

fun TextView.makeBolds(vararg textsToBold: String): TextView {
    val spanned = SpannableStringBuilder(text)
    try {
        // With no strings, the text is returned unchanged and is not reset as spannable.
        if (textsToBold.isEmpty()) return this
        textsToBold.map {
            val len = text.length
            val lenToBold = it.length
            if (lenToBold == 0) return@map
            var lastIndex = 0
            do {
                val start = text.indexOf(it, lastIndex)
                lastIndex = start + lenToBold
                if (start < 0 || lastIndex > len) continue
                // StyleSpan(BOLD) is applied to each match, and the search resumes just after each
                // match.
                spanned.setSpan(StyleSpan(Typeface.BOLD), start, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } while (start != -1)
        }
    } catch (e: IndexOutOfBoundsException) {
        // The try surrounds the whole map, so one failure discards all bold spans.
        return this
    }
    setText(spanned, TextView.BufferType.SPANNABLE)
    return this
}
