/*
 * EditText variant whose field takes decimal numbers and formats them through one
 * CurrencyTextWatcher. The focusChanges stream emits the current focus as soon as it is
 * subscribed, so the watcher is attached right away.
 */
package com.weldavik.app.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.weldavik.app.widget.base.EditText
import com.jakewharton.rxbinding4.view.focusChanges
import app.ui.progress.CurrencyTextWatcher

class CurrencyEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : EditText(context, attrs, 0) {
    override fun observeText() {
        val currencyTextWatcher = CurrencyTextWatcher(binding.inputField)
        binding.inputField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.inputField.focusChanges()
            .subscribe {
                // Removing before adding keeps the same watcher attached only once across repeated
                // focus events.
                binding.inputField.removeTextChangedListener(currencyTextWatcher)
                binding.inputField.addTextChangedListener(currencyTextWatcher)
            }
    }
}
