package com.weldavik.app.view.questions.base

import androidx.viewbinding.ViewBinding
import com.weldavik.app.R
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.base.BaseActivity
import app.item.QuizViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.view.questions.QuestionCallback
import questions.QuestionView

abstract class BaseProfileQuestionActivity<V : ViewBinding?> : BaseActivity<V>(), QuestionView,
    QuestionCallback {
    protected val viewModel: QuizViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        // Feedback is shown as a styled question with two fixed options, continue first and finish
        // second.
        viewModel.feedback.observe(this) { feedback ->
            showStyledQuestion(
                feedback.feedback!!, QuestionStyle.STYLED, arrayOf<SelectionItem?>(
                    SelectionItem(formatString(R.string.menu_continue)),
                    SelectionItem(formatString(R.string.feedback_finish))
                )
            )
        }
        viewModel.summary.observe(this) { summary -> showSummary(summary) }
        // Any emission closes the activity, whatever its value.
        viewModel.finished.observe(this) { finish() }
    }

    abstract fun showQuestion(question: String?, style: QuestionStyle?, options: Array<SelectionItem?>?)
    abstract fun showOptions(question: String?, options: Array<SelectionItem?>?, placeholder: String?)
    abstract fun showStyledQuestion(question: String?, style: QuestionStyle?, options: Array<SelectionItem?>?)
    fun selectOption(selection: SelectionItem, selection2: SelectionItem?) {
        // Option values must parse as integers: a non-numeric first value throws, while a
        // non-numeric second value is sent as null.
        viewModel.selectAnswer(selection.value.toInt(), selection2?.value?.toIntOrNull())
    }

    fun selectOptions(selection: List<SelectionItem>) {
        viewModel.selectAnswers(selection.map { item -> item.value.toInt() })
    }

    companion object {
        private val DEFAULT_INDEX: Int = 0
    }
}
