/*
 * Edits the answer to one profile question picked by id from the activity's args. setupViews
 * switches the view model to edit mode for that id and loads the questions, and once they load the
 * question is shown. When the answer is complete the activity finishes and posts a refresh to the
 * profile screen's event key. Each show method navigates inside navHostFragment and passes
 * args.headline along, so the question screens can show it in their app bar.
 */
package com.weldavik.app.view.questions.editSingleQuestion

import android.os.Bundle
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityEditSingleQuestionsBinding
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.view.SelectionItem
import com.weldavik.app.view.questions.base.BaseProfileQuestionActivity
import app.navigation.MultipleChoiceQuestionWithHeadlineAction
import androidx.navigation.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.view.profile.ProfileFragment

class EditSingleProfileQuestionActivity : BaseProfileQuestionActivity<ActivityEditSingleQuestionsBinding>() {

    private val args by navArgs<EditSingleProfileQuestionActivityArgs>()

    override fun setupViews() {
        // Only the question with this id is loaded, and its answer is sent as an edit.
        questionViewModel.isEditMode.value = true
        // Edit mode and the id are set before the load is requested.
        questionViewModel.profileQuestionId.value = args.id
        questionViewModel.getProfileQuestions()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The question loaded is shown; once its answer is saved the editor closes and my profile
        // loads the answers again.
        questionViewModel.getProfileQuestionsSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { questionViewModel.nextQuestion() }
        }
        questionViewModel.completeQuestion.observe(this) {
            finish()
            // The key is built from ProfileFragment's simple class name, so a listener must build
            // the same string to get the refresh.
            LiveEventBus.get<Any>("com.weldavik.app.refresh.${ProfileFragment::class.simpleName}").post(Unit)
        }
    }

    override fun showQuestion(
        question: String,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        // showQuestion passes true where showStyledQuestion passes false; otherwise the two
        // navigate the same way.
        findNavController(R.id.navHostFragment).navigate(
            MultipleChoiceQuestionWithHeadlineAction(
                args.headline,
                question,
                true,
                style,
                options
            )
        )
    }

    /**
     * The arguments are put into a Bundle by hand, so each key must match the destination's
     * argument names exactly; "selected" is always sent as null.
     */
    override fun showOptions(question: String?, options: Array<SelectionItem>, placeholder: String?) {
        val navController = findNavController(R.id.navHostFragment)
        val bundle = Bundle()
        bundle.putString("headline", args.headline)
        bundle.putString("question", question)
        bundle.putParcelableArray("options", options)
        bundle.putString("placeholder", placeholder)
        bundle.putString("selected", null)
        navController.navigate(R.id.action_to_selection_question, bundle, null, null)
    }

    override fun showStyledQuestion(
        question: String?,
        style: QuestionStyle,
        options: Array<SelectionItem>
    ) {
        findNavController(R.id.navHostFragment).navigate(
            MultipleChoiceQuestionWithHeadlineAction(
                args.headline,
                question.orEmpty(),
                false,
                style,
                options
            )
        )
    }
}
