/*
 * Exposes the question navigation graph's generated direction factories from this package. Each
 * function passes its arguments unchanged to NavigationGraphQuestionsDirections and returns the
 * NavDirections it builds. The private constructor means the class is only used through its
 * companion functions.
 */
package com.weldavik.app.view.base

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionsDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

class StartFragmentDirections private constructor() {
    companion object {
        fun actionToMultipleChoiceQuestion(question: String, multipleSelection: Boolean, style: QuestionStyle, options: Array<SelectionItem>): NavDirections =
            NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(question, multipleSelection, style, options)

        fun actionToQuestionComplete(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionComplete()

        fun actionToQuestionSkipped(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionSkipped()

        /**
         * When selected is left out, null is passed through.
         */
        fun actionToSelectionQuestion(question: String, options: Array<SelectionItem>, placeholder: String, selected: String? = null): NavDirections =
            NavigationGraphQuestionsDirections.actionToSelectionQuestion(question, options, placeholder, selected)
    }
}
