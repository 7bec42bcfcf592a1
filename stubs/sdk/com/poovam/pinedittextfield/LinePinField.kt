// Stand-in for the PinEditTextField library's LinePinField (a UI widget that no registry serves):
// a plain text field for a fixed number of digits that tells its listener when all are entered.
package com.poovam.pinedittextfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class LinePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var numberOfFields = 6
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private var listener: OnTextCompleteListener? = null

    fun interface OnTextCompleteListener {
        /** Returns true to keep the keyboard open. */
        fun onTextComplete(enteredText: String): Boolean
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == numberOfFields) listener?.onTextComplete(s.toString())
            }
        })
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener?) {
        this.listener = listener
    }
}
