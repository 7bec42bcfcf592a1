package com.tormera.ui_utils.widget

import com.google.android.material.resources.MaterialResources
import localization.ResourceProvider
import utils.DimenUtils
import com.weldavik.app.extension.drawableStart
import units.Units

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.tormera.ui_utils.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A styled text view supporting localized text, line height taken from a style, and centred compound drawables.
 *
 * Extends [AppCompatTextView] with the following features:
 *
 * **Localised text via XML attribute:** Accepts a string resource given in XML. When set, the
 * string is resolved through the injected [ResourceProvider] and the view listens for locale changes.
 *
 * **Themed line height:** Reads the line height from the style referenced in XML or passed to
 * [setTextAppearance].
 *
 * **Centred compound drawables:** When the TextView has multiple lines, the start and end
 * drawables are vertically centred rather than top-aligned.
 *
 * @property textId The string resource ID currently applied, or `null` if none.
 * @property textArgs Format arguments applied when [textId] is set.
 */
open class DSTextView : AppCompatTextView, KoinComponent {

    var textId: Int? = null
        set(textId) {
            // Null and the missing-attribute marker -1 are stored without touching the text. The
            // current textArgs are used, so set them before the id.
            if (textId != null && textId != -1) {
                setText(
                    DimenUtils.getString(
                        getContext(),
                        localeManager.getLocale(),
                        textId,
                        textArgs
                    )
                )
            }
            // Stored after the text is set; the field keeps whatever was passed, including -1.
            field = textId
        }

    var textArgs: Array<out Any?> = arrayOf()

    private val localeManager: ResourceProvider by inject()

    private var localeDisposable: Disposable? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        if (!isInEditMode) {
            if (attrs != null) {
                val themedAttrs = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.DSTextView, 0, 0
                )
                try {
                    // The setter resolves the text once; setTextResource then stores the same id
                    // again and resets textArgs to empty.
                    textId = themedAttrs.getResourceId(0, -1)
                    setTextResource(this, textId ?: -1)
                } finally {
                    themedAttrs.recycle()
                }
                subscribeToLocale()
            }
            val theme = context.getTheme()
            // Runs with or without attrs, so a line height from the style also applies to views
            // created in code.
            val typedArray = theme.obtainStyledAttributes(attrs, R.styleable.DSTextViewStyle, 0, 0)
            val styleResId = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            applyLineHeightFromStyle(theme, styleResId)
        }
    }

    private fun subscribeToLocale() {
        // Re-applying the id resolves the text again for the new locale.
        localeDisposable = localeManager.getLocaleObservers()?.subscribe(
            { textId = textId }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (localeDisposable?.isDisposed == true) subscribeToLocale()
    }

    override fun onDetachedFromWindow() {
        localeDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Takes the first non-negative value from index 1, then index 2, of the line-height styleable.
     * If neither gives one, the current line height is kept.
     */
    fun applyLineHeightFromStyle(theme: Resources.Theme, styleId: Int) {
        val ta = theme.obtainStyledAttributes(styleId, R.styleable.DSTextViewLineHeight)
        val idxLineHeight = 1
        val idxLineSpacingExtra = 2
        val attrIndices = intArrayOf(idxLineHeight, idxLineSpacingExtra)
        var height = -1
        for (i in attrIndices) {
            // Index 2 is only read when index 1 gave a negative value.
            if (height >= 0) break
            height = MaterialResources.getDimensionPixelSize(context, ta, i, -1)
        }
        ta.recycle()
        if (height >= 0) {
            setLineHeight(height)
        }
    }

    /**
     * Does nothing for -1. Otherwise the setter resolves the text with the previous args before
     * the new ones are stored, and setText below resolves it again with the new args.
     */
    fun setTextResource(view: TextView, textId: Int, vararg args: Any?) {
        if (textId != -1) {
            this.textId = textId
            this.textArgs = args
            view.setText(
                DimenUtils.getString(
                    view.getContext(),
                    localeManager.getLocale(),
                    textId,
                    args
                )
            )
        }
    }

    fun setDrawableBoundsCentered(drawable: Drawable, canvas: Canvas?) {
        val fm = getPaint().getFontMetricsInt()
        val bounds = Rect()
        getPaint().getTextBounds(getText().toString(), 0, length(), bounds)
        val textMidY = Units.scale(bounds.top - fm.top)
        val drawableHeight = drawable.intrinsicHeight
        // Without a canvas the height counts as 0.
        val canvasHeight = if (canvas != null) canvas.getHeight() else 0
        // Each term uses integer division. With a canvas of 200, a drawable of 24, textMidY 10,
        // both paddings 8 and a line height of 40: 88 - 10 - 4 - 4 - 10 = 60, giving bounds from
        // -60 to -36.
        val destOffsetY =
            (canvasHeight - drawableHeight) / 2 - textMidY -
                    getPaddingTop() / 2 -
                    getPaddingBottom() / 2 -
                    getLineHeight() / 4
        drawable.setBounds(
            0, -destOffsetY,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight - destOffsetY
        )
    }

    /**
     * Final, so subclasses can't skip the bounds adjustment. Bounds are set before super.onDraw so
     * this frame draws with them.
     */
    final override fun onDraw(canvas: Canvas) {
        // Empty text leaves the drawables with their current bounds.
        if (!TextUtils.isEmpty(getText())) {
            // Index 0 is the left drawable and index 2 the right one.
            val startDrawable = getCompoundDrawables()[0]
            if (startDrawable != null) {
                if (getLineCount() == 1) {
                    startDrawable.setBounds(
                        0,
                        0,
                        startDrawable.intrinsicWidth,
                        startDrawable.intrinsicHeight
                    )
                } else {
                    setDrawableBoundsCentered(startDrawable, canvas)
                }
            }
            val endDrawable = getCompoundDrawables()[2]
            if (endDrawable != null) {
                if (getLineCount() == 1) {
                    endDrawable.setBounds(
                        0,
                        0,
                        endDrawable.intrinsicWidth,
                        endDrawable.intrinsicHeight
                    )
                } else {
                    setDrawableBoundsCentered(endDrawable, canvas)
                }
            }
        }
        super.onDraw(canvas)
    }

    override fun setTextAppearance(resid: Int) {
        // The style's other attributes are applied first, then its line height overrides the
        // result.
        super.setTextAppearance(resid)
        applyLineHeightFromStyle(getContext().getTheme(), resid)
    }
}
