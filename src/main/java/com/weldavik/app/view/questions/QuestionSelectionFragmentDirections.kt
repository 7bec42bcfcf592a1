/*
 * Lists the navigation actions that can be started from the selection question screen. Each one
 * passes its arguments unchanged to the matching action on NavigationGraphQuestionsDirections.
 */
package com.weldavik.app.view.questions

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionsDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

public class QuestionSelectionFragmentDirections private constructor() {
    public companion object {
        /**
         * selected defaults to null, which QuestionSelectionFragmentArgs also treats as the value
         * for a missing selection.
         */
        public fun actionToSelectionQuestion(
            question: String,
            options: Array<SelectionItem>,
            placeholder: String,
            selected: String? = null
        ): NavDirections =
            NavigationGraphQuestionsDirections.actionToSelectionQuestion(question, options, placeholder,
        selected)

        public fun actionToMultipleChoiceQuestion(
            question: String,
            multipleSelection: Boolean,
            style: QuestionStyle,
            options: Array<SelectionItem>
        ): NavDirections =
            NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(question, multipleSelection,
        style, options)

        /**
         * The skipped and complete actions take no arguments, so the caller only picks the
         * destination.
         */
        public fun actionToQuestionSkipped(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionSkipped()

        public fun actionToQuestionComplete(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionComplete()
    }
}
