/*
 * Holds the five navigation arguments for the selection-editing screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys, so each writer pairs with its
 * reader. Both readers require headline, question, options and placeholder, throwing
 * IllegalArgumentException when one is missing or null. The selected argument is optional and
 * becomes null when absent. Options are stored as a Parcelable array and are cast back to
 * SelectionItem one element at a time when read.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.view.SelectionItem

data class EditSingleQuestionSelectionFragmentArgs(
        val headline: String,
        val question: String,
        val options: Array<SelectionItem>,
        val placeholder: String,
        val selected: String? = null
) : NavArgs {
    /**
     * Every property goes under its own key, and selected is written even when null, so fromBundle
     * finds the key and reads null back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("headline", this.headline)
        result.putString("question", this.question)
        // Passing the array to putParcelableArray requires SelectionItem to be Parcelable, which
        // is also why fromBundle sets a class loader before reading.
        result.putParcelableArray("options", this.options)
        result.putString("placeholder", this.placeholder)
        result.putString("selected", this.selected)
        return result
    }

    /**
     * The array is stored as it is, so fromSavedStateHandle reads it back as Array<Parcelable> and
     * has to cast each element.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("headline", this.headline)
        result.set("question", this.question)
        result.set("options", this.options)
        result.set("placeholder", this.placeholder)
        result.set("selected", this.selected)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSingleQuestionSelectionFragmentArgs {
            // The class loader lets the SelectionItem entries in the Parcelable array be
            // unmarshalled when the bundle is read.
            bundle.setClassLoader(EditSingleQuestionSelectionFragmentArgs::class.java.classLoader)
            // Each required key follows the same pattern: a missing key and a key holding null
            // both throw IllegalArgumentException, with different messages for the two cases.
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
                // getParcelableArray returns Array<Parcelable>, which cannot be used as
                // Array<SelectionItem>, so a new typed array is built by casting each element. An
                // element of another type throws ClassCastException. An empty stored array comes
                // back as an empty array, and a stored null comes back as null, which the next
                // check rejects.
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
            // A missing key and a stored null both give null here, which matches the constructor
            // default.
            val __selected : String?
            if (bundle.containsKey("selected")) {
                __selected = bundle.getString("selected")
            } else {
                __selected = null
            }
            return EditSingleQuestionSelectionFragmentArgs(__headline, __question, __options, __placeholder, __selected)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSingleQuestionSelectionFragmentArgs {
            // This follows the same steps as fromBundle but reads through SavedStateHandle's typed
            // getter, so no class loader is set.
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
            val __options : Array<SelectionItem>?
            if (savedStateHandle.contains("options")) {
                // The array is read with its stored Parcelable element type before casting. For
                // example, a stored array of three SelectionItems produces a typed array of three.
                val optionsParcelableArray : Array<Parcelable>? = savedStateHandle["options"]
                __options = optionsParcelableArray?.map { it as SelectionItem }?.toTypedArray()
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
            // The values passed in here were already checked for null above, so only selected can
            // be null.
            return EditSingleQuestionSelectionFragmentArgs(__headline, __question, __options, __placeholder, __selected)
        }
    }
}
