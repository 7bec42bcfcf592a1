/*
 * Does the same job as MultipleChoiceQuestionAction plus an optional headline. Its arguments
 * getter puts "headline", "question", "multipleSelection", "style" and "options" into a new
 * Bundle. It uses R.id.action_to_multiple_choice_question, the same action id as the plain
 * variant, so either one can open that destination.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

data class MultipleChoiceQuestionWithHeadlineAction(
    val headline: String?,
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
            // A null headline still creates the "headline" key, holding a null value.
            __outArgs.putString("headline", headline)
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
            // This call compiles only because SelectionItem is Parcelable; the whole array goes in
            // as one entry under "options".
            __outArgs.putParcelableArray("options", options)
            return __outArgs
        }

    /**
     * Replaces the data-class default so that options prints its items through contentToString
     * instead of an array identity.
     */
    override fun toString(): String =
        "ActionToMultipleChoiceQuestion(headline=" + headline + ", question=" + question +
                ", multipleSelection=" + multipleSelection + ", style=" + style +
                ", options=" + options.contentToString() + ")"
}
