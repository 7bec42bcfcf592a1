/*
 * A bottom navigation button whose label, icon, background color and tint read and write straight
 * through to an inflated layout. XML attributes, when present, are applied in init through the
 * same property setters, so code and XML share one path.
 */
package com.weldavik.app.widget.base.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.BottomNavigationButtonBinding
import viewutils.ViewBackgrounds

class BottomNavigationItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * attachToRoot true adds the layout's views into this view. It is initialized before init
     * runs, which the setters called from init rely on.
     */
    val binding = BottomNavigationButtonBinding
        .inflate(LayoutInflater.from(context), this, true)

    var background: Int?
        get() {
            val background = binding.itemButton.background
            // Only a plain ColorDrawable yields a color; a shape or ripple background reads as
            // null.
            return if (background is ColorDrawable) background.color else null
        }
        set(value) {
            ViewBackgrounds.setBackgroundColor(binding.itemButton, value)
        }

    var label: String
        get() = binding.itemLabel.text.toString()
        set(value) {
            binding.itemLabel.text = value
        }

    var icon: Drawable?
        get() = binding.itemIcon.drawable
        set(value) {
            binding.itemIcon.setImageDrawable(value)
        }

    var tint: Int
        get() = binding.itemLabel.currentTextColor
        set(value) {
            binding.itemLabel.setTextColor(value)
            binding.itemIcon.imageTintList = ColorStateList.valueOf(value)
        }

    init {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.BottomNavigationItem, 0, 0).apply {
                try {
                    // Indices are positions in R.styleable.BottomNavigationItem: 2 is label, 1
                    // icon, 0 background and 3 tint. A result of -1 means the attribute is absent,
                    // so the default stays.
                    getResourceId(2, -1).let {
                        if (it != -1) this@BottomNavigationItem.label = context.getString(it)
                    }

                    getResourceId(1, -1).let {
                        if (it != -1) this@BottomNavigationItem.icon = AppCompatResources.getDrawable(context, it)
                    }

                    getResourceId(0, -1).let {
                        if (it != -1) this@BottomNavigationItem.background = context.getColor(it)
                    }

                    getResourceId(3, -1).let {
                        if (it != -1) this@BottomNavigationItem.tint = context.getColor(it)
                    }
                } finally {
                    // Placed in finally so the TypedArray is recycled even if a resource lookup
                    // throws.
                    recycle()
                }
            }
        }
    }
}
