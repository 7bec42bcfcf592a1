package com.weldavik.app.view.questions.base

import android.view.View
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding
import app.ui.components.ThemeMode
import com.google.android.material.textview.MaterialTextView
import com.weldavik.app.R
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.home.HomeFragment
import com.weldavik.app.widget.base.AppBar
import common.EventChannels
import common.QuestionSelectionDirections
import com.weldavik.app.widget.base.observable.clicks
import app.navigation.MultipleChoiceQuestionAction
import extensions.rightClicks
import questionflow.QuestionView

/**
 * Hosts the question flow; each QuestionView call from the view model navigates to the matching
 * question fragment.
 */
open class BaseQuestionsActivity<V : ViewBinding> : BaseProfileQuestionActivity<V>(), QuestionView {

    /**
     * This is always true, so isBadgeScreen always returns true.
     */
    val backEnabled = true

    var headerText: MaterialTextView? = null
    var footerText: MaterialTextView? = null

    var contentView: View? = null

    /**
     * Only data loading starts here; the app bar, back button and header are wired in
     * observeForceLogout.
     */
    override fun setupViews() {
        viewModel.loadData()
    }

    override fun isBadgeScreen() = backEnabled

    override fun observeForceLogout() {
        super.observeForceLogout()
        binding.root.findViewById<AppBar>(R.id.appBar)?.apply {
            fullScreen = true
            theme = ThemeMode.LIGHT
            // Skip and back are routed to the view model instead of acting directly.
            rightClicks().subscribe { viewModel.onSkip() }
        }
        binding.root.findViewById<ImageButton>(R.id.backButton)?.apply {
            clicks().subscribe { viewModel.onBack() }
        }
        binding.root.findViewById<MaterialTextView>(R.id.questionTextView)?.apply {
            // firstname may be null and is passed to the format string unchanged.
            text = getLocalizedString(
                R.string.questions_future_header_3,
                session.user?.firstname
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // headerText and footerText may be null; updates are then dropped.
        viewModel.headerData.observe(this) { headerText?.text = it }
        viewModel.footerData.observe(this) { footerText?.text = it }
        viewModel.contentData.observe(this) { it.execute(this) }
        viewModel.backData.observe(this) { finish() }
        viewModel.refreshData.observe(this) { finishWithRefresh() }
        viewModel.loading.observe(this) { showLoading(it) }
        viewModel.titleData.observe(this) { it.execute(this) }
    }

    override fun showQuestion(
        question: String,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        // This is the same action as showStyledQuestion, but with the flag set to true.
        navigateWithDirections(MultipleChoiceQuestionAction(question, true, style, options))
    }

    override fun showOptions(question: String?, options: Array<SelectionItem>, placeholder: String?) {
        navigateWithDirections(
            QuestionSelectionDirections.actionQuestionSelection(
                question,
                options,
                placeholder
            )
        )
    }

    override fun showStyledQuestion(
        question: String?,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        navigateWithDirections(MultipleChoiceQuestionAction(question, false, style, options))
    }

    final override fun hideLoading() {
        viewModel.loading.value = false
    }

    override fun finishWithRefresh() {
        // The channel key embeds HomeFragment's simple name, so the home screen's listener
        // refreshes; the post happens before finish.
        EventChannels.get(
            "com.weldavik.app.refresh.${HomeFragment::class.simpleName}"
        ).post(true)
        finish()
    }

    override fun onBackPressed() {
        // Back goes through the view model; the activity finishes when backData emits.
        viewModel.onBack()
    }
}
