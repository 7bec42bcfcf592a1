/*
 * Wraps a card (binding.card) and a shadow card inside a FrameLayout, and routes every child added
 * after inflation into binding.frame. Outside the layout editor, the shadow color comes from
 * ColorsProvider.element. The android:clickable attribute decides whether the card takes clicks.
 */
package com.weldavik.app.widget.base

import com.weldavik.app.databinding.ViewShadowLayoutBinding
import app.colors.ColorsProvider
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ShadowLayout(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0), KoinComponent {

    val binding: ViewShadowLayoutBinding

    var radius : Float
        get() = binding.card.radius
        set(value) {
            binding.card.radius = value
        }

    /**
     * Only the inner stroke gets this color, and the outer stroke is reset to fully transparent
     * each time. In the layout editor the value is only stored.
     */
    var shadowColor: Int = DEFAULT_SHADOW_COLOR
        set(value) {
            if (!isInEditMode) {
                binding.shadowCard.roundRectDrawable.apply {
                    innerStrokeColor = value
                    outerStrokeColor = DEFAULT_SHADOW_COLOR
                    invalidateSelf()
                }
            }
            field = value
        }

    private var contentContainer: FrameLayout? = null

    init {
        binding = ViewShadowLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Null while the binding inflates, so the binding's own views go through super.addView.
        // From here on, children declared in XML land in frame.
        if (contentContainer == null)
            contentContainer = binding.frame

        if(!isInEditMode) {
            val colorProvider: ColorsProvider by inject()
            shadowColor = colorProvider.element
        }

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.clickable),
                0,
                0
            )
            try {
                // The card is clickable and focusable unless the attribute is false.
                setCardClickable(typedArray.getBoolean(0, true))
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
        contentContainer?.addView(child, index, params) ?: super.addView(child, index, params)
    }

    companion object {
        private const val DEFAULT_SHADOW_COLOR = 0x00000000
    }

    fun setCardClickable(isClickable: Boolean) {
        binding.card.apply {
            isFocusable = isClickable
            binding.card.isClickable = isClickable
        }
    }

    fun getCardClickable() = binding.card.isClickable

    override fun getKoin(): Koin = GlobalContext.get()
}
