/*
 * Completion screen for the additional questions. It reuses the placeholder screen of
 * BaseQuestionCompletedFragment, then paints the layout in the sign-up background colour and sets
 * the completed-message text.
 */
package com.weldavik.app.view.questions

import androidx.core.content.ContextCompat
import com.weldavik.app.R
import com.weldavik.app.view.questions.base.BaseQuestionCompletedFragment
import app.screen.TrackingName

class QuestionCompletedFragment : BaseQuestionCompletedFragment() {
    override val screenName: String = "QuestionCompletedFragment"
    override val screenType: TrackingName = TrackingName.VIEW_ADDITIONAL_QUESTIONS_COMPLETED

    override fun onViewsReady() {
        super.onViewsReady()
        binding.placeholderLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSignupBackground))
        binding.messageText.text = formatString(R.string.message_questions_completed)
    }
}
