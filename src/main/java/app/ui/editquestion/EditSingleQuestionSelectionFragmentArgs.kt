/*
 * Reads the arguments for the single-selection question editor from a navigation Bundle into an
 * immutable NavArgs value. headline, question, options and placeholder are required: fromBundle
 * throws IllegalArgumentException at the first one that is missing or null. selected is optional
 * and ends up null whenever it is absent, which matches the constructor default used for direct
 * construction.
 */
package app.ui.editquestion

import android.os.Bundle
import androidx.navigation.NavArgs
import com.weldavik.app.model.view.SelectionItem

data class EditSingleQuestionSelectionFragmentArgs(
  val headline: String,
  val question: String,
  val options: Array<SelectionItem>,
  val placeholder: String,
  val selected: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditSingleQuestionSelectionFragmentArgs {
      // This lets the Bundle find the SelectionItem class when it recreates the options array.
      bundle.classLoader = EditSingleQuestionSelectionFragmentArgs::class.java.classLoader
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
      val __options : Array<SelectionItem>?
      if (bundle.containsKey("options")) {
        // Each element is cast to SelectionItem, so a foreign Parcelable throws
        // ClassCastException. An empty array passes the null check.
        __options = (bundle.getParcelableArray("options")?.map { it as SelectionItem }?.toTypedArray())
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      val __placeholder : String?
      if (bundle.containsKey("placeholder")) {
        __placeholder = bundle.getString("placeholder")
        if (__placeholder == null) {
          throw IllegalArgumentException("Argument \"placeholder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"placeholder\" is missing and does not have an android:defaultValue")
      }
      // Unlike the other fields, selected has no failure path: a missing key and a stored null
      // both give null.
      val __selected : String?
      if (bundle.containsKey("selected")) {
        __selected = bundle.getString("selected")
      } else {
        __selected = null
      }
      // The arguments are passed in declaration order, with selected last.
      return EditSingleQuestionSelectionFragmentArgs(__headline, __question, __options,
          __placeholder, __selected)
    }
  }
}
