/*
 * Exposes the navigation actions of the multiple-choice editing screen, and each one returns a
 * NavDirections built by NavigationGraphQuestionEditSingleDirections with its arguments passed
 * through unchanged.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionEditSingleDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class EditSingleQuestionMultipleChoiceFragmentDirections private constructor() {
  companion object {
    fun actionToMultipleChoiceQuestion(
      headline: String,
      question: String,
      multipleSelection: Boolean,
      style: QuestionStyle,
      options: Array<SelectionItem>
    ): NavDirections =
        NavigationGraphQuestionEditSingleDirections.actionToMultipleChoiceQuestion(headline,
        question, multipleSelection, style, options)

    /**
     * selected defaults to null, so callers may leave it out, while the other four arguments are
     * required.
     */
    fun actionToSelectionQuestion(
      headline: String,
      question: String,
      options: Array<SelectionItem>,
      placeholder: String,
      selected: String? = null
    ): NavDirections =
        NavigationGraphQuestionEditSingleDirections.actionToSelectionQuestion(headline, question,
        options, placeholder, selected)
  }
}
