/*
 * Offers the question skipped screen the same four actions as the selection screen: another
 * selection or multiple choice question, the skipped screen again, or completion. Every action
 * forwards to NavigationGraphQuestionsDirections.
 */
package com.weldavik.app.view.questions

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionsDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

public class QuestionSkippedFragmentDirections private constructor() {
    public companion object {
        public fun actionToSelectionQuestion(
            question: String,
            options: Array<SelectionItem>,
            placeholder: String,
            selected: String? = null
        ): NavDirections =
            NavigationGraphQuestionsDirections.actionToSelectionQuestion(question, options, placeholder,
        selected)

        /**
         * The four arguments are passed by position, so the order here must match the parameter
         * order of the called action.
         */
        public fun actionToMultipleChoiceQuestion(
            question: String,
            multipleSelection: Boolean,
            style: QuestionStyle,
            options: Array<SelectionItem>
        ): NavDirections =
            NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(question, multipleSelection,
        style, options)

        public fun actionToQuestionSkipped(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionSkipped()

        public fun actionToQuestionComplete(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionComplete()
    }
}
