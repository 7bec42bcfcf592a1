/*
 * Builds the navigation actions reachable from the completed-edit fragment. Three of them delegate
 * to NavigationGraphQuestionEditUnansweredDirections and pass their arguments straight through.
 * The transaction action is built locally from a resource id alone.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionEditUnansweredDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

class EditUnansweredQuestionCompletedFragmentDirections private constructor() {
  companion object {
    fun actionToEditQuestionComplete(): NavDirections =
        NavigationGraphQuestionEditUnansweredDirections.actionToEditQuestionComplete()

    /**
     * ActionOnlyNavDirections holds only the action id, so this navigation carries no arguments.
     */
    fun actionToTransaction(): NavDirections = ActionOnlyNavDirections(R.id.action_to_transaction)

    /**
     * selected may be left out, and it is then passed on as null. question, options and
     * placeholder must always be given.
     */
    fun actionToSelectionQuestion(
        question: String,
        options: Array<SelectionItem>,
        placeholder: String,
        selected: String? = null
        ): NavDirections = NavigationGraphQuestionEditUnansweredDirections.actionToSelectionQuestion(question,
        options, placeholder, selected)

    fun actionToMultipleChoiceQuestion(
        question: String,
        multipleSelection: Boolean,
        style: QuestionStyle,
        options: Array<SelectionItem>
        ): NavDirections = NavigationGraphQuestionEditUnansweredDirections.actionToMultipleChoiceQuestion(question,
        multipleSelection, style, options)
  }
}
