/*
 * Carries the arguments of the single-selection edit screen: the question text, SelectionItem
 * options, a placeholder and an optional preselected value. toBundle and toSavedStateHandle write
 * them under fixed keys, and fromBundle and fromSavedStateHandle read the same keys back. Both
 * readers throw IllegalArgumentException when question, options or placeholder is absent or null.
 * selected is the only optional field: a missing key and a stored null both yield null. equals,
 * hashCode and toString treat the options array by content.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.view.SelectionItem

data class EditUnansweredQuestionSelectionFragmentArgs(
  val question: String,
  val options: Array<SelectionItem>,
  val placeholder: String,
  val selected: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("question", this.question)
    result.putParcelableArray("options", this.options)
    result.putString("placeholder", this.placeholder)
    // Written even when null, so the key is always present and a reader gets null from it either
    // way.
    result.putString("selected", this.selected)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("question", this.question)
    result.set("options", this.options)
    result.set("placeholder", this.placeholder)
    result.set("selected", this.selected)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditUnansweredQuestionSelectionFragmentArgs) return false
    if (question != other.question) return false
    // contentEquals makes equality follow the elements of options rather than the array instance.
    if (!options.contentEquals(other.options)) return false
    if (placeholder != other.placeholder) return false
    if (selected != other.selected) return false
    return true
  }

  override fun hashCode(): Int {
    var result = question.hashCode()
    result = 31 * result + options.contentHashCode()
    result = 31 * result + placeholder.hashCode()
    // selected may be null; Kotlin's hashCode on a nullable value returns 0 for null, so no null
    // check is needed.
    result = 31 * result + selected.hashCode()
    return result
  }

  override fun toString(): String {
    return "EditUnansweredQuestionSelectionFragmentArgs(question=$question, options=${options.contentToString()}, placeholder=$placeholder, selected=$selected)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditUnansweredQuestionSelectionFragmentArgs {
      // The class loader is set before reading, so the SelectionItem elements can be recreated
      // when the Bundle is unparceled.
      bundle.setClassLoader(EditUnansweredQuestionSelectionFragmentArgs::class.java.classLoader)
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
        // The safe calls turn a stored null into null, which is rejected just below; any element
        // that is not a SelectionItem fails the cast.
        __options = bundle.getParcelableArray("options")?.map { it as SelectionItem }?.toTypedArray()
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
      val __selected : String?
      if (bundle.containsKey("selected")) {
        __selected = bundle.getString("selected")
      } else {
        __selected = null
      }
      return EditUnansweredQuestionSelectionFragmentArgs(__question, __options, __placeholder,
          __selected)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditUnansweredQuestionSelectionFragmentArgs {
      val __question : String?
      if (savedStateHandle.contains("question")) {
        __question = savedStateHandle["question"]
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __options : Array<SelectionItem>?
      if (savedStateHandle.contains("options")) {
        // Read as a Parcelable array and cast per element into a new Array<SelectionItem>, as in
        // fromBundle.
        __options = savedStateHandle.get<Array<Parcelable>>("options")?.map { it as SelectionItem }?.toTypedArray()
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      val __placeholder : String?
      if (savedStateHandle.contains("placeholder")) {
        __placeholder = savedStateHandle["placeholder"]
        if (__placeholder == null) {
          throw IllegalArgumentException("Argument \"placeholder\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"placeholder\" is missing and does not have an android:defaultValue")
      }
      val __selected : String?
      if (savedStateHandle.contains("selected")) {
        // A stored null is accepted here, matching the nullable field.
        __selected = savedStateHandle["selected"]
      } else {
        __selected = null
      }
      return EditUnansweredQuestionSelectionFragmentArgs(__question, __options, __placeholder,
          __selected)
    }
  }
}
