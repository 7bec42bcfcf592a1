/*
 * Packs and unpacks the four navigation arguments of the multiple-choice edit screen: a question
 * text, a multiple-selection flag, a QuestionStyle and an array of SelectionItem options. A caller
 * builds an instance and turns it into a Bundle or a SavedStateHandle under fixed string keys, and
 * the receiving side rebuilds it with fromBundle or fromSavedStateHandle, which read the same
 * keys. All four arguments are required, so each reader throws IllegalArgumentException when a key
 * is absent or holds null. Equality, hashing and printing treat the options array by its elements
 * rather than by identity.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

/**
 * options is an array, so the data-class defaults would compare and hash it by reference; the
 * overrides below replace those defaults with content-based versions.
 */
data class EditUnansweredQuestionMultipleChoiceFragmentArgs(
  val question: String,
  val multipleSelection: Boolean,
  val style: QuestionStyle,
  val options: Array<SelectionItem>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("question", this.question)
    result.putBoolean("multipleSelection", this.multipleSelection)
    // QuestionStyle is checked for Parcelable first, then Serializable; if it is neither, the
    // Bundle cannot carry it, so the call throws instead of dropping the value. An enum class is
    // Serializable through java.lang.Enum, so it would take the second branch.
    if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.putParcelable("style", this.style as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.putSerializable("style", this.style as Serializable)
    } else {
      throw UnsupportedOperationException("${QuestionStyle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored as a Parcelable array; both readers rebuild an Array<SelectionItem> by casting each
    // element back.
    result.putParcelableArray("options", this.options)
    return result
  }

  /**
   * Uses the same keys and the same style check as toBundle, so fromSavedStateHandle can read the
   * result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("question", this.question)
    result.set("multipleSelection", this.multipleSelection)
    if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.set("style", this.style as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.set("style", this.style as Serializable)
    } else {
      throw UnsupportedOperationException("${QuestionStyle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("options", this.options)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditUnansweredQuestionMultipleChoiceFragmentArgs) return false
    if (question != other.question) return false
    if (multipleSelection != other.multipleSelection) return false
    if (style != other.style) return false
    // contentEquals compares options element by element, so two args built with equal but separate
    // arrays are equal.
    if (!options.contentEquals(other.options)) return false
    return true
  }

  /**
   * Combines the fields in the same order as equals, using the multiplier 31. The flag adds 1 or
   * 0, and contentHashCode makes equal arrays hash alike. Example: if the question hash is h and
   * the flag is true, the value after the second step is 31*h+1.
   */
  override fun hashCode(): Int {
    var result = question.hashCode()
    result = 31 * result + (if (multipleSelection) 1 else 0)
    result = 31 * result + style.hashCode()
    result = 31 * result + options.contentHashCode()
    return result
  }

  override fun toString(): String {
    // contentToString prints the option elements instead of the array's identity string.
    return "EditUnansweredQuestionMultipleChoiceFragmentArgs(question=$question, multipleSelection=$multipleSelection, style=$style, options=${options.contentToString()})"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditUnansweredQuestionMultipleChoiceFragmentArgs {
      // Sets the class loader before any read, so the Parcelable or Serializable values (style and
      // options) can be recreated as this app's classes when the Bundle is unparceled.
      bundle.setClassLoader(EditUnansweredQuestionMultipleChoiceFragmentArgs::class.java.classLoader)
      // Each argument follows the same pattern: an absent key throws, a present but null value
      // throws, and otherwise the value is kept.
      val __question : String?
      if (bundle.containsKey("question")) {
        __question = bundle.getString("question")
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __multipleSelection : Boolean
      if (bundle.containsKey("multipleSelection")) {
        // A Bundle boolean cannot be null, so only the presence of the key is checked.
        __multipleSelection = bundle.getBoolean("multipleSelection")
      } else {
        throw IllegalArgumentException("Required argument \"multipleSelection\" is missing and does not have an android:defaultValue")
      }
      val __style : QuestionStyle?
      if (bundle.containsKey("style")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          // bundle.get returns the stored object and the cast restores its type; a null value
          // passes the cast and is rejected just below.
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
        // The safe calls turn a stored null into null, which is rejected below; any element that
        // is not a SelectionItem makes the cast in map throw ClassCastException.
        __options = bundle.getParcelableArray("options")?.map { it as SelectionItem }?.toTypedArray()
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return EditUnansweredQuestionMultipleChoiceFragmentArgs(__question, __multipleSelection,
          __style, __options)
    }

    /**
     * Reads back what toSavedStateHandle wrote. Unlike fromBundle, the flag is read as a nullable
     * Boolean, because the handle can hold null under any key, so null is rejected explicitly.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditUnansweredQuestionMultipleChoiceFragmentArgs {
      val __question : String?
      if (savedStateHandle.contains("question")) {
        __question = savedStateHandle["question"]
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __multipleSelection : Boolean?
      if (savedStateHandle.contains("multipleSelection")) {
        __multipleSelection = savedStateHandle["multipleSelection"]
        if (__multipleSelection == null) {
          throw IllegalArgumentException("Argument \"multipleSelection\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"multipleSelection\" is missing and does not have an android:defaultValue")
      }
      val __style : QuestionStyle?
      if (savedStateHandle.contains("style")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          __style = savedStateHandle["style"]
        } else {
          throw UnsupportedOperationException(QuestionStyle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__style == null) {
          throw IllegalArgumentException("Argument \"style\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
      }
      val __options : Array<SelectionItem>?
      if (savedStateHandle.contains("options")) {
        // Read as a Parcelable array and cast per element into a new Array<SelectionItem>, the
        // same way as fromBundle.
        __options = savedStateHandle.get<Array<Parcelable>>("options")?.map { it as SelectionItem }?.toTypedArray()
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return EditUnansweredQuestionMultipleChoiceFragmentArgs(__question, __multipleSelection,
          __style, __options)
    }
  }
}
