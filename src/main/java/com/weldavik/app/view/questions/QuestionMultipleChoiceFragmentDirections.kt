/*
 * Routes from the multiple-choice question screen to the next screen in the question flow. Every
 * factory hands its arguments, unchanged and in order, to the same-named factory on
 * NavigationGraphQuestionsDirections and returns the NavDirections it builds.
 */
package com.weldavik.app.view.questions

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionsDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

/**
 * The class is never instantiated; callers use only the companion functions.
 */
class QuestionMultipleChoiceFragmentDirections private constructor() {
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
         * selected is optional and passed through as null when omitted.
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
