/*
 * Reads the five arguments for the multiple-choice question editor out of a navigation Bundle and
 * holds them as one immutable NavArgs value. fromBundle checks the keys in declaration order and
 * throws IllegalArgumentException at the first one that is absent or holds null. The returned
 * object therefore always has every field set. A bundle missing both headline and style reports
 * only headline.
 */
package app.ui.editquestion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

data class EditSingleQuestionMultipleChoiceFragmentArgs(
  val headline: String,
  val question: String,
  val multipleSelection: Boolean,
  val style: QuestionStyle,
  val options: Array<SelectionItem>,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditSingleQuestionMultipleChoiceFragmentArgs {
      // The class loader is set before any read so the Bundle can recreate this app's types,
      // QuestionStyle and the SelectionItem parcelables, when it unparcels its contents.
      bundle.classLoader = EditSingleQuestionMultipleChoiceFragmentArgs::class.java.classLoader
      val __headline : String?
      if (bundle.containsKey("headline")) {
        __headline = bundle.getString("headline")
        if (__headline == null) {
          throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
      }
      val __question : String?
      if (bundle.containsKey("question")) {
        __question = bundle.getString("question")
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      // A Boolean cannot hold null, so only the key's presence is checked. Without the containsKey
      // test, getBoolean would quietly return false for a missing key.
      val __multipleSelection : Boolean
      if (bundle.containsKey("multipleSelection")) {
        __multipleSelection = bundle.getBoolean("multipleSelection")
      } else {
        throw IllegalArgumentException("Required argument \"multipleSelection\" is missing and does not have an android:defaultValue")
      }
      val __style : QuestionStyle?
      if (bundle.containsKey("style")) {
        // The check runs at runtime against QuestionStyle's class. Any Java enum passes it,
        // because enums are Serializable. A type that is neither Parcelable nor Serializable fails
        // with UnsupportedOperationException before anything is read.
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)
              || Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          // Casting to the nullable type lets a stored null through, to be rejected just below. A
          // stored value of some other type throws ClassCastException here.
          __style = bundle.get("style") as QuestionStyle?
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
      val __options : Array<SelectionItem>?
      if (bundle.containsKey("options")) {
        // getParcelableArray returns plain Parcelables, so each one is cast and copied into a new
        // SelectionItem array. An element of another type throws ClassCastException. A null array
        // leaves __options null, and an empty array is accepted.
        __options = (bundle.getParcelableArray("options")?.map { it as SelectionItem }?.toTypedArray())
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      // The constructor arguments follow the declared field order; the non-null checks above have
      // smart-cast the nullable locals.
      return EditSingleQuestionMultipleChoiceFragmentArgs(__headline, __question,
          __multipleSelection, __style, __options)
    }
  }
}
