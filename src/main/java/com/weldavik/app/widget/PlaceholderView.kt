/*
 * Placeholder frame with an image, title, body, action button and secondary button, filled from
 * XML attributes or properties. An empty body or button text hides that view, and a badge id of -1
 * is ignored. negativeButtonEnabled reports the value from the last setNegativeButtonEnabled call,
 * which also shows or hides the secondary button.
 */
package com.weldavik.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import org.koin.core.component.KoinComponent
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible

/**
 * Placeholder with graphics, texts and buttons
 */
class PlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), KoinComponent {

    val binding = FragmentPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Image resource displayed by the placeholder
     */
    var badgeId: Int = -1
        set(value) {
            // -1 leaves the current image and the stored id unchanged.
            if (value == -1) {
                return
            }
            val drawable = ContextCompat.getDrawable(context, value)
            binding.imageView.setImageDrawable(drawable)
            field = value
        }

    /**
     * Indicates whether or not negative button should be visible, Default is `true`
     */
    val negativeButtonEnabled: Boolean
        get() = negativeButtonState

    private var negativeButtonState: Boolean = true

    /**
     * Primary text label
     */
    var title: String
        set(value) = binding.descriptionText.setText(value)
        get() = binding.descriptionText.text.toString()

    /**
     * Text to put inside the view body
     */
    var body: String
        set(value) {
            // An empty value hides the view but keeps its old text. For example, after "Hi" and
            // then "", the getter still returns "Hi".
            if (value.isNotEmpty()) {
                binding.messageText.visible()
                binding.messageText.setText(value)
            } else {
                binding.messageText.gone()
            }
        }
        get() = binding.messageText.text.toString()


    /**
     * Title of the positive button
     */
    var positiveButtonText: String
        set(value) {
            // Same rule as body: an empty value hides the button but leaves its old label for the
            // getter.
            if (value.isNotEmpty()) {
                binding.actionButton.visible()
                binding.actionButton.setText(value)
            } else {
                binding.actionButton.gone()
            }
        }
        get() = binding.actionButton.text.toString()

    /**
     * Getter/Setter for the background color
     */
    var color: Int
        set(value) {
            binding.placeholderLayout.setBackgroundColor(value)
        }
        get() {
            // A null or non-color background reads as transparent.
            val colorDrawable =
                binding.placeholderLayout.background as? ColorDrawable? ?: return Color.TRANSPARENT
            return colorDrawable.color
        }

    init {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.PlaceholderView, 0, 0)
            try {
                // Properties are set through their setters, so empty strings hide the body and
                // action button, and -1 keeps the layout's image.
                badgeId = ta.getResourceId(1, -1)
                title = ta.getString(4) ?: ""
                body = ta.getString(2) ?: ""
                positiveButtonText = ta.getString(3) ?: ""
                setNegativeButtonEnabled(ta.getBoolean(5, true))
                // Falls back to the placeholder_background color resource when attribute 0 is
                // missing.
                color = ta.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.placeholder_background)
                )
                val negativeEnabled = ta.getBoolean(5, true)
                if (negativeEnabled) {
                    binding.secondaryButton.visible()
                } else {
                    binding.secondaryButton.gone()
                }
            } finally {
                ta.recycle()
            }
        }
    }

    fun setNegativeButtonEnabled(enabled: Boolean) {
        // The stored flag and the button's visibility are updated together, so the getter matches
        // what is shown.
        negativeButtonState = enabled
        if (enabled) {
            binding.secondaryButton.visible()
        } else {
            binding.secondaryButton.gone()
        }
    }
}
