/*
 * Gives IColorProvider color ints. Resource colors are resolved once from the given Context when
 * it is built, and fixed status and shadow colors are parsed from hex strings.
 */
package com.weldavik.app.provider

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat.getColor
import com.weldavik.app.R
import com.weldavik.app.provider.base.IColorProvider

class ColorProvider(context: Context) : IColorProvider {

    /**
     * Zero in ARGB is fully transparent black.
     */
    override val transparent: Int
        get() = 0
    override val white: Int
        get() = Color.WHITE
    override val black: Int
        get() = Color.BLACK

    /**
     * Read once at construction, so these follow the Context's configuration at that moment.
     */
    override val text = getColor(context, R.color.text)
    override val placeholder = getColor(context, R.color.input_placeholder)

    override val primary = getColor(context, R.color.colorPrimary)
    override val accent = getColor(context, R.color.colorAccent)

    override val background = getColor(context, R.color.background)
    override val backgroundDark = getColor(context, R.color.background_dark)

    /**
     * #RRGGBB strings carry no alpha, so these parse as fully opaque.
     */
    override val approvalStatusApproved = Color.parseColor("#30a838")
    override val approvalStatusPending = Color.parseColor("#f4b32c")
    override val approvalStatusRejected = Color.parseColor("#ca4745")

    /**
     * Alpha 0x1A is 26 of 255, about 10% opaque black.
     */
    override val shadowColor = Color.parseColor("#1A000000")
}
