/*
 * Rebuilds the four navigation arguments of a multiple-choice question screen from a Bundle.
 * fromBundle reads the keys in declaration order and requires each one to be present and non-null.
 * It throws IllegalArgumentException at the first key that fails, so the keys after it are never
 * examined.
 */
package app.ui.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

data class QuestionMultipleChoiceFragmentArgs(
  val question: String,
  val multipleSelection: Boolean,
  val style: QuestionStyle,
  val options: Array<SelectionItem>
) : NavArgs {
   companion object {
      @JvmStatic
      fun fromBundle(__bundle__: Bundle): QuestionMultipleChoiceFragmentArgs {
         // The class loader is set before any read so that Parcelable and Serializable values such
         // as style and options can be unmarshalled with this app's classes.
         __bundle__.setClassLoader(QuestionMultipleChoiceFragmentArgs::class.java.classLoader)
         val __question : String?
         if (__bundle__.containsKey("question")) {
            __question = __bundle__.getString("question")
            if (__question == null) {
              throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
         }
         val __multipleSelection : Boolean
         // Presence is checked first because getBoolean returns false for a missing key, which
         // would otherwise hide an absent argument.
         if (__bundle__.containsKey("multipleSelection")) {
            __multipleSelection = __bundle__.getBoolean("multipleSelection")
         } else {
            throw IllegalArgumentException("Required argument \"multipleSelection\" is missing and does not have an android:defaultValue")
         }
         val __style : QuestionStyle?
         if (__bundle__.containsKey("style")) {
            // This test depends only on the QuestionStyle class, not on the stored value; if the
            // class is neither Parcelable nor Serializable, every call throws
            // UnsupportedOperationException here.
            if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java) ||
                Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
               __style = __bundle__.get("style") as QuestionStyle?
            } else {
              throw UnsupportedOperationException(QuestionStyle::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__style == null) {
              throw IllegalArgumentException("Argument \"style\" is marked as non-null but was passed a null value.")
            }
         } else {
            throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
         }
         val __options : Array<SelectionItem>
         if (__bundle__.containsKey("options")) {
            // Each element is cast to SelectionItem, so an array holding any other Parcelable
            // throws ClassCastException. A null array is rejected as a missing non-null value.
            @Suppress("UNCHECKED_CAST")
            __options =
                    __bundle__.getParcelableArray("options")?.map{ it as SelectionItem }?.toTypedArray() ?:
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
         } else {
            throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
         }
         return QuestionMultipleChoiceFragmentArgs(__question, __multipleSelection, __style, __options)
      }
   }
}
