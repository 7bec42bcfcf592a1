/*
 * Lists the navigation actions that start from the multiple-choice edit screen. Each one passes
 * its arguments unchanged to NavigationGraphQuestionEditUnansweredDirections and returns the
 * resulting NavDirections.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionEditUnansweredDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class EditUnansweredQuestionMultipleChoiceFragmentDirections private constructor() {
  companion object {
    /**
     * selected defaults to null, matching the optional argument of the selection screen.
     */
    fun actionToSelectionQuestion(
      question: String,
      options: Array<SelectionItem>,
      placeholder: String,
      selected: String? = null
    ): NavDirections =
        NavigationGraphQuestionEditUnansweredDirections.actionToSelectionQuestion(question, options,
        placeholder, selected)

    fun actionToEditQuestionComplete(): NavDirections =
        NavigationGraphQuestionEditUnansweredDirections.actionToEditQuestionComplete()

    /**
     * Can lead to the multiple-choice screen itself, with new arguments.
     */
    fun actionToMultipleChoiceQuestion(
      question: String,
      multipleSelection: Boolean,
      style: QuestionStyle,
      options: Array<SelectionItem>
    ): NavDirections =
        NavigationGraphQuestionEditUnansweredDirections.actionToMultipleChoiceQuestion(question,
        multipleSelection, style, options)
  }
}
