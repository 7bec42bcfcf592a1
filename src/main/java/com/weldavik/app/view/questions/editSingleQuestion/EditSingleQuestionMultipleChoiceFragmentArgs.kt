/*
 * Holds the five arguments a multiple-choice question screen needs and moves them through a Bundle
 * or a SavedStateHandle, using the field names as keys. The arguments are a headline, the question
 * text, a multiple-selection flag, a QuestionStyle and an array of SelectionItem options. The
 * to-methods write every field, and the companion factories read them back in the same order. The
 * factories throw IllegalArgumentException at the first missing or null value. The style is stored
 * as Parcelable or Serializable depending on which interface QuestionStyle implements, checked by
 * reflection on each call, and the readers accept either form.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

/**
 * Because options is an Array, the data-class equals and hashCode compare it by reference, so two
 * instances with equal option contents are equal only if they share the same array.
 */
data class EditSingleQuestionMultipleChoiceFragmentArgs(
  val headline: String,
  val question: String,
  val multipleSelection: Boolean,
  val style: QuestionStyle,
  val options: Array<SelectionItem>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("headline", this.headline)
    result.putString("question", this.question)
    result.putBoolean("multipleSelection", this.multipleSelection)
    // The first matching interface wins, so Parcelable is used if QuestionStyle implements both;
    // if QuestionStyle is an enum, it is Serializable by the language and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.putParcelable("style", this.style as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.putSerializable("style", this.style as Serializable)
    } else {
      // This is reached only if QuestionStyle implements neither interface, and then every call
      // throws before options is written.
      throw UnsupportedOperationException(QuestionStyle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array is stored as it is; fromBundle gets it back typed as Array<Parcelable> and has to
    // rebuild a typed array.
    result.putParcelableArray("options", this.options)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("headline", this.headline)
    result.set("question", this.question)
    result.set("multipleSelection", this.multipleSelection)
    if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.set("style", this.style as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
      result.set("style", this.style as Serializable)
    } else {
      throw UnsupportedOperationException(QuestionStyle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("options", this.options)
    return result
  }

  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditSingleQuestionMultipleChoiceFragmentArgs {
      // The class loader is set first so the style and the SelectionItem elements are loaded
      // through this class's loader when they are read.
      bundle.setClassLoader(EditSingleQuestionMultipleChoiceFragmentArgs::class.java.classLoader)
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
      val __multipleSelection : Boolean
      if (bundle.containsKey("multipleSelection")) {
        // Presence is checked first because getBoolean returns false for an absent key, which
        // would pass silently as single selection.
        __multipleSelection = bundle.getBoolean("multipleSelection")
      } else {
        throw IllegalArgumentException("Required argument \"multipleSelection\" is missing and does not have an android:defaultValue")
      }
      val __style : QuestionStyle?
      if (bundle.containsKey("style")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          // Bundle.get returns the stored object whichever branch wrote it, and the nullable cast
          // lets a stored null reach the check below instead of failing here.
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
        // Each element is cast to SelectionItem into a new typed array, so three stored items give
        // a new three-element Array<SelectionItem>. An element of another type throws
        // ClassCastException, while a null array passes through the safe calls as null and is
        // rejected below.
        __options = bundle.getParcelableArray("options")?.map { it as SelectionItem }?.toTypedArray()
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      // Every local has passed its null check by this point, so the smart-cast values fill the
      // constructor in declaration order.
      return EditSingleQuestionMultipleChoiceFragmentArgs(__headline, __question, __multipleSelection,
          __style, __options)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditSingleQuestionMultipleChoiceFragmentArgs {
      val __headline : String?
      if (savedStateHandle.contains("headline")) {
        __headline = savedStateHandle["headline"]
        if (__headline == null) {
          throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
      }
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
        // The handle returns a boxed Boolean, so an explicitly stored null is caught here rather
        // than defaulting to false.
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
          // The read does not depend on whether toSavedStateHandle stored the style as Parcelable
          // or Serializable, since the handle returns the same object.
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
        // The array is read as Array<Parcelable> and each element is cast, which accepts both the
        // typed array written by toSavedStateHandle and a plain Parcelable array.
        __options = savedStateHandle.get<Array<Parcelable>>("options")?.map { it as SelectionItem }?.toTypedArray()
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return EditSingleQuestionMultipleChoiceFragmentArgs(__headline, __question, __multipleSelection,
          __style, __options)
    }
  }
}
