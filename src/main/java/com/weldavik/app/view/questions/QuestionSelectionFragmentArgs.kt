/*
 * Holds the four arguments of the selection question screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "question", "options", "placeholder" and "selected".
 * toBundle and toSavedStateHandle write every field, including a null selected. fromBundle and
 * fromSavedStateHandle read the fields back: the first three keys must be present and non-null,
 * while a missing selected becomes null. Each writer and its reader share the key strings, so
 * renaming a key on one side only breaks the round trip.
 */
package com.weldavik.app.view.questions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.view.SelectionItem

/**
 * Because options is an array, the data class equals and hashCode compare it by reference, so two
 * instances whose option arrays have equal contents but are different arrays are not equal.
 */
data class QuestionSelectionFragmentArgs(
    val question: String,
    val options: Array<SelectionItem>,
    val placeholder: String,
    val selected: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("question", this.question)
        result.putParcelableArray("options", this.options as Array<out Parcelable>)
        result.putString("placeholder", this.placeholder)
        // A null selected is still written, so the key exists. fromBundle then reads null, which
        // it accepts for this key only.
        result.putString("selected", this.selected)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Stores the same four keys, but keeps options as the SelectionItem array itself instead
        // of converting it.
        val result = SavedStateHandle()
        result.set("question", this.question)
        result.set("options", this.options)
        result.set("placeholder", this.placeholder)
        result.set("selected", this.selected)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): QuestionSelectionFragmentArgs {
            // Sets the class loader before any read so that the parcelable elements of options can
            // be resolved to this app's classes.
            bundle.setClassLoader(QuestionSelectionFragmentArgs::class.java.classLoader)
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
                val optionsArray = bundle.getParcelableArray("options")
                // Each element goes through a hard cast, so any element that is not a
                // SelectionItem throws ClassCastException. An empty stored array passes and gives
                // an empty options array.
                __options = optionsArray?.map { it as SelectionItem }?.toTypedArray()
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
            return QuestionSelectionFragmentArgs(
                question = __question,
                options = __options,
                placeholder = __placeholder,
                selected = __selected
            )
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            QuestionSelectionFragmentArgs {
            // Applies the same presence and null checks as fromBundle, but reads values straight
            // from the handle with no class loader step.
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
                // Reads options as a Parcelable array and builds a new Array<SelectionItem> by
                // casting each element.
                val optionsArray = savedStateHandle.get<Array<Parcelable>>("options")
                __options = optionsArray?.map { it as SelectionItem }?.toTypedArray()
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
                __selected = savedStateHandle["selected"]
            } else {
                __selected = null
            }
            return QuestionSelectionFragmentArgs(
                question = __question,
                options = __options,
                placeholder = __placeholder,
                selected = __selected
            )
        }
    }
}
