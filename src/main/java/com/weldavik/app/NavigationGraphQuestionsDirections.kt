/*
 * Builds the navigation directions that leave a question screen: two argument-free actions for a
 * completed or skipped question, and two data classes that pack a question and its options into a
 * Bundle whenever the navigator reads their arguments. The outer class has a private constructor,
 * so callers go through the companion factories, each of which returns a NavDirections to hand to
 * a NavController.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import java.io.Serializable

class NavigationGraphQuestionsDirections private constructor() {
  /**
   * Carries a question answered by picking from options; selected defaults to null, and the Bundle
   * then holds null under that key.
   */
  data class ActionToSelectionQuestion(
    val question: String,
    val options: Array<SelectionItem>,
    val placeholder: String,
    val selected: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_selection_question

    /**
     * Each read builds a new Bundle keyed by the constructor parameter names.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("question", this.question)
        result.putParcelableArray("options", this.options as Array<Parcelable?>)
        result.putString("placeholder", this.placeholder)
        result.putString("selected", this.selected)
        return result
      }
  }

  data class ActionToMultipleChoiceQuestion(
    val question: String,
    val multipleSelection: Boolean,
    val style: QuestionStyle,
    val options: Array<SelectionItem>
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_multiple_choice_question

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("question", this.question)
        result.putBoolean("multipleSelection", this.multipleSelection)
        // QuestionStyle goes in as Parcelable when its class implements that, otherwise as
        // Serializable, which every enum class is. The test looks at the declared class, so one
        // branch applies to all instances, and a type with neither interface makes every read of
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          result.putParcelable("style", this.style as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionStyle::class.java)) {
          result.putSerializable("style", this.style as Serializable)
        } else {
          throw UnsupportedOperationException(QuestionStyle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putParcelableArray("options", this.options as Array<Parcelable?>)
        return result
      }
  }

  companion object {
    fun actionToQuestionComplete(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_question_complete)

    fun actionToQuestionSkipped(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_question_skipped)

    fun actionToSelectionQuestion(
      question: String,
      options: Array<SelectionItem>,
      placeholder: String,
      selected: String? = null
    ): NavDirections = ActionToSelectionQuestion(question, options, placeholder, selected)

    fun actionToMultipleChoiceQuestion(
      question: String,
      multipleSelection: Boolean,
      style: QuestionStyle,
      options: Array<SelectionItem>
    ): NavDirections = ActionToMultipleChoiceQuestion(question, multipleSelection, style, options)
  }
}
