/*
 * Supplies the navigation actions for the unanswered-question selection screen. Each call is
 * forwarded, with its arguments unchanged, to NavigationGraphQuestionEditUnansweredDirections and
 * returns its NavDirections. The private constructor leaves the companion object as the only entry
 * point.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionEditUnansweredDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

class EditUnansweredQuestionSelectionFragmentDirections private constructor() {
    companion object {
        fun actionToEditQuestionComplete(): NavDirections = NavigationGraphQuestionEditUnansweredDirections.actionToEditQuestionComplete()

        fun actionToMultipleChoiceQuestion(question: String, multipleSelection: Boolean, style: QuestionStyle, options: Array<SelectionItem>): NavDirections = NavigationGraphQuestionEditUnansweredDirections.actionToMultipleChoiceQuestion(question, multipleSelection, style, options)

        /**
         * selected defaults to null, so callers may omit it when nothing is preselected, and it is
         * passed on as given.
         */
        fun actionToSelectionQuestion(question: String, options: Array<SelectionItem>, placeholder: String, selected: String? = null): NavDirections = NavigationGraphQuestionEditUnansweredDirections.actionToSelectionQuestion(question, options, placeholder, selected)
    }
}
