package listeners

import android.text.InputFilter
import android.view.ViewTreeObserver
import com.google.android.material.textfield.TextInputLayout
import com.weldavik.app.widget.MaskedEditTextLayout

/**
 * Once laid out, limits the masked input to its mask's length (a filled mask is the longest
 * text it takes), then stops listening.
 */
class MaxLengthListener(
    private val inputLayout: TextInputLayout,
    private val layout: MaskedEditTextLayout
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        inputLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (layout.mask.isNotEmpty()) {
            layout.binding.maskedInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(layout.mask.length))
        }
    }
}
