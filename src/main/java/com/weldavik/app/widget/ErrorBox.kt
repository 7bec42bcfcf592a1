/*
 * Layout that shows a message and hides itself whenever the text is null or empty. The message can
 * come from a string resource in XML or from the text property.
 */
package com.weldavik.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.ViewErrorBoxBinding
import org.koin.core.component.KoinComponent

/**
 * Error box component showing a text message
 */
class ErrorBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), KoinComponent {
    val binding = ViewErrorBoxBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String? = null
        set(value) {
            binding.messageText.text = value
            // The box shows only while it holds a message.
            visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
            field = value
        }

    companion object {
        /**
         * Zero for both defStyleAttr and defStyleRes means no default style is applied.
         */
        private const val DEFAULT_VALUE = 0
    }

    init {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ErrorBox, DEFAULT_VALUE, DEFAULT_VALUE
            )
            try {
                // The XML string goes straight to the label, bypassing the text setter. So the
                // text property stays null and visibility is left unchanged.
                val textId = ta.getResourceId(0, -1)
                if (textId != -1) {
                    binding.messageText.text = context.getString(textId)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading it throws.
                ta.recycle()
            }
        }
    }
}
