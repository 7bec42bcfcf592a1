/*
 * Provides the two navigation actions used from the selection-editing screen. Each one hands its
 * arguments unchanged to NavigationGraphQuestionEditSingleDirections and returns the NavDirections
 * it gets back. The private constructor means callers reach these actions only through the
 * companion object.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphQuestionEditSingleDirections
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem

class EditSingleQuestionSelectionFragmentDirections private constructor() {
    companion object {
        fun actionToMultipleChoiceQuestion(
                headline: String,
                question: String,
                multipleSelection: Boolean,
                style: QuestionStyle,
                options: Array<SelectionItem>
        ): NavDirections = NavigationGraphQuestionEditSingleDirections.actionToMultipleChoiceQuestion(headline, question, multipleSelection, style, options)

        /**
         * Here selected defaults to null, just as it does in
         * EditSingleQuestionSelectionFragmentArgs, so a caller with no current choice can leave it
         * out.
         */
        fun actionToSelectionQuestion(
                headline: String,
                question: String,
                options: Array<SelectionItem>,
                placeholder: String,
                selected: String? = null
        ): NavDirections = NavigationGraphQuestionEditSingleDirections.actionToSelectionQuestion(headline, question, options, placeholder, selected)
    }
}
