/*
 * Holds the four arguments of the multiple-choice question screen and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. Each writer and its reader must agree on
 * those keys, so a renamed key has to change in both. The readers check question,
 * multipleSelection, style and options in that order. They throw on the first key that is missing
 * or null, so no partly filled object is ever built. The style value goes through a runtime
 * interface check that decides how it is stored.
 */
package com.weldavik.app.view.questions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

/**
 * options is an Array, so data-class equality compares it by reference. Two instances with equal
 * items are unequal unless they share the same array.
 */
data class QuestionMultipleChoiceFragmentArgs(
    val question: String,
    val multipleSelection: Boolean,
    val style: QuestionStyle,
    val options: Array<SelectionItem>,
) : NavArgs {
    /**
     * The throw is reached only if QuestionStyle implements neither interface. Parcelable is
     * tested first, so a type implementing both is stored as a Parcelable. An enum is Serializable
     * and takes the second branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("question", this.question)
        result.putBoolean("multipleSelection", this.multipleSelection)
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
            result.putParcelable("style", this.style as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
            result.putSerializable("style", this.style as Serializable)
        } else {
            throw UnsupportedOperationException(QuestionStyle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // SelectionItem values go in as a Parcelable array, and fromBundle casts each element
        // back.
        result.putParcelableArray("options", this.options)
        return result
    }

    /**
     * Uses the same keys and the same style check as toBundle, but stores each value as an object
     * instead of calling typed put methods.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionMultipleChoiceFragmentArgs {
            // The class loader is set before any read so the bundle can instantiate app Parcelable
            // classes such as SelectionItem when it unparcels.
            bundle.setClassLoader(QuestionMultipleChoiceFragmentArgs::class.java.classLoader)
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
                // getBoolean is called only after containsKey because it returns false for a
                // missing key instead of failing.
                __multipleSelection = bundle.getBoolean("multipleSelection")
            } else {
                throw IllegalArgumentException("Required argument \"multipleSelection\" is missing and does not have an android:defaultValue")
            }
            val __style : QuestionStyle?
            if (bundle.containsKey("style")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
                    // get returns the stored value untyped. The nullable cast lets a stored null
                    // reach the check below instead of failing here.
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
                // The array read back has element type Parcelable, so each element is cast to
                // SelectionItem and copied into a new typed array. For example, two stored items
                // give a list of two, then an array of two. An empty array passes the check, and
                // an element of another type throws ClassCastException.
                __options = bundle.getParcelableArray("options")?.map { it as SelectionItem }?.toTypedArray()
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four values have passed their checks.
            return QuestionMultipleChoiceFragmentArgs(__question, __multipleSelection,
                    __style, __options)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QuestionMultipleChoiceFragmentArgs {
            val __question : String?
            if (savedStateHandle.contains("question")) {
                __question = savedStateHandle["question"]
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, this reads a nullable Boolean, so a stored null is reported as an
            // error instead of becoming false.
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
                    if (__style == null) {
                        throw IllegalArgumentException("Argument \"style\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(QuestionStyle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
            }
            val __options : Array<SelectionItem>?
            if (savedStateHandle.contains("options")) {
                // The typed get is an unchecked cast, so an array stored with either element type
                // reads back here. Each element is then cast and copied as in fromBundle.
                __options = savedStateHandle.get<Array<Parcelable>>("options")?.map { it as SelectionItem }?.toTypedArray()
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            return QuestionMultipleChoiceFragmentArgs(__question, __multipleSelection,
                    __style, __options)
        }
    }
}
