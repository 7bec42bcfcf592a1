/*
 * Shows the completion page at the end of the unanswered-questions flow, reusing the placeholder
 * layout with a message, a primary button and a secondary button. The primary button reports back
 * through the host activity's EditUnansweredQuestionCallback. In EditUnansweredQuestionActivity,
 * that callback closes the screen and posts refresh events for home and profile. The secondary
 * button stays inside the nav graph and opens the transaction destination. The fragment must be
 * attached to a host that implements the callback, or onAttach throws.
 */
package com.weldavik.app.view.questions.editUnansweredQuestions

import app.screen.TrackingName

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.view.base.BaseFragment

import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding

import com.tormera.ui_utils.extension.show

import unanswered.EditUnansweredQuestionCallback

import com.jakewharton.rxbinding4.view.clicks

class EditUnansweredQuestionCompletedFragment : BaseFragment<FragmentPlaceholderBinding>() {

    override val isQueueScreen: Boolean
        get() = true

    private val args by navArgs<EditUnansweredQuestionCompletedFragmentArgs>()

    private var callback: EditUnansweredQuestionCallback? = null

    override val screenType = TrackingName.VIEW_ADDITIONAL_QUESTIONS_COMPLETED_UNANSWERED

    override val screenName = "EditUnansweredQuestionCompletedFragment"

    override fun onViewsReady() {
        binding.apply {
            // Background color
            placeholderLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorSignupBackground),
            )

            // Set the main message
            val placeholderMessage = formatString(R.string.placeholder_unanswered_question_completed)
            messageText.text = placeholderMessage

            // Set the action button text
            val placeholderActionMessage =
                formatString(R.string.placeholder_unanswered_question_continue)
            actionButton.text = placeholderActionMessage

            // Set up the negative button
            with(secondaryButton) {
                show()
                // The way to the points history, where the bonus shows.
                text = formatString(R.string.placeholder_unanswered_question_points)
            }

            // Buttons
            actionButton.clicks().subscribe {
                // The safe call does nothing while callback is still null. With
                // EditUnansweredQuestionActivity as host, this ends the whole activity, not just
                // this page.
                callback?.finishWithRefresh()
            }

            secondaryButton.clicks().subscribe {
                // This uses the fragment's own NavController, so the activity keeps running,
                // unlike the primary button.
                findNavController().navigate(EditUnansweredQuestionCompletedFragmentDirections.actionToTransaction())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without the interface fails here, and the ClassCastException is rethrown with
            // a shorter message.
            callback = context as EditUnansweredQuestionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
