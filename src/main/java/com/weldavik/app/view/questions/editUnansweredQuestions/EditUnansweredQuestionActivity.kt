package com.weldavik.app.view.questions.editUnansweredQuestions


import androidx.navigation.findNavController
import androidx.navigation.navArgs

import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityEditUnansweredQuestionsBinding
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.home.HomeFragment
import com.weldavik.app.view.profile.ProfileFragment
import com.weldavik.app.view.questions.base.BaseQuestionsActivity

import com.weldavik.app.NavigationGraphQuestionsDirections

import com.weldavik.app.widget.base.AppBar
import extensions.leftClicks
import extensions.rightClicks

import unanswered.EditUnansweredQuestionCallback


/**
 * Hosts the unanswered-question flow. Fragments reach it through EditUnansweredQuestionCallback,
 * and every step navigates inside containerEditUnansweredQuestion.
 */
class EditUnansweredQuestionActivity : BaseQuestionsActivity<ActivityEditUnansweredQuestionsBinding>(),
    EditUnansweredQuestionCallback {

    override fun isBadgeScreen(): Boolean = false

    private val args by navArgs<EditUnansweredQuestionActivityArgs>()

    private var isEditMode = true

    override fun setupViews() {
        // The unanswered questions are first answers (which earn the bonus), not edits.
        isEditMode = false

        // Init: only the questions still without an answer
        questionViewModel.apply {
            needUnansweredQuestions.value = true
            getProfileQuestions()
        }
    }

    override fun observeForceLogout() {
        // Nothing to observe on this screen
    }

    override fun observeViewModel() {
        super.observeViewModel()

        binding.root.findViewById<AppBar>(R.id.appBar).apply {
            leftClicks().subscribe { finish() }

            rightClicks().subscribe { finish() }
        }

    }

    /** The questions of this screen's graph, in its own container. */
    override val questionNavController get() = findNavController(R.id.containerEditUnansweredQuestion)

    /** The end of the unanswered questions is its own completed page, skipped or not. */
    override fun showEnd(completed: Boolean) {
        questionNavController.navigate(EditUnansweredQuestionCompletedFragmentDirections.actionToEditQuestionComplete())
    }

    override fun showQuestion(
        question: String,
        style: QuestionStyle,
        options: Array<SelectionItem>,
    ) {
        // Same direction as showStyledQuestion except for the second argument: true here, false
        // there.
        val nextScreenAction = NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(question, true, style, options)
        findNavController(R.id.containerEditUnansweredQuestion).navigate(nextScreenAction)
    }

    override fun showOptions(
        question: String?,
        options: Array<SelectionItem>,
        selectedChoice: String?,
    ) {
        val nextScreenAction = NavigationGraphQuestionsDirections.actionToSelectionQuestion(question.orEmpty(), options, selectedChoice.orEmpty())
        findNavController(R.id.containerEditUnansweredQuestion).navigate(nextScreenAction)
    }

    override fun showStyledQuestion(
        question: String?,
        style: QuestionStyle,
        options: Array<SelectionItem>,
    ) {
        val nextScreenAction = NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(question.orEmpty(), false, style, options)
        findNavController(R.id.containerEditUnansweredQuestion).navigate(nextScreenAction)
    }

    /**
     * No result is set here, so the caller receives the last code given to setResult, or
     * RESULT_CANCELED if there was none.
     */
    override fun finishWithRefresh() {
        finish()
        // Home and my profile load the answers and the bonus again, as the completed page asks.
        LiveEventBus.get<Any>("com.weldavik.app.refresh.${HomeFragment::class.simpleName}").post(true)
        LiveEventBus.get<Any>("com.weldavik.app.refresh.${ProfileFragment::class.simpleName}").post(Unit)
    }

    /**
     * Back closes the whole screen rather than popping the nav stack, so earlier questions are not
     * revisited; my profile loads the answers given so far.
     */
    override fun onBackPressed() {
        finish()
        LiveEventBus.get<Any>("com.weldavik.app.refresh.${ProfileFragment::class.simpleName}").post(Unit)
    }
}
