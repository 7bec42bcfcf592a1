/*
 * Rebuilds the navigation arguments of a single-selection question screen from a Bundle. The
 * question, options and placeholder keys must be present and non-null, and fromBundle throws
 * IllegalArgumentException at the first one that fails. The selected key is optional and comes
 * back as null when it is absent or holds null.
 */
package app.ui.question

import android.os.Bundle
import androidx.navigation.NavArgs
import com.weldavik.app.model.view.SelectionItem

data class QuestionSelectionFragmentArgs(
  val question: String,
  val options: Array<SelectionItem>,
  val placeholder: String,
  val selected: String?
) : NavArgs {
   companion object {
      @JvmStatic
      fun fromBundle(__bundle__: Bundle): QuestionSelectionFragmentArgs {
         // The class loader is set first so that the SelectionItem parcelables in options can be
         // unmarshalled.
         __bundle__.setClassLoader(QuestionSelectionFragmentArgs::class.java.classLoader)
         val __question : String?
         if (__bundle__.containsKey("question")) {
            __question = __bundle__.getString("question")
            if (__question == null) {
              throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
         }
         val __options : Array<SelectionItem>
         if (__bundle__.containsKey("options")) {
            // An element that is not a SelectionItem throws ClassCastException at the cast. A
            // stored null array is rejected as a missing non-null value.
            @Suppress("UNCHECKED_CAST")
            __options =
                    __bundle__.getParcelableArray("options")?.map{ it as SelectionItem }?.toTypedArray() ?:
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
         } else {
            throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
         }
         val __placeholder : String?
         if (__bundle__.containsKey("placeholder")) {
            __placeholder = __bundle__.getString("placeholder")
            if (__placeholder == null) {
              throw IllegalArgumentException("Argument \"placeholder\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"placeholder\" is missing and does not have an android:defaultValue")
         }
         // Unlike the other fields, no null check follows this read: a null stored under the key
         // passes straight through, so callers must handle a null selected.
         val __selected : String?
         if (__bundle__.containsKey("selected")) {
            __selected = __bundle__.getString("selected")
         } else {
            __selected = null
         }
         return QuestionSelectionFragmentArgs(__question, __options, __placeholder, __selected)
      }
   }
}
