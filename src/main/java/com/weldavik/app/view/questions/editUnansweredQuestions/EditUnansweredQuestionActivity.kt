package com.weldavik.app.view.questions.editUnansweredQuestions

import android.app.Activity

import androidx.navigation.findNavController
import androidx.navigation.navArgs

import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityEditUnansweredQuestionsBinding
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.questions.base.BaseQuestionsActivity

import directions.QuestionDirection

import extensions.leftClicks
import extensions.rightClicks

import unanswered.EditUnansweredQuestionActivityArgs
import unanswered.EditUnansweredQuestionCallback

import util.selectionQuestionDirection

/**
 * Hosts the unanswered-question flow. Fragments reach it through EditUnansweredQuestionCallback,
 * and every step navigates inside containerEditUnansweredQuestion.
 */
class EditUnansweredQuestionActivity : BaseQuestionsActivity<ActivityEditUnansweredQuestionsBinding>(),
    EditUnansweredQuestionCallback {

    override val isBadgeScreen: Boolean
        get() = false

    private val args by navArgs<EditUnansweredQuestionActivityArgs>()

    private var isEditMode = true

    override fun setupViews() {
        // isEditMode defaults to true and is replaced from the nav args before any questions are
        // requested.
        isEditMode = args.isEditMode

        // Init
        viewModel().apply {
            loadingObservable.l(true)
            getUnansweredQuestions()
        }
    }

    override fun observeForceLogout() {
        // Nothing to observe on this screen
    }

    override fun observeViewModel() {
        super.observeViewModel()

        binding().appBar.apply {
            setFullScreen(false)

            leftClicks().subscribe { finish() }

            rightClicks().subscribe { finish() }
        }

        viewModel().apply {
            // Drop the observers registered by the base class before adding our own
            currentQuestionStyle.removeObservers(this@EditUnansweredQuestionActivity)
            currentMultipleChoiceOptions.removeObservers(this@EditUnansweredQuestionActivity)
            resultCodeObservable.removeObservers(this@EditUnansweredQuestionActivity)

            // The code is always passed to setResult, but only RESULT_OK closes the screen; any
            // other code keeps the user on the current question.
            resultCodeObservable.observe(this@EditUnansweredQuestionActivity) {
                setResult(it)

                if (it == Activity.RESULT_OK) {
                    finish()
                }
            }

            currentMultipleChoiceOptions.observe(this@EditUnansweredQuestionActivity) {
            }
        }
    }

    override fun showQuestion(
        question: String,
        style: QuestionStyle,
        options: Array<SelectionItem>,
    ) {
        // Same direction as showStyledQuestion except for the second argument: true here, false
        // there.
        val nextScreenAction = QuestionDirection(question, true, style, options)
        findNavController(R.id.containerEditUnansweredQuestion).navigate(nextScreenAction)
    }

    override fun showOptions(
        question: String?,
        options: Array<SelectionItem>,
        selectedChoice: String?,
    ) {
        val nextScreenAction = selectionQuestionDirection(question, options, selectedChoice)
        findNavController(R.id.containerEditUnansweredQuestion).navigate(nextScreenAction)
    }

    override fun showStyledQuestion(
        question: String?,
        style: QuestionStyle,
        options: Array<SelectionItem>,
    ) {
        val nextScreenAction = QuestionDirection(question, false, style, options)
        findNavController(R.id.containerEditUnansweredQuestion).navigate(nextScreenAction)
    }

    /**
     * No result is set here, so the caller receives the last code given to setResult, or
     * RESULT_CANCELED if there was none.
     */
    override fun finishWithRefresh() {
        finish()
    }

    /**
     * Back closes the whole screen rather than popping the nav stack, so earlier questions are not
     * revisited.
     */
    override fun onBackPressed() {
        finish()
    }
}
