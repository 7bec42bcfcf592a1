package com.weldavik.app.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.core.view.doOnPreDraw
import com.weldavik.app.R

/**
 * An input that lays typed characters into a mask: each '#' of the mask takes one typed character
 * (one of the allowed characters, when they are set), and the mask's other characters are filled
 * in between. getRawText gives the typed characters alone. MaskedEditTextLayout sets the mask and
 * the allowed characters.
 */
class LPMaskedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    private var mask: String = ""
    private var allowedChars: String = ""
    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (formatting || mask.isEmpty()) return
                formatting = true
                val masked = applyMask(rawOf(s.toString()))
                if (masked != s.toString()) s.replace(0, s.length, masked)
                formatting = false
            }
        })
    }

    fun setMask(mask: String) {
        this.mask = mask
        setText(applyMask(rawOf(text?.toString() ?: "")))
    }

    /**
     * In a labelled TextInputLayout the hint shows as the layout's label only, not a second time inside the input
     * (a screen may set both once the input is attached: it is cleared before the first draw).
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        doOnPreDraw { if ((parent?.parent as? TextInputLayout)?.run { isHintEnabled && !hint.isNullOrEmpty() } == true) hint = null }
    }

    fun setAllowedChars(chars: String) {
        allowedChars = chars
    }

    fun getRawText(): String = if (mask.isEmpty()) text?.toString() ?: "" else rawOf(text?.toString() ?: "")

    /** The typed characters: the allowed ones when they are set, else all but the mask's own. */
    private fun rawOf(shown: String): String {
        val literals = mask.filter { it != PLACE }.toSet()
        return shown.filter { c -> if (allowedChars.isNotEmpty()) c in allowedChars else c !in literals }
    }

    private fun applyMask(raw: String): String {
        val out = StringBuilder()
        var next = 0
        for (m in mask) {
            if (next >= raw.length) break
            if (m == PLACE) out.append(raw[next++]) else out.append(m)
        }
        return out.toString()
    }

    private companion object {
        const val PLACE = '#'
    }
}
