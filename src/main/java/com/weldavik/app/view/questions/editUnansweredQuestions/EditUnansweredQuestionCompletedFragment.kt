package com.weldavik.app.view.questions.editUnansweredQuestions

import analytics.AnalyticsScreen

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.view.base.BaseFragment

import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding

import com.tormera.ui_utils.extension.show

import unanswered.EditUnansweredQuestionCallback
import unanswered.EditUnansweredQuestionCompletedFragmentArgs

import com.weldavik.app.widget.base.observable.clicks

/**
 * Completion placeholder. The positive button asks the host activity to finish, and the negative
 * button steps back one destination in the nav graph.
 */
class EditUnansweredQuestionCompletedFragment : BaseFragment<FragmentPlaceholderBinding>() {

    override val isQueueScreen: Boolean
        get() = true

    private val args by navArgs<EditUnansweredQuestionCompletedFragmentArgs>()

    private var callback: EditUnansweredQuestionCallback? = null

    override val screenType = AnalyticsScreen.VIEW_ADDITIONAL_QUESTIONS_COMPLETED_UNANSWERED

    override val screenName = "EditUnansweredQuestionCompletedFragment"

    override fun onViewsReady() {
        binding().apply {
            // Background color
            placeholderLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.gray100),
            )

            // Set the main message
            val placeholderMessage = formatString(strRes = R.string.placeholder_unanswered_question_completed)
            placeholderTextView.text = placeholderMessage

            // Set the action button text
            val placeholderActionMessage =
                formatString(strRes = R.string.placeholder_unanswered_question_continue)
            positiveButton.text = placeholderActionMessage

            // Set up the negative button
            with(negativeButton) {
                show()
                // The label names the kind of question the user goes back to. Anything not flagged
                // as multiple choice gets the single-selection title.
                text =
                    if (args.isMultipleChoiceQuestion) {
                        formatString(strRes = R.string.questions_multiple_choice_title)
                    } else {
                        // Default to selection choice
                        formatString(strRes = R.string.questions_single_selection_title)
                    }
            }

            // Buttons
            positiveButton.clicks().subscribe {
                // Finishing is left to the hosting activity, reached through the callback stored
                // in onAttach.
                callback?.finishWithRefresh()
            }

            negativeButton.clicks().subscribe {
                // Pops only this fragment, so the host activity stays open.
                findNavController().navigateUp()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement EditUnansweredQuestionCallback; any other host fails at
        // attach time with a ClassCastException.
        try {
            callback = context as EditUnansweredQuestionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
