package extensions

import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.widget.base.EditText
import io.reactivex.rxjava3.core.Observable

/** The text of the design-system field's input as the user types, starting with what it holds. */
fun EditText.textChanges(): Observable<CharSequence> = binding.inputField.textChanges()
