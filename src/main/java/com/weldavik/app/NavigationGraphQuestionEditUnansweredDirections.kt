/*
 * Creates the navigation requests for editing a question that has no answer yet: one to a
 * completion destination with no arguments, and others to multiple-choice and selection
 * destinations. These carry the question text, options and settings, but no headline. Each
 * companion function returns a NavDirections, and its arguments Bundle is rebuilt on every read.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

class NavigationGraphQuestionEditUnansweredDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections holds only the action id, so the completion destination receives an
     * empty Bundle.
     */
    public fun actionToEditQuestionComplete(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_edit_question_complete)

    public fun actionToMultipleChoiceQuestion(
      question: String,
      multipleSelection: Boolean,
      style: QuestionStyle,
      options: Array<SelectionItem>,
    ): NavDirections = ActionToMultipleChoiceQuestion(question, multipleSelection, style, options)

    public fun actionToSelectionQuestion(
      question: String,
      options: Array<SelectionItem>,
      placeholder: String,
      selected: String? = null,
    ): NavDirections = ActionToSelectionQuestion(question, options, placeholder, selected)
  }

  /**
   * The selected value is optional and defaults to null, and it is written as a null string under
   * its key.
   */
  public data class ActionToSelectionQuestion(
    val question: String,
    val options: Array<SelectionItem>,
    val placeholder: String,
    val selected: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_selection_question

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("question", this.question)
        result.putParcelableArray("options", this.options)
        result.putString("placeholder", this.placeholder)
        result.putString("selected", this.selected)
        return result
      }
  }

  /**
   * equals and hashCode use options by reference, so two instances whose arrays hold equal items
   * are still unequal.
   */
  public data class ActionToMultipleChoiceQuestion(
    val question: String,
    val multipleSelection: Boolean,
    val style: QuestionStyle,
    val options: Array<SelectionItem>,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_multiple_choice_question

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("question", this.question)
        result.putBoolean("multipleSelection", this.multipleSelection)
        // If QuestionStyle implemented neither interface, the last branch would throw on every
        // read of arguments, and navigating with this action would fail at that point.
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          result.putParcelable("style", this.style as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          result.putSerializable("style", this.style as Serializable)
        } else {
          throw UnsupportedOperationException(QuestionStyle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putParcelableArray takes a Parcelable array, so this call compiles only because
        // SelectionItem is Parcelable.
        result.putParcelableArray("options", this.options)
        return result
      }
  }
}
