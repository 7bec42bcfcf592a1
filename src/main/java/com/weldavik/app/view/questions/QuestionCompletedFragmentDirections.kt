/*
 * Routes from the completed-question screen to the next question screens. Each call is forwarded,
 * with its arguments unchanged and in the same order, to the matching factory on
 * NavigationGraphQuestionsDirections, which builds the NavDirections.
 */
package com.weldavik.app.view.questions

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionsDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

/**
 * The private constructor leaves the companion's factory methods as the only way in.
 */
class QuestionCompletedFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionToMultipleChoiceQuestion(
            question: String,
            multipleSelection: Boolean,
            style: QuestionStyle,
            options: Array<SelectionItem>,
        ): NavDirections = NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(
            question,
            multipleSelection,
            style,
            options
        )

        @CheckResult
        fun actionToQuestionComplete(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionComplete()

        @CheckResult
        fun actionToQuestionSkipped(): NavDirections =
            NavigationGraphQuestionsDirections.actionToQuestionSkipped()

        /**
         * selected defaults to null, so callers without a value for it can leave it out.
         */
        @CheckResult
        fun actionToSelectionQuestion(
            question: String,
            options: Array<SelectionItem>,
            placeholder: String,
            selected: String? = null,
        ): NavDirections = NavigationGraphQuestionsDirections.actionToSelectionQuestion(
            question,
            options,
            placeholder,
            selected
        )
    }
}
