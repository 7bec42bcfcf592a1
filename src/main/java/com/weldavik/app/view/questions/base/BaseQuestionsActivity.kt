package com.weldavik.app.view.questions.base

import android.view.View
import android.widget.ImageButton
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.ui.components.MenuAction
import app.ui.components.ThemeMode
import com.google.android.material.textview.MaterialTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.NavigationGraphQuestionsDirections
import com.weldavik.app.R
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.home.HomeFragment
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.observable.clicks
import extensions.rightClicks
import org.koin.android.ext.android.inject
import questions.CompletedCallback
import questions.QuestionView

/**
 * Hosts the question flow; each question the view model publishes navigates to the matching
 * question fragment, and the end of the questions to the completed or skipped page.
 */
open class BaseQuestionsActivity<V : ViewBinding> : BaseProfileQuestionActivity<V>(), QuestionView,
    CompletedCallback {

    /**
     * This is always true, so isBadgeScreen always returns true.
     */
    val backEnabled = true

    var headerText: MaterialTextView? = null
    var footerText: MaterialTextView? = null

    @set:JvmName("storeContentView")
    var contentView: View? = null

    private val session: IUserManager by inject()

    /** The graph of the questions, in the container the activity's layout holds. */
    open val questionNavController get() = findNavController(R.id.container)

    /**
     * Only data loading starts here; the app bar, back button and header are wired in
     * observeForceLogout.
     */
    override fun setupViews() {
        questionViewModel.getProfileQuestions()
    }

    override fun isBadgeScreen() = backEnabled

    override fun observeForceLogout() {
        super.observeForceLogout()
        binding.root.findViewById<AppBar>(R.id.appBar)?.apply {
            theme = ThemeMode.LIGHT
            // Skip and back are routed to the view model instead of acting directly.
            rightClicks().subscribe { questionViewModel.skipQuestion() }
        }
        binding.root.findViewById<ImageButton>(R.id.backButton)?.apply {
            clicks().subscribe { onBackPressed() }
        }
        binding.root.findViewById<MaterialTextView>(R.id.questionTextView)?.apply {
            // firstname may be null and is passed to the format string unchanged.
            text = getLocalizedString(
                R.string.questions_future_header_3,
                session.user?.firstName.orEmpty()
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The questions loaded, the first one is shown.
        questionViewModel.getProfileQuestionsSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { questionViewModel.nextQuestion() }
        }
        // Skip shows only while the question may be skipped.
        questionViewModel.skipEnable.observe(this) { enabled ->
            binding.root.findViewById<AppBar>(R.id.appBar)?.rightButtonType = if (enabled) MenuAction.SKIP else MenuAction.NONE
        }
        questionViewModel.previousQuestion.observe(this) { questionNavController.popBackStack() }
        // True when every question is answered, false when the rest were skipped.
        questionViewModel.completeQuestion.observe(this) { completed -> showEnd(completed) }
    }

    open fun showEnd(completed: Boolean) {
        questionNavController.navigate(
            if (completed) NavigationGraphQuestionsDirections.actionToQuestionComplete()
            else NavigationGraphQuestionsDirections.actionToQuestionSkipped()
        )
    }

    override fun showQuestion(
        question: String,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        // This is the same action as showStyledQuestion, but with the flag set to true.
        questionNavController.navigate(NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(question, true, style, options))
    }

    override fun showOptions(question: String?, options: Array<SelectionItem>, placeholder: String?) {
        questionNavController.navigate(
            NavigationGraphQuestionsDirections.actionToSelectionQuestion(
                question.orEmpty(),
                options,
                placeholder.orEmpty()
            )
        )
    }

    override fun showStyledQuestion(
        question: String?,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        questionNavController.navigate(NavigationGraphQuestionsDirections.actionToMultipleChoiceQuestion(question.orEmpty(), false, style, options))
    }

    open fun finishWithRefresh() {
        // The channel key embeds HomeFragment's simple name, so the home screen's listener
        // refreshes; the post happens before finish.
        LiveEventBus.get<Any>(
            "com.weldavik.app.refresh.${HomeFragment::class.simpleName}"
        ).post(true)
        finish()
    }

    /** The completed or skipped page's button ends the questions. */
    override fun dispatchProfileQuestions() = finishWithRefresh()

    override fun onBackPressed() {
        // Back returns to the previous question; on the first one it closes the questions.
        if (questionViewModel.backEnable.value == true) questionViewModel.previousQuestion() else finish()
    }
}
