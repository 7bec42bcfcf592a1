/*
 * Sends a question screen its text, a selection-mode flag, a QuestionStyle and the SelectionItem
 * options through the Bundle built by arguments. The NavController uses actionId to find the
 * action and hands over that Bundle, so the four keys must match what the destination reads.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

/**
 * As a data class with an Array property, equals and hashCode compare options by reference. Two
 * instances holding equal items are therefore unequal unless they share the same array.
 */
data class MultipleChoiceQuestionAction(
    val question: String,
    val multipleSelection: Boolean,
    val style: QuestionStyle,
    val options: Array<SelectionItem>
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_multiple_choice_question

    /** Arguments handed to the destination. */
    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            __outArgs.putString("question", question)
            __outArgs.putBoolean("multipleSelection", multipleSelection)
            if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
                __outArgs.putParcelable("style", style as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
                __outArgs.putSerializable("style", style as Serializable)
            } else {
                throw UnsupportedOperationException(QuestionStyle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            __outArgs.putParcelableArray("options", options)
            return __outArgs
        }

    override fun toString(): String =
        "ActionToMultipleChoiceQuestion(question=" + question + ", multipleSelection=" + multipleSelection +
                ", style=" + style + ", options=" + options.contentToString() + ")"

}
