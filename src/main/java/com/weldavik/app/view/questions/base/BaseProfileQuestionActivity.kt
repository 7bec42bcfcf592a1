/*
 * Runs profile questions inside an activity. It observes ProfileQuestionViewModel for the next
 * question, the loading state and load failures. Each ProfileQuestion is turned into localized
 * SelectionItem arrays and handed to one of three abstract show methods that subclasses implement.
 * Answers come back through the QuestionView and QuestionCallback methods, which parse the item
 * values back into integer ids and pass them to the view model, which can then emit the next
 * question.
 */
package com.weldavik.app.view.questions.base

import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.weldavik.app.extension.bottomPicker
import com.weldavik.app.R
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.enums.QuestionType
import com.weldavik.app.model.question.ProfileQuestion
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.questions.viewModel.ProfileQuestionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.view.questions.QuestionCallback
import questions.QuestionView

abstract class BaseProfileQuestionActivity<V : ViewBinding> : BaseActivity<V>(), QuestionView,
    QuestionCallback {
    protected val questionViewModel: ProfileQuestionViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        // Each question is shown by its type: one or several options as buttons, a list through
        // the option picker.
        questionViewModel.nextQuestion.observe(this) { question -> showProfileQuestion(question) }
        // Loading and failure are read with getContentIfNotHandled, unlike the question itself,
        // which is shown on every emission.
        questionViewModel.isLoading.observe(this) { event ->
            event.getContentIfNotHandled()?.let { setLoading(it) }
        }
        questionViewModel.getProfileQuestionsFail.observe(this) { event ->
            event.getContentIfNotHandled()?.let { genericErrorDialog(it, true) }
        }
    }

    /**
     * Option ids and sub-option ids are stored as strings in SelectionItem.value, and selectOption
     * and selectOptions parse them back, so an option with id 7 becomes value "7" and returns as
     * 7. A null clearOthers counts as false. Titles and placeholders use the current localeManager
     * language.
     */
    private fun showProfileQuestion(question: ProfileQuestion) {
        val locale = localeManager.language
        val options = question.options.map { option ->
            SelectionItem(
                option.title(locale), option.id.toString(), option.isSelected, option.placeholder(locale),
                option.subOptions.orEmpty().map { SelectionItem(it.title(locale), it.id.toString(), it.isSelected) }.toTypedArray(),
                option.clearOthers == true
            )
        }.toTypedArray()
        // Only this branch passes the question's placeholder. Any type other than the two option
        // types goes to showOptions.
        when (question.type) {
            QuestionType.OPTION_MULTIPLE -> showQuestion(question.title(locale), question.style, options)
            QuestionType.OPTION_SINGLE -> showStyledQuestion(question.title(locale), question.style, options)
            else -> showOptions(question.title(locale), options, question.placeholder(locale))
        }
    }

    abstract fun showQuestion(question: String, style: QuestionStyle, options: Array<SelectionItem>)
    abstract fun showOptions(question: String?, options: Array<SelectionItem>, placeholder: String?)
    abstract fun showStyledQuestion(question: String?, style: QuestionStyle, options: Array<SelectionItem>)
    /**
     * toInt throws on a value that is not numeric. The sub-option uses toIntOrNull, so a
     * non-numeric sub value reaches the view model as null.
     */
    fun selectOption(selection: SelectionItem, subSelection: SelectionItem?) {
        questionViewModel.selectOption(selection.value.toInt(), subSelection?.value?.toIntOrNull())
    }

    /**
     * Each value is parsed with toInt, so a single non-numeric value throws before the view model
     * is called.
     */
    fun selectOptions(selection: List<SelectionItem>) {
        questionViewModel.selectOptions(selection.map { item -> item.value.toInt() })
    }

    /** The checked options of a multiple-choice question are its answer. */
    override fun dispatchChoices(choices: List<SelectionItem>?) {
        // A null or empty list sends nothing, so the view model never receives an empty answer.
        choices?.takeIf { it.isNotEmpty() }?.let { selectOptions(it) }
    }

    /** Next on a selection question answers with the chosen option and sub-option. */
    override fun onNext(selected: SelectionItem?, subSelected: SelectionItem?) {
        // With no main selection, a sub-selection alone is dropped.
        selected?.let { selectOption(it, subSelected) }
    }

    /** The option picker (a bottom sheet) answers the selection question it was opened from. */
    override fun showOptionPicker(options: Array<SelectionItem>) {
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .bottomPicker("$packageName.bottom.picker.primary.option", options)
    }

    companion object {
        private val DEFAULT_INDEX: Int = 0
    }
}
