package com.weldavik.app.view.questions.editSingleQuestion

import android.os.Bundle
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityEditSingleQuestionsBinding
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.questions.base.BaseProfileQuestionActivity
import app.navigation.MultipleChoiceQuestionWithHeadlineAction
import editquestion.EditSingleQuestionActivityArgs
import navigation.findActivityNavController

/**
 * Edits one profile question taken from args.question; every screen it opens carries
 * args.headline.
 */
class EditSingleProfileQuestionActivity : BaseProfileQuestionActivity<ActivityEditSingleQuestionsBinding>() {

    private val args by navArgs<EditSingleQuestionActivityArgs>()

    override fun setupViews() {
        // The loading flag is raised before the question is set and loading starts.
        viewModel.showLoading.value = true
        viewModel.selectedQuestion.value = args.question
        viewModel.loadData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Dropping earlier questionData observers, including any added by super, makes each
        // emission run execute only once.
        viewModel.questionData.removeObservers(this)
        viewModel.questionData.observe(this) { it.execute(this) }
        viewModel.titleData.observe(this) { it.execute(this) }
        viewModel.loading.observe(this) { showLoading(it) }
    }

    /**
     * This does nothing here; the spinner follows the loading LiveData observed above.
     */
    override fun hideLoading() {

    }

    override fun showQuestion(
        question: String,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        findActivityNavController(R.id.navHostFragment).navigate(
            MultipleChoiceQuestionWithHeadlineAction(
                args.headline,
                question,
                true,
                style,
                options
            )
        )
    }

    override fun showOptions(question: String?, options: Array<SelectionItem>, placeholder: String?) {
        val navController = findActivityNavController(R.id.navHostFragment)
        // These keys must match the destination's argument names. "selected" is set to null, so no
        // option arrives preselected.
        val bundle = Bundle()
        bundle.putString("headline", args.headline)
        bundle.putString("question", question)
        bundle.putParcelableArray("options", options)
        bundle.putString("placeholder", placeholder)
        bundle.putString("selected", null)
        navController.navigate(R.id.actionEditQuestionSelection, bundle, null, null)
    }

    override fun showStyledQuestion(
        question: String?,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        findActivityNavController(R.id.navHostFragment).navigate(
            MultipleChoiceQuestionWithHeadlineAction(
                args.headline,
                question,
                false,
                style,
                options
            )
        )
    }
}
