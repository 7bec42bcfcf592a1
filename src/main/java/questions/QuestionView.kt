package questions

import com.weldavik.app.model.view.SelectionItem

/**
 * The host of a multiple-choice question (the profile question activities): the submit button
 * hands it the checked options.
 */
interface QuestionView {
    fun dispatchChoices(choices: List<SelectionItem>?)
}
